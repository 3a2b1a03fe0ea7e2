package app.download

import androidx.lifecycle.a0_2

/**
 * Each callback posts exactly one DownloadResult; the key is ignored, so this listener serves one
 * download.
 */
fun createListener(downloadResultState: a0_2<DownloadResult>): DownloadListener =
    object : DownloadListener {
        override fun onStart(key: String) {
            downloadResultState.n(
                DownloadResult.start()
            )
        }

        override fun onComplete(key: String, path: String, size: Long) {
            downloadResultState.n(DownloadResult.success(path, size))
        }

        override fun onProgress(key: String, progress: Int, read: Long, count: Long, done: Boolean) {
            downloadResultState.n(DownloadResult.progress(read, count, progress))
        }

        override fun onError(key: String, throwable: Throwable) {
            // A throwable with no message falls back to fixed error text.
            downloadResultState.n(
                DownloadResult.error(throwable.message ?: "下载错误")
            )
        }

        override fun onCancel(key: String) {
            downloadResultState.n(DownloadResult.idle())
        }
    }

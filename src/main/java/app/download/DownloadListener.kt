/*
 * Defines the callbacks a download reports through, keyed by the download's key, and a factory
 * that turns each callback into a DownloadResult posted to one LiveData.
 */
package app.download

import androidx.lifecycle.MutableLiveData

interface DownloadListener : ProgressListener {

    fun onStart(key: String)

    fun onComplete(key: String, path: String, size: Long)

    fun onError(key: String, throwable: Throwable)

    fun onCancel(key: String)

}

/**
 * Every callback ignores the key and posts through postValue, which may be called from any thread.
 * If several results are posted before the main thread runs, LiveData delivers only the latest.
 */
fun createListener(downloadResultState: MutableLiveData<DownloadResult>): DownloadListener =
    object : DownloadListener {
        override fun onStart(key: String) {
            downloadResultState.postValue(
                DownloadResult.start()
            )
        }

        override fun onComplete(key: String, path: String, size: Long) {
            downloadResultState.postValue(DownloadResult.success(path, size))
        }

        override fun onProgress(key: String, progress: Int, read: Long, count: Long, done: Boolean) {
            downloadResultState.postValue(DownloadResult.progress(read, count, progress))
        }

        // Falls back to a fixed message when the throwable has none, so the result always carries
        // text.
        override fun onError(key: String, throwable: Throwable) {
            downloadResultState.postValue(
                DownloadResult.error(throwable.message ?: "下载错误")
            )
        }

        override fun onCancel(key: String) {
            downloadResultState.postValue(DownloadResult.idle())
        }
    }

package app.download

/**
 * FileDownloader invokes onProgress, onComplete and onError on Dispatchers.Main.
 */
interface DownloadListener : ProgressListener {

    fun onStart(key: String)

    fun onComplete(key: String, path: String, size: Long)

    fun onError(key: String, throwable: Throwable)

    fun onCancel(key: String)

}

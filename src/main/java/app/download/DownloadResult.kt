/*
 * Models download states as a sealed hierarchy, so a when over them can be exhaustive; Start and
 * Idle are singletons and the other states carry data.
 */
package app.download

sealed class DownloadResult {

    object Start : DownloadResult()

    object Idle : DownloadResult()

    /**
     * Carries bytes read so far, the total, and a separate integer progress value.
     */
    data class Progress(
        val soFarBytes: Long,
        val totalBytes: Long,
        val progress: Int
    ) : DownloadResult()


    data class Success(
        val filePath: String,
        val totalBytes: Long
    ) : DownloadResult()


    data class Error(
        val errorMsg: String
    ) : DownloadResult()

    /**
     * Factory helpers return the base type, so callers get DownloadResult rather than a subtype.
     */
    companion object {

        fun error(errorMsg: String): DownloadResult {
            return Error(errorMsg)
        }

        fun start(): DownloadResult {
            return Start
        }

        fun idle(): DownloadResult {
            return Idle
        }

        fun progress(soFarBytes: Long, totalBytes: Long, progress: Int): DownloadResult {
            return Progress(soFarBytes, totalBytes, progress)
        }

        fun success(filePath: String, totalBytes: Long): DownloadResult {
            return Success(filePath, totalBytes)
        }
    }
}

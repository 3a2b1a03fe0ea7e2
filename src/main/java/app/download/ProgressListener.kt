/*
 * Callback reporting a key's progress, byte counts and whether it finished.
 */
package app.download

interface ProgressListener {
    fun onProgress(key: String, progress: Int, read: Long, count: Long, done: Boolean)
}

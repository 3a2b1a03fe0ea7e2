/*
 * Holds the running coroutine job, a file path and a listener for each download key in concurrent
 * maps; remove clears all three plus that key's saved prefs.
 */
package app.download

import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap

/**
 * 一个Key对应单例只处理一个下载任务
 */
object DownloadCache {
    private val jobs = ConcurrentHashMap<String, Job>()

    private val paths = ConcurrentHashMap<String, String>()

    private val listeners = ConcurrentHashMap<String, DownloadListener>()

    fun putJob(key: String, value: Job) {
        jobs[key] = value
    }


    fun putPath(key: String, value: String) {
        paths[key] = value
    }

    fun putListener(key: String, value: DownloadListener) {
        listeners[key] = value
    }

    fun getJob(key: String): Job? {
        return jobs[key]
    }


    fun getPath(key: String): String? {
        return paths[key]
    }

    fun getListener(key: String): DownloadListener? {
        return listeners[key]
    }

    /**
     * Returns the live map, not a copy.
     */
    fun getListeners(): ConcurrentHashMap<String, DownloadListener> {
        return listeners
    }


    /**
     * Does nothing if no job is stored or the job is no longer active.
     */
    fun cancelJob(key: String) {
        jobs[key]?.let {
            if (it.isActive) it.cancel()
        }
    }


    fun remove(key: String) {
        cancelJob(key)
        jobs.remove(key)
        listeners.remove(key)
        paths.remove(key)
        DownloadPrefs.remove(key)
    }

    /**
     * Only drops the job; the path, listener and prefs stay.
     */
    fun removeJob(key: String) {
        jobs.remove(key)
    }
}

package app.network

import androidx.work.impl.WorkManagerImpl

/** Robolectric keeps WorkManager's instance from one test to the next: forget it, so a test sets up its own. */
object TestWork {
    fun reset() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
}

/*
 * These helpers wrap a lambda in a Runnable and post it. They return the Runnable so the caller
 * can cancel it with removeCallbacks.
 */
package app.ktx

import android.os.Handler
import androidx.core.os.HandlerCompat

inline fun Handler.postDelayed(delayInMillis: Long, token: Any? = null, noinline action: () -> Unit): Runnable {
    val runnable = PostDelayedRunnable(action)
    if (null == token) {
        this.postDelayed(runnable, delayInMillis)
    } else {
        // A token lets the caller cancel by token, and HandlerCompat covers API levels whose
        // Handler lacks this overload.
        HandlerCompat.postDelayed(this, runnable, token, delayInMillis)
    }
    return runnable
}

inline fun Handler.postAtTime(uptimeMillis: Long, token: Any? = null, noinline action: () -> Unit): Runnable {
    val runnable = PostAtTimeRunnable(action)
    this.postAtTime(runnable, token, uptimeMillis)
    return runnable
}

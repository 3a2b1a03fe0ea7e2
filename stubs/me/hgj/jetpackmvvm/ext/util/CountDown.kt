// Stand-in for JetpackMvvm's coroutine countdown (me.hgj.jetpackmvvm), which no registry serves.
package me.hgj.jetpackmvvm.ext.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Calls [onStart], then [onTick] with total, total - 1, ... 0, one second apart. */
fun CoroutineScope.countDown(total: Int, onTick: (Int) -> Unit, onStart: (() -> Unit)? = null): Job = launch {
    onStart?.invoke()
    for (left in total downTo 0) {
        onTick(left)
        if (left > 0) delay(1000)
    }
}

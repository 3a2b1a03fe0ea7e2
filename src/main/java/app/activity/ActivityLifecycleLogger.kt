/*
 * Logs every activity lifecycle step through Logger and keeps ActivityStack in step with the
 * activities. An activity is added to the stack when it is created and removed when it is
 * destroyed, so the stack's order follows creation order.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.log.Logger

/**
 * Activity生命周期监听类
 * 记录生命周期日志并维护ActivityStack
 */
class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Added before the log line, so the new activity is already the stack top when later
        // callbacks or callers ask for it.
        ActivityStack.addActivity(activity)
        Logger.d("onActivityCreated : ${activity.localClassName}")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.d("onActivityStarted : ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.d("onActivityResumed : ${activity.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.d("onActivityPaused : ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.d("onActivityStopped : ${activity.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.d("onActivityDestroyed : ${activity.localClassName}")
        // Removal here is what completes ActivityStack.finishCurrentActivity, which only calls
        // finish() and leaves the list alone.
        ActivityStack.removeActivity(activity)
    }
}

/*
 * Keeps activities in a LinkedList ordered oldest to newest, with the last element treated as the
 * top. Callers can read the top, or finish activities one at a time by instance, by class, or all
 * together.
 */
package app.activity

import android.app.Activity
import java.util.LinkedList

/**
 * Activity栈管理
 * 根据ActivityLifecycleLogger类中监听的状态进行管理
 */
object ActivityStack {

    private val activities = LinkedList<Activity>()

    // 将Activity加入管理栈
    fun addActivity(activity: Activity) {
        // A repeated add moves the activity to the end instead of storing it twice, so each
        // activity appears at most once; if it is already last, nothing changes.
        if (activities.contains(activity)) {//如果已经含有相同的activity
            val last = activities.last()
            if (last != activity) {//比较是否是当前activity, 不是就交换
                activities.remove(activity)
                activities.add(activity)//添加到最后，枚举是从前往后
            }
        } else {
            activities.add(activity)
        }
    }

    // 将Activity移除管理栈
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    // 获取栈顶Activity
    fun getTopActivity(): Activity? {
        // Checked first because LinkedList.last() throws NoSuchElementException on an empty list.
        if (activities.isEmpty()) {
            return null
        }
        return activities.last()
    }

    // 结束当前栈顶的activity，移除由onActivityDestroyed()回调完成
    fun finishCurrentActivity() {
        getTopActivity()?.finish()
    }

    // 结束所有Activity并清空管理栈
    fun finishAllActivities() {
        for (activity in activities) {
            activity.finish()
        }
        // Cleared at once rather than waiting for onActivityDestroyed, so the later removeActivity
        // calls find nothing left to remove.
        activities.clear()
    }

    // 结束指定类的Activity
    fun finishActivityByClass(cls: Class<*>) {
        for (activity in activities) {
            // Matches the exact class only, so a subclass of cls is not finished; only the oldest
            // match is finished, and the break ends the loop before the iterator is used again
            // after the removal.
            if (activity.javaClass == cls) {
                activities.remove(activity)
                activity.finish()
                break
            }
        }
    }

    // 关闭指定Activity
    fun finishActivity(activity: Activity) {
        activities.remove(activity)
        activity.finish()
    }

}

/*
 * Attaches one click listener to many views, found by id in an activity or in a fragment's view,
 * or passed in directly. Null ids, ids that match no view, and a fragment that has no view yet are
 * all skipped without error. The vararg and non-null array overloads convert their ids to
 * Array<Int?> and delegate to the two core functions, and @JvmName keeps their JVM signatures
 * distinct.
 */
package app.extensions

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

fun Activity.setActivityClickListeners(viewIds: Array<Int?>, onClick: View.OnClickListener) {
    viewIds.forEach { viewId ->
        viewId?.let {
            findViewById<View?>(it)?.setOnClickListener(onClick)
        }
    }
}

fun Fragment.setFragmentClickListeners(viewIds: Array<Int?>, onClick: View.OnClickListener) {
    viewIds.forEach { viewId ->
        viewId?.let {
            // The fragment's view is null before onCreateView and after onDestroyView, so a call
            // made then attaches nothing.
            view?.findViewById<View?>(it)?.setOnClickListener(onClick)
        }
    }
}

fun setViewClickListeners(views: Array<View?>, onClick: View.OnClickListener) {
    views.forEach { view ->
        view?.setOnClickListener(onClick)
    }
}

/**
 * For example, ids 1 and 2 become arrayOf<Int?>(1, 2), and each id is then looked up in the
 * activity.
 */
@JvmName("setActivityClickListenersOf")
fun setActivityClickListeners(activity: Activity, vararg viewIds: Int, onClick: View.OnClickListener) =
    activity.setActivityClickListeners(arrayOf<Int?>(*viewIds.toTypedArray()), onClick)

@JvmName("setActivityClickListenersIn")
fun setActivityClickListeners(activity: Activity, viewIds: Array<Int>, onClick: View.OnClickListener) =
    activity.setActivityClickListeners(arrayOf<Int?>(*viewIds), onClick)

@JvmName("setFragmentClickListenersOf")
fun Fragment.setFragmentClickListeners(vararg viewIds: Int, onClick: View.OnClickListener) =
    setFragmentClickListeners(arrayOf<Int?>(*viewIds.toTypedArray()), onClick)

/**
 * onClick must be passed by name here because it follows a vararg parameter.
 */
@JvmName("setFragmentClickListenersFor")
fun setFragmentClickListeners(fragment: Fragment, vararg viewIds: Int, onClick: View.OnClickListener) =
    fragment.setFragmentClickListeners(*viewIds, onClick = onClick)

@JvmName("setFragmentClickListenersIn")
fun setFragmentClickListeners(fragment: Fragment, viewIds: Array<Int>, onClick: View.OnClickListener) =
    fragment.setFragmentClickListeners(arrayOf<Int?>(*viewIds), onClick)

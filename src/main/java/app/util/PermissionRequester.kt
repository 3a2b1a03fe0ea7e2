package app.util

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

object PermissionRequester {

    /**
     * Asks for the permissions that are not granted yet, then runs onGranted(granted, true) when
     * all are granted, else onDenied(deniedForever, denied).
     */
    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        onGranted: (List<String>, Boolean) -> Unit,
        onDenied: (List<String>, List<String>) -> Unit
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted(permissions.toList(), true)
            return
        }
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(granted: MutableList<String>) = onGranted(granted, true)
            override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) =
                onDenied(deniedForever, denied)
        }).request()
    }

    /** Long presses on the bar's items do nothing (no tooltip). */
    fun applyNavigationIds(navigationView: BottomNavigationView, ids: Array<Int>) {
        ids.forEach { id -> navigationView.findViewById<View>(id)?.setOnLongClickListener { true } }
    }
}

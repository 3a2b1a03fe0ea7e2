/*
 * Maps APPS constants to fixed package names, then either asks the package manager whether that
 * package is installed and enabled, or launches it through AppUtils.
 */
package app.util

import android.content.pm.PackageManager
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.example.voicechanger.MyApp
import com.example.voicechanger.utils.APPS

object AppChecker {
    fun isAppInstalled(appName: APPS): Boolean {
        val packageName = when (appName) {
            APPS.QQ -> "com.tencent.mobileqq"
            APPS.WECHAT -> "com.tencent.mm"
            APPS.ALIPAY -> "com.eg.android.AlipayGphone"
            else -> ""
        }
        return isPackageEnabled(packageName)
    }

    fun isPackageEnabled(pkgName: String?): Boolean {
        // Unmapped constants arrive here as an empty name and report false without querying the
        // package manager.
        if (pkgName.isNullOrEmpty()) return false
        val pm = MyApp.app.packageManager
        return try {
            // A disabled package also gives false; a missing one throws NameNotFoundException,
            // which is caught below.
            pm.getApplicationInfo(pkgName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun openApp(appName: APPS) {
        val packageName = when (appName) {
            APPS.QQ -> "com.tencent.mobileqq"
            APPS.WECHAT -> "com.tencent.mm"
            else -> ""
        }
        // Unmapped constants leave the name empty, so nothing is launched.
        if (!TextUtils.isEmpty(packageName)) {
            AppUtils.launchApp(packageName)
        }
    }
}

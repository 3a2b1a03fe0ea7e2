/*
 * Sends one start report in the background, carrying the device id, manifest channel, app version
 * name and stored user id, and logs any failure instead of surfacing it.
 */
package app.util

import app.network.ApiClient
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import app.config.UserPrefs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object StartupReporter {

    fun launchStartupReport() {
        // GlobalScope ties the request to no screen, so it keeps running after the caller is gone.
        GlobalScope.launch {
            try {
                ApiClient.apiService.report(
                    UserPrefs.androidId,
                    FileHelper.getMetaData("UMENG_CHANNEL"),
                    AppUtils.getAppVersionName(),
                    "start",
                    "start",
                    UserPrefs.getUserIdOrDefault("")
                )
            } catch (e: Throwable) {
                LogUtils.e(e.toString())
            }
        }
    }
}

// Stand-in for Alipay's PayTask: the served SDK's payV2 calls Alipay's servers and app, which cannot be
// had here. Every payment answers cancelled ("6001") unless a test's own call sets resultStatus.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {

    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to resultStatus, "result" to "", "memo" to if (resultStatus == "6001") "用户取消" else "")

    companion object {
        @JvmStatic
        var resultStatus = "6001"
    }
}

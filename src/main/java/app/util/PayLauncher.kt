/*
 * Lazily creates one shared PayLauncher that opens PayActivity over the current top activity when
 * the chosen app is installed and enabled, packing the order type and app into a ParamPayBean
 * extra; the result is expected through the callback that setPayCallback forwards to PayActivity.
 */
package app.util

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.voicechanger.activitys.PayActivity
import com.example.voicechanger.beans.ParamPayBean
import com.example.voicechanger.utils.APPS

class PayLauncher private constructor() {

    companion object {

        val instance: PayLauncher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PayLauncher()
        }
    }


    fun startPay(app: APPS, orderType: Int) {
        if (!AppChecker.isAppInstalled(app)) {
            // Only these two constants show a short toast; any other missing app returns silently.
            if (app == APPS.WECHAT) {
                ToastUtils.showShort("请安装微信客户端")
            } else if (app == APPS.ALIPAY) {
                ToastUtils.showShort("请安装支付宝客户端")
            }
            return
        }
        val activity: Activity = ActivityUtils.getTopActivity()
        val intent = Intent(activity, PayActivity::class.java)
        val param = ParamPayBean(orderType, app)
        intent.putExtra(PayActivity.EXTRA_PAY_PARAM, param)
        activity.startActivity(intent)
    }

    fun setPayCallback(callback: (APPS, Boolean) -> Unit) {
        PayActivity.setPayCallback(callback)
    }
}

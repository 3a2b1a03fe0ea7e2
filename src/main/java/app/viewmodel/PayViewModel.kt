package app.viewmodel

import a7.a_2
import androidx.lifecycle.a0_2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.i0_2
import com.example.voicechanger.beans.AlipayResultBean
import com.example.voicechanger.beans.WxResultBean
import app.config.UserPrefs
import app.binding.m
import app.network.ApiClient
import app.util.FileHelper

class PayViewModel : a_2() {

    val wxResultLiveData = a0_2<WxResultBean?>()

    val alipayResultLiveData = a0_2<AlipayResultBean?>()


    fun pay(orderType: Int, payType: Int) {
        m({
            val androidId = UserPrefs.instance.getAndroidId()
            val channel = FileHelper.getChannel("UMENG_CHANNEL")
            // payType 1 creates a WeChat order, anything else an Alipay order
            if (payType == 1) {
                ApiClient.apiService.createWxOrder(
                    androidId,
                    channel,
                    AppUtils.getAppVersionName(),
                    orderType,
                    payType
                )
            } else {
                ApiClient.apiService.createAlipayOrder(
                    androidId,
                    channel,
                    AppUtils.getAppVersionName(),
                    orderType,
                    0
                )
            }
        }, {
            // The result is matched by type, so only the LiveData for the returned bean is updated
            // and any other type is ignored.
            when (it) {
                is WxResultBean -> {
                    wxResultLiveData.q(it)
                }

                is AlipayResultBean -> {
                    alipayResultLiveData.q(it)
                }
            }
        }, {
            i0_2.o("errorMsg:${it.errorMsg}")
            // On failure both results are set to null, so observers of either payment method see
            // the failed attempt.
            wxResultLiveData.q(null)
            alipayResultLiveData.q(null)
        })
    }


    fun queryOrder(orderid: String, callback: (status: Int) -> Unit) {
        m({ ApiClient.apiService.getOrderStatus(orderid) }, {
            // Success always reports 200 whatever the response holds; a failure reports the
            // error's errCode instead.
            callback.invoke(200)
        }, {
            callback.invoke(it.errCode)
        }, true)

    }
}

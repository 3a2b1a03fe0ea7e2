/*
 * Starts a payment order through the API service and publishes the result to one of two LiveData
 * fields, and checks an order's status through a callback. pay picks the WeChat or Alipay
 * endpoint, and the success block routes the response by its runtime type. On failure both fields
 * get null, so an observer of either one sees the error.
 */
package app.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.example.voicechanger.beans.AlipayResultBean
import com.example.voicechanger.beans.WxResultBean
import app.config.UserPrefs
import me.hgj.jetpackmvvm.ext.request
import app.network.ApiClient
import app.util.FileHelper

class PayViewModel : BaseViewModel() {

    val wxResultLiveData = MutableLiveData<WxResultBean?>()

    val alipayResultLiveData = MutableLiveData<AlipayResultBean?>()


    fun pay(orderType: Int, payType: Int) {
        request({
            val androidId = UserPrefs.androidId
            val channel = FileHelper.getMetaData("UMENG_CHANNEL")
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
                // The last argument is fixed at 0 here, while the WeChat call passes payType.
                ApiClient.apiService.createAlipayOrder(
                    androidId,
                    channel,
                    AppUtils.getAppVersionName(),
                    orderType,
                    0
                )
            }
        }, {
            when (it) {
                is WxResultBean -> {
                    wxResultLiveData.setValue(it)
                }

                is AlipayResultBean -> {
                    alipayResultLiveData.setValue(it)
                }
            }
        }, {
            // Both fields are cleared because a failed request carries no result type that would
            // show which payment was attempted.
            LogUtils.e("errorMsg:${it.errorMsg}")
            wxResultLiveData.setValue(null)
            alipayResultLiveData.setValue(null)
        })
    }


    fun queryOrder(orderid: String, callback: (status: Int) -> Unit) {
        // Any successful response reports 200 without reading the returned body, while a failure
        // forwards its error code instead.
        request({ ApiClient.apiService.getOrderStatus(orderid) }, {
            callback.invoke(200)
        }, {
            callback.invoke(it.errCode)
        }, true)

    }
}

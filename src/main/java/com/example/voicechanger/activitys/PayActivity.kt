/*
 * Runs one payment through either WeChat Pay or Alipay. It reads a ParamPayBean from the intent,
 * asks PayViewModel to create an order, and waits for the order data on one of two LiveData
 * streams. WeChat orders are handed to the WeChat SDK, and their outcome is checked from
 * onNewIntent. Alipay orders run through PayTask on a background dispatcher, and their result
 * status is read directly. Every finished path reports to the static payCallback and closes the
 * activity, except when no order number was received.
 */
package com.example.voicechanger.activitys

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.example.voicechanger.R
import com.example.voicechanger.beans.AlipayResultBean
import com.example.voicechanger.beans.ParamPayBean
import com.example.voicechanger.beans.WxResultBean
import com.example.voicechanger.utils.APPS
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.dialog.LoadingDialogUtils
import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodel.PayViewModel

class PayActivity : BaseVmActivity<PayViewModel>() {
    companion object {
        const val EXTRA_PAY_PARAM = "arg_pay_param"
        const val EXTRA_PAY_CODE = "arg_pay_code"

        /** 支付结果统一回调 */
        private var payCallback: ((APPS, Boolean) -> Unit)? = null

        /**
         * The callback is kept in the companion and cleared in onDestroy, so it must be set again
         * before each launch. It receives the pay channel, and true only on Alipay status "9000"
         * or a server status of 200.
         */
        fun setPayCallback(callback: (APPS, Boolean) -> Unit) {
            payCallback = callback
        }
    }

    private var wxApi: IWXAPI? = null
    private var payParam: ParamPayBean? = null
    /**
     * Holds the server's order number from either result bean. While it is still "",
     * requestPayOrder does nothing.
     */
    private var orderNo: String = ""


    override fun getLayoutId(): Int = 0

    override fun initData(savedInstanceState: Bundle?) {
        payParam = intent.getParcelableExtra(EXTRA_PAY_PARAM)
        if (payParam != null) {
            // A WECHAT payType sends 1 to pay. Any other payType sends 2.
            if (payParam!!.payType == APPS.WECHAT) {
                mViewModel.pay(payParam!!.orderType, 1)
            } else {
                mViewModel.pay(payParam!!.orderType, 2)
            }
        }
        showLoading()
    }

    override fun initListener() {
        // Null values are ignored, so only a real order response starts a payment.
        mViewModel.wxResultLiveData.observe(this) { wxResultBean -> if (wxResultBean != null)
            handleWxResult(wxResultBean)
        }

        mViewModel.alipayResultLiveData.observe(this) { alipayResultBean -> if (alipayResultBean != null)
            handleAlipayResult(alipayResultBean)
        }
    }

    override fun dismissLoading() {
        LoadingDialogUtils.dismissLoadingDialog(this)
    }

    override fun showLoading(message: String) {
        LoadingDialogUtils.showLoadingDialog(this)
    }

    private fun handleWxResult(wxResultBean: WxResultBean) {
        orderNo = wxResultBean.order_no
        launchWxPay(wxResultBean)
    }

    private fun handleAlipayResult(alipayResultBean: AlipayResultBean) {
        orderNo = alipayResultBean.order_no
        launchAlipayResult(alipayResultBean)

    }

    private fun launchWxPay(wxResultBean: WxResultBean) {
        // The API object is created once, with the appid of the first response, and reused after
        // that.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, wxResultBean.appid, false)
        }
        val request = PayReq()
        request.appId = wxResultBean.appid
        request.packageValue = wxResultBean.packagevalue
        request.partnerId = wxResultBean.partnerid
        request.prepayId = wxResultBean.prepayid
        request.nonceStr = wxResultBean.noncestr
        request.timeStamp = wxResultBean.timestamp
        request.sign = wxResultBean.sign
        // sendReq returns no payment outcome. The result is queried later from onNewIntent.
        wxApi?.sendReq(request)
    }

    private fun launchAlipayResult(result: AlipayResultBean) {
        lifecycleScope.launch {
            //在异步方法中调用 alipay sdk 中的相应方法
            val alipayResult = withContext(Dispatchers.IO) {
                val alipay = PayTask(this@PayActivity)
                alipay.payV2(result.pay_form, true)
            }
            // 处理结果
            when (alipayResult["resultStatus"]) {
                "9000" -> {
                    ToastUtils.showShort(getString(R.string.pay_success))
                    dismissLoading()
                    payCallback?.invoke(APPS.ALIPAY, true)
                    finish()
                }

                "6001" -> { //（用户取消）
                    ToastUtils.showShort(getString(R.string.pay_cancel))
                    requestPayOrder(orderNo, APPS.ALIPAY)
                }

                else -> {
                    ToastUtils.showShort(getString(R.string.pay_fail))
                    requestPayOrder(orderNo, APPS.ALIPAY)
                }
            }
        }
    }

    private fun requestPayOrder(orderid: String?, apps: APPS) {
        // With no order number this returns without invoking the callback or finishing the
        // activity.
        if (orderid.isNullOrEmpty())
            return
        mViewModel.queryOrder(orderid) {
            // Success means the query reported 200. Any other code reports failure, and the
            // activity finishes either way.
            payCallback?.invoke(apps, it == 200)
            finish()
        }

    }

    override fun onNewIntent(intent: Intent?) {
        // If payParam is null, this falls back to WECHAT, so any new intent triggers the order
        // query in that case too.
        val apps = payParam?.payType ?: APPS.WECHAT
        if (apps == APPS.WECHAT) {
            requestPayOrder(orderNo, APPS.WECHAT)
        }
        super.onNewIntent(intent)

    }

    override fun onDestroy() {
        // Clearing the static callback stops a later PayActivity from reporting to a listener set
        // for this payment.
        payCallback = null
        super.onDestroy()
    }

}

// Stand-in for Aliyun number auth's (one-tap login, not served) helper: it answers as a device
// without a SIM, so every token request fails with CODE_ERROR_NO_SIM_FAIL and no auth page opens.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class PhoneNumberAuthHelper private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private var listener: TokenResultListener? = null
    private var uiClickListener: AuthUIControlClickListener? = null
    private val registerViews = HashMap<String, AuthRegisterViewConfig>()
    private var secretInfo: String? = null
    val reporter = PnsReporter()

    companion object {
        private val instance by lazy { PhoneNumberAuthHelper() }

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?): PhoneNumberAuthHelper =
            instance.also { it.listener = listener }
    }

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    /** Kept as given; nothing is decoded. */
    fun setAuthSDKInfo(secretInfo: String) {
        this.secretInfo = secretInfo
    }

    fun checkEnvAvailable() = failNoSim()

    fun getLoginToken(context: Context, timeout: Int) = failNoSim()

    /** The listener is read on delivery, so one detached after a first failure gets no second. */
    private fun failNoSim() {
        val ret = JSONObject().put("code", ResultCode.CODE_ERROR_NO_SIM_FAIL).put("msg", "no SIM card")
        main.post { listener?.onTokenFailed(ret.toString()) }
    }

    fun addAuthRegistViewConfig(id: String, config: AuthRegisterViewConfig) {
        registerViews[id] = config
    }

    fun removeAuthRegisterViewConfig() = registerViews.clear()

    fun setUIClickListener(listener: AuthUIControlClickListener?) {
        uiClickListener = listener
    }

    // No auth page is ever shown here, so the page controls below have nothing to act on.
    fun removeAuthRegisterXmlConfig() {}

    fun hideLoginLoading() {}

    fun quitLoginPage() {}

    fun userControlAuthPageCancel() {}

    fun keepAuthPageLandscapeFullSreen(keep: Boolean) {}
}

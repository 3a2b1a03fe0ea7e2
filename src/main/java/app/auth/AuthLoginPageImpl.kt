package app.auth

import android.app.Activity
import android.content.pm.ActivityInfo
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import org.json.JSONObject

/** The portrait auth page: the phone and WeChat rows below the number, the agreement box in agreedToTerms. */
class AuthLoginPageImpl(activity: Activity, authHelper: PhoneNumberAuthHelper, goOpenVip: Boolean) :
    AuthLoginPage(activity, authHelper, goOpenVip) {

    override fun initView() {
        updateScreenSize(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        authHelper.addAuthRegistViewConfig(
            "bottom_login", AuthRegisterViewConfig.Builder().setView(createBottomView(screenHeight / 2)).build()
        )
        authHelper.setUIClickListener { code, _, json ->
            if (code == ResultCode.CODE_ERROR_USER_CHECKBOX) agreedToTerms = JSONObject(json ?: "{}").optBoolean("isChecked")
        }
    }
}

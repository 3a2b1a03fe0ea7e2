/*
 * Extends the carrier one-tap login screen of PhoneNumberAuthHelper with a custom bottom view that
 * offers WeChat and phone-number login instead. Subclasses build the page in initView and set
 * agreedToTerms, which the WeChat button's click handler reads. updateScreenSize fills screenWidth
 * and screenHeight in dp for layout. Both alternative buttons close the one-tap page with
 * quitLoginPage after handing off. The WeChat client is created in the constructor and registered
 * on each auth request.
 */
package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.example.voicechanger.R
import com.example.voicechanger.login.LoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

abstract class AuthLoginPage(mActivity: Activity, authHelper: PhoneNumberAuthHelper, goOpenVip: Boolean) {

    companion object Factory {
        /**
         * Every call returns an AuthLoginPageImpl built from the activity, helper and goOpenVip
         * flag.
         */
        fun create(type: Int, activity: Activity, authHelper: PhoneNumberAuthHelper, goOpenVip: Boolean): AuthLoginPage {
            return AuthLoginPageImpl(activity, authHelper, goOpenVip)
        }
    }

    @JvmField
    var appContext: Context
    @JvmField
    var authHelper: PhoneNumberAuthHelper
    var activity: Activity = mActivity
    private var wxApi: IWXAPI? = null
    /**
     * Starts false, so the WeChat button shows a toast and stays on the page until something sets
     * this true.
     */
    @JvmField
    var agreedToTerms = false
    /**
     * Width and height in dp, written only by updateScreenSize, so both are zero before it runs.
     */
    var screenWidth = 0
    @JvmField
    var screenHeight = 0
    val goOpenVip: Boolean

    init {
        // The application context is what createBottomView uses to inflate its layout and show its
        // toast.
        appContext = mActivity.getApplicationContext()
        this.authHelper = authHelper
        this.goOpenVip = goOpenVip
        this.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false)
    }

    abstract fun initView()

    fun release() {
    }

    fun dpToPx(dpValue: Int): Int {
        return SizeUtils.dp2px(dpValue.toFloat())
    }

    fun pxToDp(pxValue: Int): Int {
        return SizeUtils.px2dp(pxValue.toFloat())
    }

    /**
     * Takes the app screen size in dp and swaps width and height when the page is landscape. For
     * example, with readings of 360 wide and 780 high and a landscape orientation, screenWidth
     * becomes 780 and screenHeight 360. SCREEN_ORIENTATION_BEHIND means the activity's own
     * requested orientation is used.
     */
    fun updateScreenSize(authPageScreenOrientation: Int) {
        val portraitScreenHeight: Int = pxToDp(ScreenUtils.getAppScreenHeight())
        val portraitScreenWidth: Int = pxToDp(ScreenUtils.getAppScreenWidth())
        val landscapeScreenWidth: Int = portraitScreenHeight
        val landscapeScreenHeight: Int = portraitScreenWidth
        var rotation: Int = activity.getWindowManager().getDefaultDisplay().getRotation()
        var orientation: Int = authPageScreenOrientation
        if (authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientation = activity.getRequestedOrientation()
        }
        // A fixed orientation of the auth page overrides the current display rotation
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
            orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
            orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        ) {
            rotation = Surface.ROTATION_90
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
            orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ||
            orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        ) {
            // ROTATION_180 is taken by the same branch as ROTATION_0, so a forced portrait keeps
            // width and height unswapped. Orientations not listed here keep the display's actual
            // rotation.
            rotation = Surface.ROTATION_180
        }
        when (rotation) {
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                screenWidth = landscapeScreenWidth
                screenHeight = landscapeScreenHeight
            }

            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                screenWidth = portraitScreenWidth
                screenHeight = portraitScreenHeight
            }
        }
    }

    /**
     * The scope asks WeChat for user-info authorization, and the state string is sent with the
     * request so the response can be matched to it.
     */
    fun sendWechatAuthRequest() {
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        val req: SendAuth.Req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        wxApi?.sendReq(req)
    }

    /**
     * marginTop is in dp and becomes the top margin of a view centered horizontally in a
     * RelativeLayout parent. The view is inflated without a root, so its layout params are set
     * here.
     */
    fun createBottomView(marginTop: Int): View {
        val customView: View =
            LayoutInflater.from(appContext).inflate(R.layout.layout_on_login_bottom_custom, null)
        val params: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                (RelativeLayout.LayoutParams.WRAP_CONTENT),
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        params.setMargins(0, dpToPx(marginTop), 0, 0)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        customView.setLayoutParams(params)
        customView.findViewById<View>(R.id.ll_wechat_login)
            .setOnClickListener(View.OnClickListener { v: View? ->
                //微信登录
                if (agreedToTerms) {
                    sendWechatAuthRequest()
                    // The one-tap page is closed only after the WeChat request has been sent.
                    authHelper.quitLoginPage()
                } else {
                    Toast.makeText(
                        appContext,
                        "请同意服务条款",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        customView.findViewById<View>(R.id.ll_phone_login)
            .setOnClickListener(View.OnClickListener { v: View? ->
                //手机号登录
                val intent: Intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra(LoginActivity.ARG_GO_OPEN_VIP, goOpenVip)
                activity.startActivityForResult(intent, 1002)
                authHelper.quitLoginPage()
            })
        return customView
    }
}

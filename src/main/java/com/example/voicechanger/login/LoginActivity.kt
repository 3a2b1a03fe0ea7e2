/*
 * Logs the user in with either a phone number and SMS code or a WeChat authorization code. Both
 * login paths require the agreement checkbox to be ticked first. Clicks check the input and hand
 * it to the view model. The view model replies through two LiveData streams: one finishes the
 * screen after login, and the other controls the SMS button and its countdown. `initData` reads
 * the launch flags and creates the WeChat API, so it must run before any WeChat button click. A
 * WeChat code can arrive in the launch intent or later through `onNewIntent`.
 */
package com.example.voicechanger.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityLoginBinding
import app.extensions.getTrimmedEditText
import app.extensions.setActivityClickListeners
import app.util.AppChecker
import app.viewmodel.SmsLoginViewModel
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.example.voicechanger.R
import com.example.voicechanger.activitys.VipActivity
import com.example.voicechanger.base.BaseActivity
import com.example.voicechanger.utils.APPS
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.jetpackmvvm.ext.util.countDown
import app.span.PrivacyPolicyClickListener
import app.span.UserAgreementSpan

class LoginActivity : BaseActivity<SmsLoginViewModel, ActivityLoginBinding>() {
    /**
     * Null until `initData` creates it.
     */
    var wxApi: IWXAPI? = null
    var goOpenVip: Boolean = false
    /**
     * Read from the launch intent. In the login observer this flag is checked before `goOpenVip`,
     * so when both are set no VIP screen opens.
     */
    var goNext: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun createImmersionBar(): ImmersionBar {
        return super.createImmersionBar().titleBarMarginTop(mViewBind.llTop)
    }

    /**
     * Returns true only when the checkbox is ticked, and shows a toast otherwise. Both login paths
     * call it, but requesting an SMS code does not.
     */
    fun checkAgreement(): Boolean {
        return if (!mViewBind.cbTongyi.isChecked) {
            showToast("请勾选阅读并同意用户协议和隐私政策")
            false
        } else {
            true
        }
    }

    companion object {
        /**
         * Extra keys that callers put on the launch intent.
         */
        const val ARG_GO_NEXT: String = "arg_go_next"
        const val ARG_GO_OPEN_VIP: String = "arg_go_open_vip"
    }

    fun startCountdown() {
        // The second lambda disables the button. The first receives each remaining-seconds value:
        // for example, 7 is padded to "07" before the retry text is shown, and 0 enables the
        // button again and restores its label.
        lifecycleScope.countDown(60, { remainingSeconds ->
            if (remainingSeconds == 0) {
                mViewBind.tvSmsCode.isEnabled = true
                mViewBind.tvSmsCode.text = "获取验证码"
                return@countDown
            }

            val formattedSeconds = if (remainingSeconds < 10) {
                "0${remainingSeconds}"
            } else {
                remainingSeconds.toString()
            }

            mViewBind.tvSmsCode.text = "${formattedSeconds}秒后重试"
        }, {
            mViewBind.tvSmsCode.isEnabled = false
        })
    }

    fun bindClickListeners() {
        setActivityClickListeners(this, arrayOf(
            R.id.iv_close,
            R.id.tv_sms_code,
            R.id.tv_login_btn,
            R.id.ll_wechat_login
        )) { view ->
            when (view.id) {
                R.id.iv_close -> onBackPressed()
                R.id.ll_wechat_login -> {
                    if (!checkAgreement()) return@setActivityClickListeners
                    if (!AppChecker.isAppInstalled(APPS.WECHAT)) {
                        showToast("请安装微信客户端")
                        return@setActivityClickListeners
                    }
                    sendWechatAuth()
                }
                // The phone number and code must both be non-empty after trimming, checked in that
                // order; only then does the view model receive them.
                R.id.tv_login_btn -> {
                    if (!checkAgreement()) return@setActivityClickListeners
                    val phone = mViewBind.etPhone.getTrimmedEditText()
                    if (phone.isEmpty()) {
                        showToast("请输入手机号")
                        return@setActivityClickListeners
                    }
                    val code = mViewBind.etVerifyCode.getTrimmedEditText()
                    if (code.isEmpty()) {
                        showToast("请输入验证码")
                        return@setActivityClickListeners
                    }
                    mViewModel.loginWithSms(phone, code)
                }
                R.id.tv_sms_code -> {
                    val phone = mViewBind.etPhone.getTrimmedEditText()
                    if (phone.isEmpty()) {
                        showToast("请输入手机号")
                        return@setActivityClickListeners
                    }
                    mViewModel.sendSmsCode(phone)
                    // The button stays disabled until `messageLiveData` emits. That observer
                    // enables it again, and an empty message then starts the countdown, which
                    // disables it once more.
                    mViewBind.tvSmsCode.isEnabled = false
                }
            }
        }
    }

    fun sendWechatAuth() {
        // wxApi is set in initData; if it were still null, both calls would be skipped without
        // any message.
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        val authRequest = SendAuth.Req()
        // The scope asks for user-info authorization; the state value is sent along with the
        // request.
        authRequest.scope = "snsapi_userinfo"
        authRequest.state = "wechat_sdk_demo_test"
        wxApi?.sendReq(authRequest)
    }

    fun handleWechatCode(intent: Intent?) {
        // A missing intent or a missing extra becomes an empty code, so no login is attempted.
        val code = intent?.getStringExtra("wechatCode") ?: ""
        if (code.isNotEmpty()) {
            mViewModel.loginWithWechat(code)
        }
    }

    /**
     * A code delivered to the running activity arrives here; initData handles the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleWechatCode(intent)
    }

    override fun initListener() {
        // Every successful login shows a toast and finishes the screen. If `goNext` is set, the
        // result is `RESULT_OK`. Otherwise, with `goOpenVip` true and `viptype` 0, the VIP screen
        // opens first.
        mViewModel.userInfoLiveData.observe(this) { userInfo ->
            showToast("登录成功")
            if (goNext) {
                setResult(Activity.RESULT_OK)
            } else if (userInfo.viptype <= 0 && goOpenVip) {
                goActivity(VipActivity::class.java)
            }
            finish()
        }
        // Any message enables the SMS button again, so a failed send lets the user retry at once.
        mViewModel.messageLiveData.observe(this) { message ->
            mViewBind.tvSmsCode.isEnabled = true
            // An empty message means the code was sent
            if (message.isEmpty()) {
                startCountdown()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        LogUtils.d("login onCreate")
        // Both default to false.
        goOpenVip = getIntent().getBooleanExtra(ARG_GO_OPEN_VIP, false)
        goNext = getIntent().getBooleanExtra(ARG_GO_NEXT, false)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        handleWechatCode(getIntent())
        // A transparent highlight keeps a tapped link in the agreement text from painting a
        // background.
        mViewBind.tvXieyiTip.setHighlightColor(Color.TRANSPARENT)
        // Builds the agreement sentence with two clickable spans: one opens the user agreement and
        // the other the privacy policy.
        SpanUtils.with(mViewBind.tvXieyiTip)
            .append("已阅读并同意")
            .append("《用户协议》").setClickSpan(UserAgreementSpan(this))
            .append("和")
            .append("《隐私政策》").setClickSpan(PrivacyPolicyClickListener(this))
            .create()
        bindClickListeners()
    }
}

package app.span

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import app.config.AppConfig
import com.example.voicechanger.activitys.WebActivity

/** Opens the user agreement in WebActivity. */
class UserAgreementSpan(private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) = WebActivity.start(context, AppConfig.userAgreementUrl, "用户协议")
}

/** Opens the privacy policy in WebActivity. */
class PrivacyPolicyClickListener(private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) = WebActivity.start(context, AppConfig.privacyPolicyUrl, "隐私政策")
}

/*
 * Shows the consent text, turns the titles 《用户协议》 and 《隐私政策》 into tappable links, and acts on the
 * user's answer. Disagreeing closes every activity and ends the process. Agreeing runs
 * MyApp.app.initAfterAgree, then stores AppConfig.agreeSpKey in SPUtils, then calls the callback
 * from setAgreeCallback if one was set.
 */
package com.example.voicechanger.widgets

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import app.config.AppConfig
import app.extensions.getTextViewString
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.example.voicechanger.MyApp
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseDialog
import kotlin.system.exitProcess
import app.span.PrivacyPolicyClickListener
import app.span.UserAgreementSpan

class PrivacyPolicyDialog(context: Context) : BaseDialog(context) {

    lateinit var textView:TextView
    private var agreeCallback: (() -> Unit)? = null

    override fun initView() {
        textView = findViewById(R.id.tv_text) as TextView
        val text = textView.getTextViewString()

        val ss = SpannableString(text)
        // 协议
        var lastIndex = text.lastIndexOf("《用户协议》")
        if (lastIndex > -1)
            // The +6 covers the six characters of the title, both brackets included; for a title
            // at index 10 the span runs from 10 up to but not including 16.
            applyClickableSpan(textView,ss,lastIndex, lastIndex + 6, UserAgreementSpan(textView.context))
        // 隐私政策
        lastIndex = text.lastIndexOf("《隐私政策》")
        if (lastIndex > -1)
            applyClickableSpan(textView,ss,lastIndex, lastIndex + 6, PrivacyPolicyClickListener(textView.context))

        textView.text = ss
        // A transparent highlight stops the tapped link from showing a colored selection
        // background.
        textView.highlightColor = Color.TRANSPARENT

        setOnClickListeners(intArrayOf(R.id.tv_agree, R.id.tv_disagree)) {
            when(it.id) {
                R.id.tv_disagree -> {
                    dismiss()
                    ActivityUtils.finishAllActivities()
                    exitProcess(0)
                }
                R.id.tv_agree -> {
                    dismiss()
                    MyApp.app.initAfterAgree()
                    // The consent flag is written only after initAfterAgree returns.
                    SPUtils.getInstance().put(AppConfig.agreeSpKey, true)
                    agreeCallback?.invoke()
                }
            }
        }
    }
    fun setAgreeCallback(callback: (() -> Unit)) {
        agreeCallback = callback
    }

    private fun applyClickableSpan(textView:TextView,spannableString: SpannableString,startIndex:Int,endIndex:Int,clickableSpan: ClickableSpan) {
        spannableString.setSpan(clickableSpan,startIndex,endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The text is set again at the end of initView, so the assignment that counts is the one
        // made after both spans are applied.
        textView.text = spannableString
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
        // not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getLayoutId(): Int = R.layout.dialog_privacy_policy
}

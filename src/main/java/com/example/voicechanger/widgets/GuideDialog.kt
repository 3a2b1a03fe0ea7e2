/*
 * Explains how to send the recording once the chat app opens. tv2 gets fixed advice with its
 * second part colored, and setPlatform fills tv1 with QQ wording or WeChat wording. The OK button
 * saves the "don't show again" checkbox to SPUtils under AppConfig.noAgainWxSpKey, and ShareDialog
 * reads that key to skip this dialog. setPlatform looks up tv1 with findViewById, so the layout
 * must already be inflated when it is called.
 */
package com.example.voicechanger.widgets

import androidx.core.content.ContextCompat
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorRes
import app.config.AppConfig
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SPUtils
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseDialog
import com.example.voicechanger.utils.APPS

class GuideDialog(context: Context)
  : BaseDialog(context) {

  /**
   * Defaults to WECHAT. setPlatform stores the value; its text choice reads the parameter, and
   * nothing reads this field back.
   */
  private var platform = APPS.WECHAT

  override fun initView() {
    setCancelable(true)
    val tv2:TextView = findViewById(R.id.tv2)
    SpanUtils.with(tv2)
      .append("等待语音自动播放完后松开发送出去即可，")
      .append("不要戴耳机，外放音量尽量调大")
        .setForegroundColor(getColor(R.color.purple_200)).create()
    setOnClickListeners(intArrayOf(R.id.tv_ok)) {
      when (it.id) {
        R.id.tv_ok -> {
          val checkBox = findViewById(R.id.cb_cancel) as CheckBox
          // An unchecked box leaves any stored flag unchanged; this dialog never resets it to
          // false.
          if (checkBox.isChecked) {
            SPUtils.getInstance().put(AppConfig.noAgainWxSpKey, true)
          }
          dismiss()
        }
      }
    }
  }

  fun setPlatform(platform: APPS) {
    this.platform = platform
    val tv1 = findViewById(R.id.tv1) as TextView
    // ALIPAY and OTHER fall into the else branch and get the WeChat text.
    if (platform == APPS.QQ) {
      SpanUtils.with(tv1)
          .append("跳转到QQ后，找到要发送到好友，")
          .append("按住QQ聊天框").setForegroundColor(getColor(R.color.purple_200)).append("里的")
          .append("按住说话").setForegroundColor(getColor(R.color.purple_200)).append("按钮").create()
    } else {
      SpanUtils.with(tv1)
          .append("跳转到微信后，找到要发送到好友，")
          .append("按住微信聊天框").setForegroundColor(getColor(R.color.purple_200)).append("里的")
          .append("按住说话").setForegroundColor(getColor(R.color.purple_200)).append("按钮").create()
    }
  }

  private fun getColor(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(context, resId)
  }

  override fun getLayoutId(): Int {
    return R.layout.dialog_guide
  }
}

package com.example.voicechanger.widgets

import a0.d_2
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import c.n_2
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.x0_2
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseDialog
import com.example.voicechanger.utils.APPS

class GuideDialog(context: Context)
  : BaseDialog(context) {

  /**
   * Defaults to WECHAT. setPlatform stores the value, but only the text choice in setPlatform
   * reads it.
   */
  private var platform = APPS.WECHAT

  override fun initView() {
    setCancelable(true)
    val tv2:TextView = findViewById(R.id.tv2) as TextView
    SpanUtils.c0(tv2)
      .a("等待语音自动播放完后松开发送出去即可，")
      .a("不要戴耳机，外放音量尽量调大")
        .G(getColor(R.color.purple_200)).p()
    setOnClickListeners(intArrayOf(R.id.tv_ok)) {
      when (it.id) {
        R.id.tv_ok -> {
          val checkBox = findViewById(R.id.cb_cancel) as CheckBox
          if (checkBox.isChecked) {
            // Written only when the box is checked. ShareDialog reads this key to skip the guide
            // on later shares.
            x0_2.i().F("sp_key_no_again_wx", true)
          }
          dismiss()
        }
      }
    }
  }

  fun setPlatform(platform: APPS) {
    this.platform = platform
    // The cast throws if tv1 is not found, so call this once the layout is in place.
    val tv1 = findViewById(R.id.tv1) as TextView
    // Any value other than QQ, including OTHER, gets the WeChat text.
    if (platform == APPS.QQ) {
      SpanUtils.c0(tv1)
          .a("跳转到QQ后，找到要发送到好友，")
          .a("按住QQ聊天框").G(getColor(R.color.purple_200)).a("里的")
          .a("按住说话").G(getColor(R.color.purple_200)).a("按钮").p()
    } else {
      SpanUtils.c0(tv1)
          .a("跳转到微信后，找到要发送到好友，")
          .a("按住微信聊天框").G(getColor(R.color.purple_200)).a("里的")
          .a("按住说话").G(getColor(R.color.purple_200)).a("按钮").p()
    }
  }

  private fun getColor(@n_2 resId: Int): Int {
    return d_2.f(context, resId)
  }

  override fun getLayoutId(): Int {
    return R.layout.dialog_guide
  }
}

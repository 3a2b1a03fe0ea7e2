/*
 * Lets the user choose where to send a recording. Each target button dismisses the dialog and
 * passes the stored content and the chosen APPS to shareContent. Content longer than 1000
 * characters goes through FileHelper.saveBase64ToFile, and shorter content is used as is. In both
 * cases the send goes ahead only if the result names an existing file. Unless the user has opted
 * out, GuideDialog is shown first and the send happens when it closes; otherwise send runs at
 * once.
 */
package com.example.voicechanger.widgets

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.example.voicechanger.R
import com.example.voicechanger.TaskWorker
import com.example.voicechanger.base.BaseDialog
import com.example.voicechanger.utils.APPS
import app.config.AppConfig
import java.io.File
import razerdp.basepopup.BasePopupWindow
import app.util.AppChecker
import app.util.FileHelper

class ShareDialog(context: Context) : BaseDialog(context) {

  /**
   * setContent must run before a button is tapped; otherwise this stays empty and nothing is sent.
   */
  private var content = ""

  override fun initView() {
    setCancelable(true)
    setOnClickListeners(intArrayOf(R.id.iv_close, R.id.ll_wechat, R.id.ll_qq, R.id.ll_other)) {
      when (it.id) {
        R.id.iv_close -> dismiss()
        R.id.ll_wechat -> {
          dismiss()
          shareContent(content, APPS.WECHAT)
        }
        R.id.ll_qq -> {
          dismiss()
          shareContent(content, APPS.QQ)
        }
        R.id.ll_other -> {
          dismiss()
          shareContent(content, APPS.OTHER)
        }
      }
    }
  }

  fun setContent(content: String): ShareDialog {
    this.content = content
    return this
  }

  fun shareContent(content: String, apps: APPS) {
    // A 5000-character string is saved and the value returned is used as the path, while a
    // 40-character string is taken as a path directly.
    val fileSendContent = if (content.length > 1000) FileHelper.saveBase64ToFile(content) else content
    // Empty content, or a path to a file that does not exist, ends here without sending anything.
    if (fileSendContent.isNotEmpty() && File(fileSendContent).exists()) {
      val isNoAgainWx = SPUtils.getInstance().getBoolean(AppConfig.noAgainWxSpKey)
      if (!isNoAgainWx) {
        val dialog = GuideDialog(context)
        dialog.setPlatform(apps)
        dialog.setOnDismissListener(GuideDismissCallback(dialog, fileSendContent, apps))
        dialog.showSafely()
      } else {
        send(context, fileSendContent, apps)
      }
    }
  }

  /**
   * Runs however the guide is closed. As without the guide, OTHER shows the floating window and the
   * others open their app.
   */
  class GuideDismissCallback(private val dialog: GuideDialog, private val content: String, private val apps: APPS) :
      BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
      send(dialog.context, content, apps)
    }
  }

  companion object {
    /**
     * Queues the play task, then shows the floating window for OTHER or opens the chosen app. The
     * sample list's share buttons send through here too.
     */
    fun send(context: Context, content: String, apps: APPS) {
      // The task is queued before the target is shown, on both branches.
      TaskWorker.enqueueRecording(context, content)
      if (apps == APPS.OTHER) {
        val intent = Intent()
        // The broadcast carries arg_show set to true so that its receiver shows the floating
        // window.
        intent.action = "action_float_window"
        intent.putExtra("arg_show", true)
        context.sendBroadcast(intent)
      } else {
        AppChecker.openApp(apps)
        // This flag is set only on the app-opening branch, never for OTHER.
        AppConfig.serviceAvailable = true
      }
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.dialog_share
  }
}

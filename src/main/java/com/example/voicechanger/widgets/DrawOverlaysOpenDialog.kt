/*
 * Asks the user to allow drawing over other apps. The open button starts the system overlay
 * permission request on Android 6.0 and later, where that permission exists, and both buttons
 * close the dialog.
 */
package com.example.voicechanger.widgets

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseDialog

class DrawOverlaysOpenDialog(context: Context) : BaseDialog(context) {
   override fun initView() {
      setCancelable(true)
      setOnClickListeners(intArrayOf(R.id.tv_open, R.id.tv_cancel)) {
         when (it.id) {
            R.id.tv_cancel -> { dismiss() }
            R.id.tv_open -> {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                  // With a null callback, the result of the request is not reported back to this
                  // dialog.
                  PermissionUtils.requestDrawOverlays(null)
               }
               dismiss()
            }
         }
      }
   }

   override fun getLayoutId(): Int {
      return R.layout.dialog_draw_overlays_open
   }
}

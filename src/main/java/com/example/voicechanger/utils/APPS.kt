/*
 * Lists the share targets used by the share dialogs; OTHER shows a floating window instead of
 * opening an app.
 */
package com.example.voicechanger.utils

enum class APPS {
  QQ,
  WECHAT,
  ALIPAY,
  OTHER
}

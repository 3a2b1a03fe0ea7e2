// Stand-in for Aliyun number auth's (one-tap login, not served) auth-page click callback.
package com.mobile.auth.gatewayauth

import android.content.Context

fun interface AuthUIControlClickListener {
    fun onClick(code: String, context: Context?, jsonString: String?)
}

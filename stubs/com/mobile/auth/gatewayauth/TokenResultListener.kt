// Stand-in for Aliyun number auth's (one-tap login, not served) token callback.
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(s: String)
    fun onTokenFailed(s: String)
}

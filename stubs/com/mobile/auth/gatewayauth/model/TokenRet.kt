// Stand-in for Aliyun number auth's (one-tap login, not served) token result.
package com.mobile.auth.gatewayauth.model

import org.json.JSONObject

class TokenRet(val code: String, val msg: String, val token: String) {
    companion object {
        @JvmStatic
        fun fromJson(json: String): TokenRet = JSONObject(json).let {
            TokenRet(it.optString("code"), it.optString("msg"), it.optString("token"))
        }
    }
}

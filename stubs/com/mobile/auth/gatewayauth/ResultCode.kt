// Stand-in for Aliyun number auth's (one-tap login, not served) result codes.
package com.mobile.auth.gatewayauth

object ResultCode {
    const val CODE_ERROR_NO_SIM_FAIL = "600007"
    const val CODE_ERROR_USER_CHECKBOX = "700003"
}

// Stand-in for Aliyun number auth's (one-tap login, not served) custom view on the auth page.
package com.mobile.auth.gatewayauth

import android.view.View

class AuthRegisterViewConfig private constructor(val view: View?) {
    class Builder {
        private var view: View? = null
        fun setView(view: View) = apply { this.view = view }
        fun build() = AuthRegisterViewConfig(view)
    }
}

// Stand-in for Aliyun number auth's (one-tap login, not served) log reporter.
package com.mobile.auth.gatewayauth

class PnsReporter {
    var loggerEnable = true
        private set

    fun setLoggerEnable(enable: Boolean) {
        loggerEnable = enable
    }
}

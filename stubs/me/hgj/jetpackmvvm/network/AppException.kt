// Stand-in for JetpackMvvm's request error (me.hgj.jetpackmvvm), which no registry serves: the
// server's code and message, or -1 and the cause's message when the call itself failed.
package me.hgj.jetpackmvvm.network

class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause)

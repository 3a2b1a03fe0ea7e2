/*
 * Adapts a server reply made of code, message and optional data to the network base class; only
 * code 200 counts as success.
 */
package com.example.voicechanger.net

import me.hgj.jetpackmvvm.network.BaseResponse

data class ApiResponse<T>(val code: Int, val msg: String, val data: T?) : BaseResponse<T>() {
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T? {
        return data
    }

    override fun getResponseMsg(): String {
        return msg
    }

    override fun isSucces(): Boolean {
        return code == 200
    }
}

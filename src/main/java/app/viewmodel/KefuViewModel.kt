/*
 * Fetches support info for this build's channel and version, and publishes the request's state
 * through kefuInfo for observers.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.example.voicechanger.beans.KefuInfoBean
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState
import app.network.ApiClient.apiService
import app.util.FileHelper

class KefuViewModel : BaseViewModel() {

    val kefuInfo = MutableLiveData<ResultState<KefuInfoBean>>()

    fun loadKefuInfo() {
        // The request's result state is delivered to kefuInfo
        request({
            // Sends the value FileHelper gives for UMENG_CHANNEL plus the installed app's version
            // name, so the reply can vary per build.
            apiService.getKefuInfo(FileHelper.getMetaData("UMENG_CHANNEL"), AppUtils.getAppVersionName())
        }, kefuInfo)
    }
}

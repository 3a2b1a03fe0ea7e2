package app.viewmodel

import androidx.lifecycle.a0_2
import com.blankj.utilcode.util.AppUtils
import com.example.voicechanger.beans.KefuInfoBean
import app.binding.l
import app.network.ApiClient.apiService
import app.util.FileHelper

class KefuViewModel : a7.a_2() {

    val kefuInfo = a0_2<m7.a_2<KefuInfoBean>>()

    fun loadKefuInfo() {
        // The request's result state is delivered to kefuInfo
        l({
            // Sends the value FileHelper returns for "UMENG_CHANNEL" together with the app's
            // version name.
            apiService.getKefuInfo(FileHelper.getMetaData("UMENG_CHANNEL"), AppUtils.getAppVersionName())
        }, kefuInfo)
    }
}

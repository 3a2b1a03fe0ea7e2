/*
 * Loads VIP info for the app's channel and posts the result on vipInfoLiveData, toasting the
 * server message on failure.
 */
package app.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.MutableLiveEvent
import me.hgj.jetpackmvvm.ext.request
import app.network.ApiClient
import app.util.FileHelper
import com.blankj.utilcode.util.ToastUtils
import com.example.voicechanger.beans.VipInfoBean

class VipInfoViewModel : BaseViewModel() {
    //vip信息
    val vipInfoLiveData = MutableLiveEvent<VipInfoBean>()

    fun loadVipInfo() {
        // The channel sent is whatever FileHelper.getMetaData returns for the UMENG_CHANNEL key. A
        // successful body is posted even when it is null.
        request(
            request = {
                ApiClient.apiService.getVipInfo(
                    channel = FileHelper.getMetaData("UMENG_CHANNEL")
                )
            },
            onSuccess = { vipInfoLiveData.setValue(it) },
            onError = { error -> ToastUtils.showShort(error.errorMsg) }
        )
    }
}

package app.viewmodel

import app.base.BaseViewModel
import app.base.MutableLiveEvent
import app.binding.launchRequest
import app.network.ApiClient
import app.util.FileHelper
import com.blankj.utilcode.util.ToastUtils
import com.example.voicechanger.beans.VipInfoBean

class VipInfoViewModel : BaseViewModel() {
    //vip信息
    val vipInfoLiveData = MutableLiveEvent<VipInfoBean>()

    fun loadVipInfo() {
        // The channel is read from the app meta-data key UMENG_CHANNEL on every call. Failures
        // only raise a toast, so vipInfoLiveData is not updated.
        launchRequest(
            request = {
                ApiClient.apiService.getVipInfo(
                    channel = FileHelper.getMetaData("UMENG_CHANNEL")
                )
            },
            onSuccess = { vipInfoLiveData.setValue(it) },
            onError = { error -> ToastUtils.W(error.errorMsg) }
        )
    }
}

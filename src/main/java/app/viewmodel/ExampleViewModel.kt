package app.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.example.voicechanger.beans.ExampleAudio
import com.example.voicechanger.beans.ExampleInfoBean
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.MutableLiveEvent
import app.network.ApiClient.apiService

class ExampleViewModel : BaseViewModel() {

    val featuredAudios = MutableLiveEvent<MutableList<ExampleAudio>>()
    val latestAudios = MutableLiveEvent<MutableList<ExampleAudio>>()
    val exampleInfo = MutableLiveEvent<ExampleInfoBean>()

    fun loadExampleInfo(
        parentPos: Int,
        position: Int,
        type: Int,
        tagid: String,
        listid: String
    ) {
        // Request with loading dialog; failures are shown as a toast
        request({
            apiService.getExampleInfo(tagid, listid)
        }, {
            // A null or empty response is dropped, so exampleInfo keeps its previous value.
            if (!it.isNullOrEmpty()) {
                // parentPos, position and type are not sent with the request; they are carried into
                // the bean so observers get them back with the response.
                exampleInfo.setValue(ExampleInfoBean(it, parentPos, position, type))
            }
        }, {
            ToastUtils.showShort(it.errorMsg)
        }, true)
    }

    fun loadFeaturedAudios() {
        request({
            apiService.getFeaturedAudios()
        }, {
            // Unlike exampleInfo, the result is passed on without an emptiness check.
            featuredAudios.setValue(it)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    fun loadLatestAudios() {
        request({
            apiService.getLatestAudios()
        }, {
            latestAudios.setValue(it)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }
}

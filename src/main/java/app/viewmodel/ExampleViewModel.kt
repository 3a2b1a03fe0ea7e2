package app.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.example.voicechanger.beans.ExampleAudio
import com.example.voicechanger.beans.ExampleInfoBean
import app.binding.m
import app.network.ApiClient.apiService

class ExampleViewModel : a7.a_2() {

    val featuredAudios = c7.a_2<List<ExampleAudio>>()
    val latestAudios = c7.a_2<List<ExampleAudio>>()
    val exampleInfo = c7.a_2<ExampleInfoBean>()

    fun loadExampleInfo(
        pageNum: Int,
        pageSize: Int,
        flag: Int,
        tagid: String,
        listid: String
    ) {
        // Request with loading dialog; failures are shown as a toast
        m({
            apiService.getExampleInfo(tagid, listid)
        }, {
            // A null or empty response is dropped, so exampleInfo keeps its previous value.
            if (!it.isNullOrEmpty()) {
                // pageNum, pageSize and flag are not sent with the request; they are carried into
                // the bean so observers get them back with the response.
                exampleInfo.q(ExampleInfoBean(it, pageNum, pageSize, flag))
            }
        }, {
            ToastUtils.W(it.errorMsg)
        }, true)
    }

    fun loadFeaturedAudios() {
        m({
            apiService.getFeaturedAudios()
        }, {
            // Unlike exampleInfo, the result is passed on without an emptiness check.
            featuredAudios.q(it)
        }, {
            ToastUtils.W(it.errorMsg)
        })
    }

    fun loadLatestAudios() {
        m({
            apiService.getLatestAudios()
        }, {
            latestAudios.q(it)
        }, {
            ToastUtils.W(it.errorMsg)
        })
    }
}

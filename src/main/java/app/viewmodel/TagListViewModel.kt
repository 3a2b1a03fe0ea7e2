package app.viewmodel

import app.base.BaseViewModel
import app.binding.launchRequest
import app.network.ApiClient
import com.blankj.utilcode.util.ToastUtils

class TagListViewModel : BaseViewModel() {
    /**
     * The callback runs only on success with non-null data. On error or null data it is never
     * called.
     */
    fun fetchTagList(tagid: String, listid: String, callback: (String) -> Unit) {
        launchRequest<String>(
            request = { ApiClient.apiService.getTagList(tagid, listid) },
            showToast = true,
            onSuccess = { data ->
                data?.let { callback(it) }
            },
            onError = { error ->
                ToastUtils.W(error.errorMsg)
            }
        )
    }
}

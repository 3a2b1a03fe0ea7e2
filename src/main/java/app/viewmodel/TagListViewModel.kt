/*
 * Fetches a tag list by tag id and list id with the loading dialog shown, and hands the string
 * result to the caller's callback.
 */
package app.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import app.network.ApiClient
import com.blankj.utilcode.util.ToastUtils

class TagListViewModel : BaseViewModel() {
    fun fetchTagList(tagid: String, listid: String, callback: (String) -> Unit) {
        // A null success body skips the callback, and so does an error, which only toasts.
        request<String>(
            request = { ApiClient.apiService.getTagList(tagid, listid) },
            isShowDialog = true,
            onSuccess = { data ->
                data?.let { callback(it) }
            },
            onError = { error ->
                ToastUtils.showShort(error.errorMsg)
            }
        )
    }
}

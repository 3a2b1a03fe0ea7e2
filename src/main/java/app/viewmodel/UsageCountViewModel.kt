/*
 * Reports one use to the server, and only after that call succeeds does it lower the matching
 * counter stored in UserPrefs.
 */
package app.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import app.config.UserPrefs
import app.network.ApiClient
import com.blankj.utilcode.util.ToastUtils

class UsageCountViewModel : BaseViewModel() {
    fun updateUsageCount(
        type: Int
    ) {
        request(
            request = {
                ApiClient.apiService.updateUsageCount(
                    userId = UserPrefs.getUserIdOrDefault(),
                    type = type
                )
            },
            onSuccess = {
                if (type == 1) {
                    // Type 1 spends a trial, so a stored try count of 3 becomes 2. Type 2 spends a
                    // share the same way, and any other type changes nothing.
                    UserPrefs.setTryCount(UserPrefs.getTryCount() - 1)
                } else if (type == 2) {
                    UserPrefs.setShareCount(UserPrefs.getShareCount() - 1)
                }
            },
            onError = { error ->
                ToastUtils.showShort(error.errorMsg)
            }
        )
    }
}

/*
 * Runs the phone-code login, the WeChat login and the SMS-code request, each through the base
 * request helper. A successful login whose bean has a non-empty user id copies the id, VIP type,
 * try count and share count into UserPrefs, and then the bean is emitted on userInfoLiveData.
 * SMS-code results go to messageLiveData instead.
 */
package app.viewmodel

import android.content.Context
import android.util.Log
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.MutableLiveEvent
import me.hgj.jetpackmvvm.ext.request
import app.config.UserPrefs
import app.network.ApiClient
import com.blankj.utilcode.util.ToastUtils
import com.example.voicechanger.beans.UserInfoBean

class SmsLoginViewModel : BaseViewModel() {
    var appContext: Context? = null
    /**
     * Emitted after every successful login, even when the bean is null or has no user id, so
     * observers must check the id themselves.
     */
    val userInfoLiveData = MutableLiveEvent<UserInfoBean>()
    /**
     * Set only by sendSmsCode: an empty string on success, the server's error text on failure.
     */
    val messageLiveData = MutableLiveEvent<String>()

    companion object {
        const val TAG = "SmsLoginViewModel"
    }

    override fun onCleared() {
        appContext = null
        super.onCleared()
    }

    /**
     * Sends the number, the code and the device id from UserPrefs as uuid; on error it only toasts
     * the server message, so userInfoLiveData stays silent.
     */
    fun loginWithSms(
        phoneNumber: String,
        code: String
    ) {
        request(
            request = {
                ApiClient.apiService.smsLogin(
                    phoneNumber = phoneNumber,
                    code = code,
                    uuid = UserPrefs.androidId
                )
            },
            onSuccess = { userInfoBean ->
                if (userInfoBean?.userid.isNullOrEmpty().not()) {
                    // Example: a userid of "" or null skips all four writes, so the stored values
                    // from the earlier account remain while the bean is still emitted.
                    UserPrefs.setUserId(userInfoBean?.userid)
                    UserPrefs.setVipType(userInfoBean?.viptype)
                    UserPrefs.setTryCount(userInfoBean?.trycount)
                    UserPrefs.setShareCount(userInfoBean?.sharedcount)
                }

                userInfoLiveData.setValue(userInfoBean)
            },
            onError = { error ->
                ToastUtils.showShort(error.errorMsg)
            }
        )
    }

    /**
     * Same flow as loginWithSms, but it shows the loading dialog during the call, and on error it
     * logs the details and toasts a fixed message instead of the server text.
     */
    fun loginWithWechat(
        wechatCode: String
    ) {
        request(
            request = {
                ApiClient.apiService.wechatLogin(
                    wechatCode,
                    UserPrefs.androidId
                )
            },
            isShowDialog = true,
            onSuccess = { userInfoBean ->
                if (userInfoBean?.userid.isNullOrEmpty().not()) {
                    UserPrefs.setUserId(userInfoBean?.userid)
                    UserPrefs.setVipType(userInfoBean?.viptype)
                    UserPrefs.setTryCount(userInfoBean?.trycount)
                    UserPrefs.setShareCount(userInfoBean?.sharedcount)
                }
                userInfoLiveData.setValue(userInfoBean)
            },
            onError = { error ->
                Log.e(TAG, error.toString())
                ToastUtils.showShort("登录失败")
            }
        )
    }

    /**
     * Both the success path and the failure path show a long toast.
     */
    fun sendSmsCode(phoneNumber: String) {
        request(
            request = {
                ApiClient.apiService.sendSmsCode(phoneNumber)
            },
            onSuccess = {
                messageLiveData.setValue("")
                ToastUtils.showLong("验证码发送成功")
            },
            onError = { error ->
                messageLiveData.setValue(error.errorMsg)
                ToastUtils.showLong(error.errorMsg)
            }
        )
    }
}

/*
 * Drives a phone-number one-tap login and decides where the user goes afterwards. startOneLogin
 * first checks for a stored user id. If one exists, loginWithCachedToken refreshes the account
 * from the server. Otherwise it builds a token listener, configures PhoneNumberAuthHelper and
 * calls fetchLoginToken to show the auth page. A token from the listener goes to loginByToken,
 * while a failure opens LoginActivity for a result. Both login paths post the account to userInfo,
 * then either open the VIP page or call nextCallback, reading the fragment and callback fields
 * only at that moment.
 */
package app.viewmodel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.network.ApiClient
import app.auth.AuthLoginPage
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.ToastUtils
import com.example.voicechanger.activitys.VipActivity
import com.example.voicechanger.beans.UserInfoBean
import com.example.voicechanger.login.LoginActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import app.config.UserPrefs
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.callback.livedata.MutableLiveEvent

class OneLoginViewModel : BaseViewModel() {

    /**
     * Set by startOneLogin to the calling activity and used to launch VipActivity when no
     * openVipCallback is set.
     */
    private var context: Context? = null

    /**
     * When non-null, a token failure starts LoginActivity from this fragment instead of from the
     * activity.
     */
    private var fragment: Fragment? = null

    private var authHelper: PhoneNumberAuthHelper? = null

    private var tokenListener: TokenResultListener? = null

    private var authPageHelper: AuthLoginPage? = null

    /**
     * Run after a login when the account is a member or isTest is true.
     */
    private var nextCallback: (() -> Unit)? = null

    /**
     * Replaces launching VipActivity for non-members when openVip is true.
     */
    private var openVipCallback: (() -> Unit)? = null

    /**
     * Overwritten by each startOneLogin call and read by loginByToken; loginWithCachedToken uses
     * its own parameter instead.
     */
    private var openVip: Boolean = true
    val userInfo = MutableLiveEvent<UserInfoBean>()

    /**
     * Detaches the listener and removes the page configs registered on the helper, then nulls
     * every field holding the activity, fragment or callbacks.
     */
    override fun onCleared() {
        authHelper?.setAuthListener(null)
        authHelper?.removeAuthRegisterXmlConfig()
        authHelper?.removeAuthRegisterViewConfig()
        tokenListener = null
        authHelper = null
        authPageHelper = null
        context = null
        fragment = null
        openVipCallback = null
        nextCallback = null
        super.onCleared()
    }

    private fun loginByToken(token: String, isTest: Boolean) {
        // The androidId is sent along with the carrier token. On success the auth page is closed
        // first, and account fields are saved only when the response has a non-empty userid.
        request({ ApiClient.apiService.loginByToken(token, UserPrefs.androidId) }, onSuccess = {
            authHelper?.quitLoginPage()
            if (it?.userid?.isNotEmpty() == true) {
                //登录成功，保存用户信息
                UserPrefs.setUserId(it?.userid)
                //保存用户vip身份id
                UserPrefs.setVipType(it?.viptype)
                UserPrefs.setTryCount(it?.trycount)
                UserPrefs.setShareCount(it?.sharedcount)
            }
            fun nextPg() {
                userInfo.value = it
                ToastUtils.showShort("登录成功")
                // A null viptype counts as 0, and any value at or below 0 means non-member. For
                // example, viptype 0 with isTest false leads to the VIP step, while viptype 1 goes
                // to nextCallback. With isTest true, every account goes to nextCallback. A
                // non-member with openVip false gets neither.
                if (it?.viptype?:0 <= 0 && !isTest) {
                    //非会员，进入会员页面
                    if (openVip) {
                        if (openVipCallback != null) {
                            openVipCallback?.invoke()
                        } else {
                            context?.let {
                                it.startActivity(
                                    Intent(
                                        it,
                                        VipActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                } else {
                    nextCallback?.invoke()
                }
            }
            nextPg()
        }, onError = {
            Log.e(TAG, it.toString())
            ToastUtils.showShort("登录失败")
            authHelper?.quitLoginPage()
        })
    }

    /**
     * Used when a user id is already stored, and that id is sent as the token to getUserInfo.
     * Nothing happens when the stored id is empty. Unlike loginByToken, it shows no success toast.
     */
    fun loginWithCachedToken(openVip: Boolean, isTest: Boolean = false) {
        val token = UserPrefs.getUserIdOrDefault()
        if (!TextUtils.isEmpty(token)) {
            // On error only the server message is shown, and stored preferences stay as they were.
            request({ ApiClient.apiService.getUserInfo(token) }, onSuccess = {
                //保存用户vip身份id
                UserPrefs.setVipType(it?.viptype)
                UserPrefs.setTryCount(it?.trycount)
                UserPrefs.setShareCount(it?.sharedcount)
                userInfo.value = it
                fun nextPg() {
                    if (it?.viptype?:0 <= 0 && !isTest) {
                        //非会员，进入会员页面
                        if (openVip) {
                            if (openVipCallback != null) {
                                openVipCallback?.invoke()
                            } else {
                                context?.let {
                                    it.startActivity(Intent(it, VipActivity::class.java))
                                }
                            }
                        }
                    } else {
                        nextCallback?.invoke()
                    }
                }
                nextPg()
            }, onError = {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    /**
     * Needs tokenListener and authPageHelper to be built first, because it fetches the helper with
     * that listener and lays out the page through authPageHelper before requesting the token.
     */
    private fun fetchLoginToken(context: Context) {
        authHelper = PhoneNumberAuthHelper.getInstance(context, tokenListener)

        authHelper?.checkEnvAvailable()
        authPageHelper?.initView()

        // The page is closed by the quitLoginPage calls in loginByToken and onTokenFailed.
        authHelper?.userControlAuthPageCancel()
        authHelper?.keepAuthPageLandscapeFullSreen(true)
        // 5000 is passed as the timeout argument, and the outcome arrives in tokenListener.
        authHelper?.getLoginToken(context, 5000)
    }

    /**
     * secretInfo is handed unchanged to setAuthSDKInfo.
     */
    fun startOneLogin(
        activity: FragmentActivity,
        secretInfo: String = "wWAyY6fJMZrFSRnW/Grem0YKX9e+4+HrIc74gal/F3cR6D+PPujxpPSqJhfyM+TGUtHlNS0yypV3ExvjQRtIIU/WoiZxOZXMmOd8UJ08WgK1dIN70UIOUv4Upxc/jfguwnMdQn2Dewm8ROTk3DL82ip8oense0TFMvM8NU5OoI/+UMklXNLl3Enj2LT3FBK6TS7dGT4S4sPmvGfEr95koReOVB6LzS0HDQdEDiHiioVd+wAKLMdu972NXQzQ9ZBdojV4f/++2T5osCqlANVgGV2yRVRRkWTvmkgHeuwsg8i1Z0qI9wnYP8UQydY07GPv",
        openVip: Boolean = true,
        isTest: Boolean = false
    ) {
        this.openVip = openVip
        context = activity
        // A stored user id skips the carrier flow entirely, so no listener or helper is set up on
        // that path.
        if (!TextUtils.isEmpty(UserPrefs.getUserIdOrDefault())) {
            loginWithCachedToken(openVip, isTest)
            return
        }
        tokenListener = object : TokenResultListener {
            // Only two result codes are acted on. 600001 is just logged, and 600000 carries the
            // token that is passed to loginByToken, after which the listener is removed from the
            // helper. A parse error is printed and otherwise ignored.
            override fun onTokenSuccess(s: String) {
                Log.e(TAG, "获取token成功")
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600001" == tokenRet.code) {
                        Log.i(TAG, "唤起授权页成功：" + s)
                    }
                    if ("600000" == tokenRet.code) {
                        Log.i(TAG, "获取token成功")
                        val loginToken = tokenRet.token
                        loginByToken(loginToken, isTest)
                        authHelper?.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }

            }

            // Every failure, including a parse error, ends with the auth page closed and the
            // listener removed, leaving LoginActivity as the fallback screen.
            override fun onTokenFailed(s: String) {
                Log.e(TAG, "获取token失败：$s")
                authHelper?.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    if ("700000" == tokenRet.code) {
                    }

                    // With a fragment set, the result arrives in that fragment's onActivityResult
                    // under REQUEST_CODE_LOGIN, otherwise in the activity's. Without a VIP page to
                    // open, the activity is also told to go next, so it resumes its own step.
                    if (fragment != null) {
                        val intent = Intent(activity, LoginActivity::class.java)
                        intent.putExtra(LoginActivity.ARG_GO_NEXT, true)
                        intent.putExtra(LoginActivity.ARG_GO_OPEN_VIP, openVip)
                        fragment?.startActivityForResult(intent, REQUEST_CODE_LOGIN)
                    } else {
                        val intent = Intent(activity, LoginActivity::class.java)
                        // For example, openVip true with isTest false gives ARG_GO_NEXT false.
                        // openVip false or isTest true gives true. The fragment branch always
                        // passes true.
                        intent.putExtra(LoginActivity.ARG_GO_NEXT, isTest || !openVip)
                        intent.putExtra(LoginActivity.ARG_GO_OPEN_VIP, openVip)
                        activity.startActivityForResult(intent, REQUEST_CODE_LOGIN)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                authHelper?.quitLoginPage()
                authHelper?.setAuthListener(null)
            }
        }
        // Reporter logging is turned off, and AuthLoginPage.create receives this helper and
        // openVip, with 0 passed as is.
        authHelper =
            PhoneNumberAuthHelper.getInstance(activity, tokenListener).also {
                it.reporter.setLoggerEnable(false)
                it.setAuthSDKInfo(secretInfo)
                authPageHelper = AuthLoginPage.create(0, activity, it, openVip)
            }
        // Relies on tokenListener and authPageHelper having just been assigned above.
        fetchLoginToken(activity)
    }

    /**
     * Passing null makes token failures start LoginActivity from the activity again.
     */
    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    fun setNextCallback(nextCallback: (() -> Unit)?) {
        this.nextCallback = nextCallback
    }

    fun setOpenVipCallback(openVipCallback: () -> Unit) {
        this.openVipCallback = openVipCallback
    }

    companion object {
        const val TAG = "OneLoginViewModel"
        /**
         * Request code for LoginActivity on the failure path, to be matched in the caller's
         * onActivityResult.
         */
        const val REQUEST_CODE_LOGIN = 1
    }
}

/*
 * Drives the "me" screen, which shows login and VIP status and links to the agreement pages,
 * favorites, customer service, settings and the ICP record page. It uses two view models: userInfo
 * from OneLoginViewModel fills the login header, and kefuInfo from KefuViewModel supplies the
 * customer service QQ number, which is kept on the services row's tag until it is clicked. On each
 * resume the header is either reset to logged-out text or refreshed from the cached token;
 * initData loads the kefu info and sets up a single click handler.
 */
package com.example.voicechanger.frags

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.config.AppConfig
import app.config.UserPrefs
import app.databinding.MeFragmentBinding
import app.extensions.setFragmentClickListeners
import app.mvvm.observeResult
import app.viewmodel.KefuViewModel
import app.viewmodel.OneLoginViewModel
import com.example.voicechanger.R
import com.example.voicechanger.activitys.CollectActivity
import com.example.voicechanger.activitys.ServicesActivity
import com.example.voicechanger.activitys.SettingActivity
import com.example.voicechanger.activitys.WebActivity
import com.example.voicechanger.beans.KefuInfoBean
import com.example.voicechanger.beans.UserInfoBean
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 我的界面
 */
class MeFragment : BaseFragment<KefuViewModel, MeFragmentBinding>(){

    /**
     * 获取一键登录ViewModel实例
     * 委托属性，第一次访问时被初始化，之后复用（所有者是当前Fragment）
     */
    private val viewModel by viewModels<OneLoginViewModel>()

    override fun initListener() {
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.userInfo.observe(this){
            updateUserInfo(it)
        }
        // mViewModel is the KefuViewModel given as the base class's type argument, not the
        // one-login model above.
        mViewModel.kefuInfo.observe(this){
            handleKefuState(it)
        }
    }

    //未登录时显示登录入口，已登录时刷新用户信息
    override fun onResume() {
        val userId = UserPrefs.getUserIdOrDefault()
        if (userId.isNullOrEmpty()) {
            // Re-enabled here because updateUserInfo disables the row once a user is logged in, so
            // a later logout must restore it.
            mViewBind.rlGoLogin.isEnabled = true
            mViewBind.tvGoLogin.text = "去登陆/注册"
            mViewBind.tvOpenVip.text = "马上开通"
        } else {
            // The result arrives through userInfo, whose observer in initListener updates the views.
            viewModel.loginWithCachedToken(false)
        }
        super.onResume()
    }

    override fun initData(savedInstanceState: Bundle?) {
        //顶部进行一个填充，适配沉浸式状态栏
        val params = mViewBind.llContent.layoutParams as? FrameLayout.LayoutParams
        // The margin is applied only when llContent sits in a FrameLayout; with other layout
        // params the safe cast gives null and nothing changes.
        params?.topMargin = ImmersionBar.getStatusBarHeight(this)

        // 设置点击事件
        setClickListeners()
        //获取客服信息
        mViewModel.loadKefuInfo()
    }

    //更新用户信息（用户信息变化时调用）
    private fun updateUserInfo(user: UserInfoBean) {
        // An empty userid leaves the header untouched.
        if (user.userid.length > 0) {
            mViewBind.apply{
                rlGoLogin.isEnabled = false
                // The shown ID is the numeric userid plus 10000, e.g. "25" gives "ID:10025"; a
                // non-numeric or out-of-range userid counts as 0 and gives "ID:10000".
                tvGoLogin.text = "ID:${(user.userid.toIntOrNull() ?: 0)+10000}"
                // A viptype of 0 or below leaves tvOpenVip's text as it was.
                if (user.viptype > 0) {
                    tvOpenVip.text = "已开通"
                }
            }
        }
    }

    //处理客服信息结果状态，成功时保存客服QQ号，未开放时隐藏客服入口
    private fun handleKefuState(
        state: ResultState<KefuInfoBean?>
    ) = mViewBind.run {
        // Only the success case is handled here.
        this@MeFragment.observeResult(state, onSuccess = { data ->
            data?.let {
                mViewBind.llServices.tag = it.qq
                // Visibility is only ever set to GONE here, so a later result with open true does
                // not show the row again.
                if(!it.open){
                    mViewBind.llServices.visibility = View.GONE
                }
            }
        })
    }

    /**
     * 设置所有点击事件
     * 用户点击的 View 的 id 来执行相应逻辑
     */
    private fun setClickListeners() {
        // One listener serves all eight views and branches on the clicked id. The login row passes
        // openVip = false, while the VIP row relies on startOneLogin's default for that argument.
        setFragmentClickListeners(
            R.id.rl_go_login,
            R.id.ll_user_agreement,
            R.id.ll_privacy_policy,
            R.id.ll_collect,
            R.id.ll_open_vip,
            R.id.ll_services,
            R.id.ll_setting,
            R.id.tv_beianhao
        ) {view->
            when(view.id) {
                //登录
                R.id.rl_go_login -> viewModel.startOneLogin(requireActivity(), openVip = false)
                //用户协议
                R.id.ll_user_agreement -> {
                    WebActivity.start(
                        mContext,
                        AppConfig.userAgreementUrl,
                        "用户协议"
                    )
                }
                // 隐私政策
                R.id.ll_privacy_policy -> {
                    WebActivity.start(
                        mContext,
                        AppConfig.privacyPolicyUrl,
                        "隐私政策"
                    )
                }
                // 收藏
                R.id.ll_collect ->  goActivity(CollectActivity::class.java)
                // vip
                R.id.ll_open_vip -> viewModel.startOneLogin(requireActivity())
                //客服
                R.id.ll_services -> {
                    val bundle = Bundle().apply {
                        // The tag is set only after kefu info loads successfully; before that it
                        // is null, no number is passed and ServicesActivity shows 暂无.
                        putString(ServicesActivity.EXTRA_QQ, view.tag?.toString())
                    }
                    goActivity(ServicesActivity::class.java,bundle)
                }
                //设置
                R.id.ll_setting ->  goActivity(SettingActivity::class.java)
                //备案号
                R.id.tv_beianhao -> {
                    // Unlike the two agreement pages, this page uses the app name as its title.
                    WebActivity.start(
                        mContext,
                        AppConfig.icpRecordUrl,
                        getString(R.string.app_name)
                    )
                }
            }
        }



    }

    override fun getLayoutId(): Int
        = R.layout.fragment_me

}

/*
 * Shows the VIP purchase screen: plans in a three-column grid, a WeChat/Alipay choice, an
 * agreement checkbox and a countdown to midnight. The view model loads VIP info, and
 * onVipInfoChanged fills the grid, sets which pay methods appear and starts the countdown. Tapping
 * a plan or a pay method updates orderType and payType. The open button first needs the agreement
 * checked, then goes through one-login, whose callbacks or a successful login result call startPay
 * with the current payType and orderType.
 */
package com.example.voicechanger.frags

import app.adapter.VipInfoAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.voicechanger.R
import com.example.voicechanger.activitys.VipActivity
import com.example.voicechanger.beans.PayInfoBean
import com.example.voicechanger.beans.VipInfoBean
import com.example.voicechanger.utils.APPS
import app.config.AppConfig
import app.databinding.Vip2FragmentBinding
import app.extensions.setupAdapter
import app.extensions.setFragmentClickListeners
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.ext.util.countDown
import app.span.UserAgreementSpan
import app.util.PayLauncher
import app.viewmodel.OneLoginViewModel
import app.viewmodel.VipInfoViewModel

/**
 * Description :　VIP
 */
class VipFragment :
    BaseFragment<VipInfoViewModel, Vip2FragmentBinding>() {
    /**
     * Starts empty and is filled by onVipInfoChanged; the countdown writes into its third item.
     */
    private val adapter = VipInfoAdapter(ArrayList())
    private var payType = APPS.WECHAT

    /**
     * Stays 3 until a selected plan overrides it in updatePayInfo.
     */
    private var orderType = 3
    private val oneLoginViewModel: OneLoginViewModel by viewModels()

    /**
     * Kept so onDestroy can cancel the timer.
     */
    private var countdownJob: Job? = null

    override fun getLayoutId(): Int = R.layout.fragment_vip2

    override fun getDelayMillis() = 100L

    override fun lazyLoadData() {
        mViewModel.loadVipInfo()
    }

    /**
     * When WeChat pay is off, Alipay gets the checked background and becomes payType, so payment
     * never defaults to a hidden method.
     */
    private fun onVipInfoChanged(bean: VipInfoBean) {
        adapter.setList(bean.pay)
        mViewBind.llWechat.visibility = if (bean.openwxpay) View.VISIBLE else View.GONE
        mViewBind.llAlipay.visibility = if (bean.openalipay) View.VISIBLE else View.GONE
        if (!bean.openwxpay) {
            mViewBind.llWechat.setBackgroundResource(R.drawable.shape_pay_checkun)
            mViewBind.llAlipay.setBackgroundResource(R.drawable.shape_pay_check)
            payType = APPS.ALIPAY
        }

        // Only selected beans change anything; if several are selected, the last one sets
        // orderType and the button price.
        bean.pay.forEach { payInfoBean -> updatePayInfo(payInfoBean) }


        val now = System.currentTimeMillis()
        val todayTime = TimeUtils.millis2Date(now)
        // Seconds left until the end of the day
        val totalTime =
            (23 - todayTime.hours) * 3600 +
                    (59 - todayTime.minutes) * 60 +
                    (60 - todayTime.seconds)
        // Shows the first value at once, before the first tick. Example: at 22:30:15, 1*3600 +
        // 29*60 + 45 = 5385 seconds.
        updateCountdown(totalTime)

        // Each tick passes the remaining seconds to updateCountdown.
        countdownJob = lifecycleScope.countDown(totalTime, {
            updateCountdown(it)
        })
    }


    /**
     * Marks only the tapped plan as selected, so updatePayInfo moves orderType and the button text
     * to it.
     */
    private fun onPayItemClick(position: Int) {
        adapter.data.forEachIndexed { index, bean ->
            bean.selected = index == position
            updatePayInfo(bean)
        }
        adapter.notifyDataSetChanged()
    }

    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                requireActivity().onBackPressed()
            }

            R.id.ll_wechat -> {
                setPayMethodState(mViewBind.llWechat, mViewBind.llAlipay)
                payType = APPS.WECHAT
            }

            R.id.ll_alipay -> {
                setPayMethodState(mViewBind.llAlipay, mViewBind.llWechat)
                payType = APPS.ALIPAY
            }

            // Payment waits for the agreement; startPay is registered as both the open-VIP and
            // next callback, so either one-login outcome leads to payment.
            R.id.tv_open -> {
                if (!mViewBind.tvUserXieyi.isChecked) {
                    showToast("请点击按钮同意用户协议")
                    return
                }
                val activity = requireActivity()
                oneLoginViewModel.startOneLogin(activity)
                oneLoginViewModel.setFragment(this)
                oneLoginViewModel.setOpenVipCallback(::startPay)
                oneLoginViewModel.setNextCallback(::startPay)
            }
        }
    }

    /**
     * Assumes the radio ImageView is the layout's third child (index 2); if that child is not an
     * ImageView, only the background changes.
     */
    private fun setPayMethodState(checkLl: LinearLayout, unCheckLl: LinearLayout) {
        checkLl.setBackgroundResource(R.drawable.shape_pay_check2)
        val imgCheck = checkLl.getChildAt(2)
        if (imgCheck is ImageView) imgCheck.setImageResource(R.mipmap.ic_radio_check)
        unCheckLl.setBackgroundResource(R.drawable.shape_pay_checkun2)
        val imgUncheck = unCheckLl.getChildAt(2)
        if (imgUncheck is ImageView) imgUncheck.setImageResource(R.mipmap.ic_radio_uncheck)
    }

    private fun updatePayInfo(payInfoBean: PayInfoBean) {
        if (payInfoBean.selected) {
            orderType = payInfoBean.ordertype
            mViewBind.tvOpen.text = "立即开通\t￥${payInfoBean.pirce}"
        }
    }

    /**
     * Uses payType and orderType as they are when called; the host is closed only on success and
     * only when it is a VipActivity.
     */
    private fun startPay() {
        PayLauncher.instance.startPay(payType, orderType)
        PayLauncher.instance.setPayCallback { _, isSuccess ->
            if (isSuccess && requireActivity() is VipActivity) {
                requireActivity().finish()
            }
        }
    }

    private fun initClicks() {
        adapter.setOnItemClickListener { _, _, position ->
            onPayItemClick(position)
        }
        setFragmentClickListeners(
            this,
            R.id.iv_back,
            R.id.ll_wechat,
            R.id.ll_alipay,
            R.id.tv_open,
        ) { onViewClick(it) }
    }

    /**
     * Example: 5385 gives 1 h, 29 min, 45 s, shown as "01:29:45".
     */
    private fun updateCountdown(totalTime: Int) {
        val hours = totalTime / 3600
        val minutes = totalTime % 3600 / 60
        val seconds = totalTime % 3600 % 60

        val times = buildString {
            append(if (hours < 10) "0$hours" else "$hours")
            append(":")
            append(if (minutes < 10) "0$minutes" else "$minutes")
            append(":")
            append(if (seconds < 10) "0$seconds" else "$seconds")
        }
        // Writes into the third plan only if it exists; payload 1 asks the adapter for a partial
        // rebind rather than a full redraw.
        val data = adapter.data.getOrNull(2)
        if (data != null) data.daypirce = times
        adapter.notifyItemChanged(2, 1)
    }

    override fun initListener() {
        // Tied to this fragment's lifecycle, so updates stop when it is destroyed.
        mViewModel.vipInfoLiveData.observe(this, ::onVipInfoChanged)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val bean = AppConfig.kefuInfo
        if (bean != null) {
            // wbzs_open pre-checks the agreement box, so the open button skips the toast.
            if (bean.wbzs_open) mViewBind.tvUserXieyi.isChecked = true
        }

        mViewBind.rvVipInfos.setupAdapter(
            adapter, GridLayoutManager(mContext, 3)
        )
        val titleParams = mViewBind.tvTitle.layoutParams as RelativeLayout.LayoutParams
        // Pushes the title below the status bar.
        titleParams.topMargin = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this)

        // The back button appears only when the fragment is hosted by VipActivity.
        if (requireActivity() is VipActivity) {
            mViewBind.ivBack.visibility = View.VISIBLE
        }
        SpanUtils.with(mViewBind.tvUserXieyi)
            .append("点击按钮即同意").append("《用户协议》")
            .setClickSpan(UserAgreementSpan(mContext)).create()
        // Zero removes the tap highlight behind the agreement link.
        mViewBind.tvUserXieyi.highlightColor = 0
        initClicks()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a login returning RESULT_OK resumes payment.
        if (requestCode == OneLoginViewModel.REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            // A login finished through an activity result resumes the payment started from the
            // open button.
            startPay()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cancelled only here, so the offer timer keeps running while the screen is briefly left.
        countdownJob?.cancel()
        countdownJob = null
        super.onDestroy()
    }

    override fun onPause() {
        // Detaches this fragment from the one-login view model while it is not in the foreground.
        oneLoginViewModel.setFragment(null)
        super.onPause()
    }

    override fun onResume() {
        // Clears the next callback on every resume, so it is set again only by another tap on the
        // open button.
        oneLoginViewModel.setNextCallback(null)
        super.onResume()
    }
}

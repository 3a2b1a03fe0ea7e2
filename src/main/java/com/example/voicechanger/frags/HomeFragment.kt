/*
 * Builds the home screen. Menu buttons open other activities. An overlay switch stores a flag,
 * broadcasts a show or hide request and starts the floating-window service. A custom tab strip
 * paired with a ViewPager2 lists featured example audio by category. initData loads the featured
 * audios and attaches listeners, and initListener turns each observed list into tabs and pages.
 * The stored flag under AppConfig.drawOverlayKey is shared by the switch handler, the permission
 * dialog's dismiss listener and onResume. serviceIntent remembers the started service so onDestroy
 * can stop it.
 */
package com.example.voicechanger.frags

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ExampleAudioPageAdapter
import app.audio.TtsSynthesizer
import app.base.BaseFragment
import app.config.AppConfig
import app.config.UserPrefs
import app.databinding.FragmentHomeBinding
import app.extensions.setFragmentClickListeners
import app.viewmodel.ExampleViewModel
import app.viewmodel.OneLoginViewModel
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.example.voicechanger.R
import com.example.voicechanger.SuspendwindowService
import com.example.voicechanger.TaskWorker
import com.example.voicechanger.activitys.ChangerPlayerActivity
import com.example.voicechanger.activitys.TutorialActivity
import com.example.voicechanger.activitys.VipActivity
import com.example.voicechanger.activitys.VoiceChangerActivity
import com.example.voicechanger.activitys.VoicePackageActivity
import com.example.voicechanger.beans.ExampleAudio
import com.example.voicechanger.widgets.DrawOverlaysOpenDialog
import app.util.PermissionRequester
import razerdp.basepopup.BasePopupWindow
import app.repository.CollectRepository

/**
 * 首页 Fragment，承载变声开关、菜单入口和示例音频。
 */
class HomeFragment : BaseFragment<ExampleViewModel, FragmentHomeBinding>() {

    /**
     * Set only inside onResume's RECORD_AUDIO grant callback; onResume checks it for null to avoid
     * starting the service twice, and stopSuspendService clears it.
     */
    private var serviceIntent: Intent? = null

    private fun populateAudioTabs(list: MutableList<ExampleAudio>) {
        // Each category adds one inflated tab labelled with its tags, and only index 0 starts
        // checked. Every item in the category gets that category's id as tagid and a collect flag
        // that is true only when CollectRepository finds a record whose collectStatus is 1.
        list.forEachIndexed { i, audio ->

            // 创建并添加自定义的布局
            val rb1 = LayoutInflater.from(mContext).inflate(R.layout.rv_item_home_tab, null)
            val rb1Text: CheckedTextView = rb1.findViewById(R.id.rb1)
            rb1Text.text = audio.tags
            rb1Text.isChecked = (i == 0)
            mViewBind.tablayout.addView(rb1)

            audio.list.forEach { data ->
                data.tagid = audio.id
                data.collect = CollectRepository.findCollect(data.tagid, data.id)?.let {
                    it.collectStatus == 1
                } ?: false
            }
        }
        // The adapter shares the OneLoginViewModel with every page.
        mViewBind.viewPager.adapter = ExampleAudioPageAdapter(list, viewModel)
        // ViewPager2 rejects an offscreen limit of 0, so a single category keeps the default; with
        // 4 categories the limit is 3, so all four pages stay created.
        if (list.size > 1) {
            mViewBind.viewPager.offscreenPageLimit = (list.size - 1)
        }
    }

    /**
     * 首页功能菜单跳转。
     */
    private fun onMenuClick(view: View) {
        when (view.id) {
            R.id.iv_open_vip -> goActivity(VipActivity::class.java)
            // 变声器
            R.id.ll_menu_item1 -> goActivity(VoiceChangerActivity::class.java)

            // 文件变声
            R.id.ll_menu_item2 -> goActivity(ChangerPlayerActivity::class.java, Bundle().apply {
                putInt(ChangerPlayerActivity.ARG_TYPE, 2)
            })

            // 使用教程
            R.id.ll_menu_item3 -> goActivity(TutorialActivity::class.java)

            // 变音包
            R.id.ll_menu_item4 -> goActivity(VoicePackageActivity::class.java)
        }
    }

    /**
     * 首页悬浮窗总开关。
     */
    private fun onOverlaySwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Turning the switch on starts the login flow, hands this fragment to the view model and
        // registers the permission dialog as the step that follows. Turning it off skips all
        // three.
        if (isChecked) {
            viewModel.startOneLogin(requireActivity())
            viewModel.setFragment(this)
            viewModel.setNextCallback {
                showOverlayPermissionDialog()
            }
        }
        // The flag is stored for both on and off. The broadcast carries arg_show so a receiver can
        // show or hide the floating window, and it is skipped when the fragment has no context.
        SPUtils.getInstance().put(AppConfig.drawOverlayKey, isChecked)
        context?.let { ctx ->
            Intent().apply {
                action = "action_float_window"
                putExtra("arg_show", isChecked)
            }.also {
                ctx.sendBroadcast(it)
            }
        }
    }

    /**
     * 绑定首页控件监听。
     */
    private fun setupListeners() {
        setFragmentClickListeners(
            this,
            arrayOf(
                R.id.ll_menu_item1,
                R.id.ll_menu_item2,
                R.id.ll_menu_item3,
                R.id.ll_menu_item4,
                R.id.iv_open_vip
            )
        ) { view ->
            onMenuClick(view)
        }
        // onResume also sets isChecked, so a change made there runs this handler too.
        mViewBind.overlaySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onOverlaySwitchChanged(buttonView, isChecked)
        }
        mViewBind.tablayout.configTabLayoutConfig {
            // The tab views are custom layouts, so the checked look is moved by hand from the old
            // tab to the new one.
            this.setTabSelectChangeListener { fromView, selectViewList, reselect, fromUser ->
                val toView = selectViewList.first()
                if (!reselect) {
                    fromView?.findViewById<CheckedTextView>(R.id.rb1)?.isChecked = false
                    toView.findViewById<CheckedTextView>(R.id.rb1).isChecked = true
                }
            }
            // A reselected tab leaves the pager where it is.
            this.setTabPageSelectChangeListener { fromIndex, selectIndexList, reselect, fromUser ->
                val index = selectIndexList.first()
                if (!reselect) {
                    mViewBind.viewPager.currentItem = index
                }
            }
        }
        // Swiping the pager selects the matching tab, keeping both in step in each direction.
        mViewBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mViewBind.tablayout.setCurrentItem(position)
            }
        })
    }

    override fun initListener() {
        mViewModel.featuredAudios.observe(this) { list ->
            populateAudioTabs(list)
        }
    }

    /**
     * Does nothing below API 23 or when overlay permission is already granted. Dismissing the
     * dialog stores the flag as true whatever the user chose, so the next onResume turns the
     * switch on once permission exists.
     */
    private fun showOverlayPermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.isGrantedDrawOverlays()) {
                DrawOverlaysOpenDialog(requireActivity()).apply {
                    setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            SPUtils.getInstance().put(AppConfig.drawOverlayKey, true)
                        }
                    })
                }.showSafely()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On a successful return from login, the overlay permission is checked again.
        if (requestCode == OneLoginViewModel.REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            showOverlayPermissionDialog()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clearing the field lets a later onResume start the service again.
     */
    private fun stopSuspendService() {
        serviceIntent?.let {
            mContext.stopService(it)
        }
        serviceIntent = null
    }

    override fun onDestroy() {
        // The TaskWorker and TTS singletons are released before the service is stopped and before
        // the base class tears down.
        TaskWorker.release(requireContext())

        TtsSynthesizer.getInstance().release()

        stopSuspendService()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The switch is on only when overlay permission is granted and the flag is set; a
            // stored true with revoked permission shows it off.
            val overlayOn = (PermissionUtils.isGrantedDrawOverlays() && SPUtils.getInstance().getBoolean(AppConfig.drawOverlayKey))
            mViewBind.overlaySwitch.isChecked = overlayOn
            // The service starts at most once per fragment instance, only for VIP users, and only
            // after RECORD_AUDIO is granted. A denial shows a toast and leaves serviceIntent null,
            // so the next resume asks again.
            if (overlayOn) if (serviceIntent == null) {
                if (UserPrefs.isVip) {
                    PermissionRequester.requestPermissions(
                        requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO),
                        onGranted = { first, all ->
                            serviceIntent = Intent(mContext, SuspendwindowService::class.java).apply {
                                putExtra("show", true)
                            }
                            mContext.startService(serviceIntent)
                        },
                        onDenied = { first, denied ->
                            showToast("请打开录音权限")
                        }
                    )
                }
            }
        } else {
            // Below API 23 the switch is hidden instead.
            mViewBind.overlaySwitch.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared on every start, so TaskWorker is released once each time it has been
        // set.
        if (AppConfig.serviceAvailable) {
            TaskWorker.release(requireContext())
        }
        AppConfig.serviceAvailable = false
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A null kefuInfo or a wbzs_open that is not true hides both layouts.
        mViewBind.wbzsLayout.visibility =
            if (AppConfig.kefuInfo?.wbzs_open == true) View.VISIBLE else View.GONE
        mViewBind.wbzsExtraLayout.visibility =
            if (AppConfig.kefuInfo?.wbzs_open != true) View.GONE else View.VISIBLE
        mViewModel.loadFeaturedAudios()
        setupListeners()
    }

    /**
     * Scoped to this fragment and separate from the ExampleViewModel behind mViewModel; it drives
     * login and the overlay follow-up.
     */
    private val viewModel: OneLoginViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_home
}

/*
 * Startup screen that gates on privacy consent, loads customer-service info, and then moves to
 * MainActivity. Without the stored consent flag, a PrivacyPolicyDialog is shown, and loading
 * starts only from its agree callback. The kefuInfo state is observed, and each outcome passed to
 * parseState leads to the same navigation step.
 */
package com.example.voicechanger.activitys

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.example.voicechanger.MainActivity
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import com.example.voicechanger.beans.KefuInfoBean
import com.example.voicechanger.widgets.PrivacyPolicyDialog
import app.config.AppConfig
import app.databinding.SplashBinding
import me.hgj.jetpackmvvm.ext.parseState
import app.viewmodel.KefuViewModel
import me.hgj.jetpackmvvm.state.ResultState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<KefuViewModel, SplashBinding>() {

    /**
     * True only when consent was given through the dialog during this launch. Users who agreed
     * earlier keep false and get the delayed path.
     */
    private var agreedPrivacy = false

    override fun getLayoutId() = R.layout.activity_splash

    override fun initData(savedInstanceState: Bundle?) {
        if (!SPUtils.getInstance().getBoolean(AppConfig.agreeSpKey, false)) {
            PrivacyPolicyDialog(this).apply {
                setAgreeCallback {
                    agreedPrivacy = true
                    this@SplashActivity.mViewModel.loadKefuInfo()
                }
            }.showSafely()
        } else {
            mViewModel.loadKefuInfo()
        }
    }

    override fun initListener() {
        mViewModel.kefuInfo.observe(this) { state ->
            handleKefuState(state)
        }
    }

    private fun handleKefuState(resultState: ResultState<KefuInfoBean>) {
        parseState(this, resultState, {
            // Only a successful load stores the info in AppConfig. The other handlers navigate
            // without setting it.
            AppConfig.kefuInfo = it
            checkAgreementAndGo()
        }, {
            checkAgreementAndGo()
        }) {
            checkAgreementAndGo()
        }
    }

    private fun checkAgreementAndGo() {
        if (agreedPrivacy) {
            goActivity(MainActivity::class.java)
            finish()
        } else {
            lifecycleScope.launch {
                // The delay runs in lifecycleScope, so if the activity is destroyed first the
                // launch is cancelled and no navigation happens.
                delay(500)
                goActivity(MainActivity::class.java)
                finish()
            }
        }
    }

}

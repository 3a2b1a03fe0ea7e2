/*
 * Shows the customer-service screen with a QQ contact number taken from the launching intent under
 * EXTRA_QQ.
 */
package com.example.voicechanger.activitys

import android.os.Bundle
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.databinding.ActivityServicesBinding

class ServicesActivity : BaseActivity<BaseViewModel, ActivityServicesBinding>() {

    companion object {
        const val EXTRA_QQ = "arg_qq"
    }

    override fun getLayoutId() = R.layout.activity_services

    override fun initData(savedInstanceState: Bundle?) {
        setTitleText("联系客服")
        val qq = intent?.getStringExtra(EXTRA_QQ)
        // A missing or empty extra shows "暂无". For example, "12345" shows "QQ:12345".
        mViewBind.tvQq.text = "QQ:${qq.takeIf { !it.isNullOrEmpty() } ?: "暂无"}"
    }
}

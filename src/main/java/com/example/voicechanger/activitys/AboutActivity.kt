package com.example.voicechanger.activitys

import android.os.Bundle
import app.databinding.AboutActivityBinding
import com.blankj.utilcode.util.AppUtils
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** About: the app's version. */
class AboutActivity : BaseActivity<BaseViewModel, AboutActivityBinding>() {

    override fun getLayoutId() = R.layout.activity_about

    override fun initData(savedInstanceState: Bundle?) {
        setTitleText("关于我们")
        mViewBind.version.text = "版本号：${AppUtils.getAppVersionName()}"
    }
}

/*
 * Shows the usage tutorial screen. It inflates activity_tutorial and sets the title, with no
 * listeners or view-model work of its own.
 */
package com.example.voicechanger.activitys

import android.os.Bundle
import app.databinding.TutorialBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity

class TutorialActivity : BaseActivity<BaseViewModel, TutorialBinding>() {

    override fun getLayoutId() = R.layout.activity_tutorial

    override fun initData(savedInstanceState: Bundle?) {
        setTitleText("使用教程")
    }
}

package com.example.voicechanger.activitys

import android.os.Bundle
import app.databinding.TutorialBinding
import common.BaseViewModel
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity

class TutorialActivity : BaseActivity<BaseViewModel, TutorialBinding>() {

    override fun x0() = R.layout.activity_tutorial

    override fun w0(savedInstanceState: Bundle?) {
        setTitleText("使用教程")
    }
}

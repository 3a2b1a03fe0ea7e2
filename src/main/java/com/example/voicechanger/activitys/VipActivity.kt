package com.example.voicechanger.activitys

import android.os.Bundle
import app.databinding.VipBinding
import common.BaseViewModel
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import com.example.voicechanger.frags.VipFragment

class VipActivity : BaseActivity<BaseViewModel, VipBinding>() {

    var checked = false

    override fun x0() = R.layout.activity_vip

    override fun w0(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.o()
                .Q(true)
                .C(R.id.fragment_container_view, VipFragment())
                .q()
        }
    }

}

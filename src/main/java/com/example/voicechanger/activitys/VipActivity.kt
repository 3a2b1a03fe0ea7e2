/*
 * Hosts VipFragment in fragment_container_view. The screen's content and behaviour come from that
 * fragment.
 */
package com.example.voicechanger.activitys

import android.os.Bundle
import app.databinding.VipBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import com.example.voicechanger.frags.VipFragment

class VipActivity : BaseActivity<BaseViewModel, VipBinding>() {

    var checked = false

    override fun getLayoutId() = R.layout.activity_vip

    override fun initData(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores VipFragment itself. Replacing it again
        // would discard the restored instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.fragment_container_view, VipFragment())
                .commit()
        }
    }

}

/*
 * Settings screen with four clickable rows. Update check shows a fixed toast, "about" opens
 * AboutActivity, and both ll_out and ll_zhuxiao clear the stored user data and open the main and
 * login screens.
 */
package com.example.voicechanger.activitys

import android.graphics.Color
import android.os.Bundle
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.config.UserPrefs
import app.databinding.SettingBinding
import app.extensions.setActivityClickListeners
import com.example.voicechanger.MainActivity
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import com.example.voicechanger.login.LoginActivity

class SettingActivity : BaseActivity<BaseViewModel, SettingBinding>() {

    override fun getLayoutId() = R.layout.activity_setting

    override fun initData(savedInstanceState: Bundle?) {
        setTitleText("设置")
        setToolbarColor(Color.WHITE)
        setActivityClickListeners(
            this,
            R.id.ll_check_update,
            R.id.ll_about,
            R.id.ll_out,
            R.id.ll_zhuxiao
        ) { v ->
            when (v.id) {
                R.id.ll_check_update -> {
                    // No version lookup is made here. The toast is shown every time.
                    showToast("已经是最新版本")
                }

                R.id.ll_about -> goActivity(AboutActivity::class.java)

                // Both rows take the same path: UserPrefs.reset() runs before any navigation, then
                // MainActivity and LoginActivity are started in that order.
                R.id.ll_out, R.id.ll_zhuxiao -> {
                    UserPrefs.reset()
                    goActivity(MainActivity::class.java)
                    goActivity(LoginActivity::class.java)
                }

            }
        }
    }
}

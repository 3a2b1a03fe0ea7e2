/*
 * Adds shared behaviour for the app's activities on top of BaseVmVbActivity. During init it sets
 * up the toolbar and status bar. It has helpers that start activities with optional extras,
 * directly or through a result launcher, and helpers to set the title, set the toolbar colour and
 * show a toast. It also shows and dismisses a loading dialog. The toolbar field is filled only in
 * init, so setToolbarColor works only after init has found a toolbar. Subclasses can skip bar
 * setup by overriding isToolbarEnabled, or restyle the bar by overriding createImmersionBar.
 */
package com.example.voicechanger.base

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.voicechanger.R
import com.gyf.immersionbar.ImmersionBar
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.dialog.LoadingDialogUtils
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {

    /**
     * This stays null when toolbars are disabled or the layout has no view with id_toolbar, and
     * then setToolbarColor does nothing.
     */
    private var toolbar: Toolbar? = null


    /**
     * This only dismisses the loading dialog.
     */
    override fun dismissLoading() {
        LoadingDialogUtils.dismissLoadingDialog(this)
    }

    open fun goActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, cls)
        // A null bundle leaves the Intent without extras.
        bundle?.run { intent.putExtras(bundle) }
        startActivity(intent)
    }

    open fun goActivity(cls: Class<*>, launcher: ActivityResultLauncher<Intent>, bundle: Bundle? = null) {
        val intent = Intent(this, cls)
        bundle?.run { intent.putExtras(bundle) }
        launcher.launch(intent)
    }


    open fun createImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this)

            // 状态栏字体是深色
            .statusBarDarkFont(true, 0.2f)
    }

    open val isToolbarEnabled: Boolean
        get() = true

    /**
     * Bar and toolbar setup happens before super.init, and only when isToolbarEnabled is true.
     */
    override fun init(savedInstanceState: Bundle?) {
        if (isToolbarEnabled) {
            val immersionBar = createImmersionBar()
            val toolbar: Toolbar? = findViewById(R.id.id_toolbar)
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener { onBackPressed() }
                // Passing the toolbar to titleBar lets ImmersionBar adjust it for the status bar
                // height.
                immersionBar.titleBar(toolbar)
            }
            this.toolbar = toolbar
            immersionBar.init()
        }
        super.init(savedInstanceState)
    }

    override fun initListener() {

    }

    fun setToolbarColor(@ColorInt color: Int) {
        toolbar?.setBackgroundColor(color)
    }

    fun setTitleText(text: CharSequence) {
        // findViewById gives null when the layout lacks tv_title_text, and the title is then
        // skipped without error.
        val titleView = findViewById<TextView>(R.id.tv_title_text)
        if (titleView != null) {
            titleView.text = text
        }
    }


    fun showToast(text: CharSequence) {
        ToastUtils.showShort(text)
    }



    override fun onDestroy() {
        // The soft keyboard is hidden for this window before teardown continues in super.
        KeyboardUtils.hideSoftInput(window)
        super.onDestroy()
    }

    override fun showLoading(message: String) {
        LoadingDialogUtils.showLoadingDialog(this)
    }
}

package com.example.voicechanger.base

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

abstract class BaseDialog(context: Context) : BasePopupWindow(context) {

    /**
     * This runs before subclass property initializers, so getLayoutId must not read subclass
     * fields.
     */
    init {
        setContentView(getLayoutId())
    }

    /**
     * Throws ClassCastException unless the owner is an AppCompatActivity. The view model is scoped
     * to that activity and shared with it.
     */
    inline fun <reified VM : BaseViewModel> getViewModel(): VM {
        return ViewModelProvider(context as AppCompatActivity).get(VM::class.java)
    }


    /**
     * setCancelable() resets the flag to false each time. initView runs afterwards, so it can call
     * setCancelable(true).
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setCancelable()
        initView()
    }

    /**
     * Show and dismiss animations fade and scale from and to the centre, both in 200 ms.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN).withScale(ScaleConfig.CENTER)
            .toShow().apply {
                duration = 200
            }
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT).withScale(ScaleConfig.CENTER)
            .toDismiss().apply {
                duration = 200
            }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * The same flag is passed to both setOutSideDismiss and setBackPressEnable.
     */
    fun setCancelable(value: Boolean = false) {
        setOutSideDismiss(value)
        setBackPressEnable(value)
    }

    fun setOnClickListeners(viewIds: IntArray, onClick: View.OnClickListener) {
        viewIds.forEach {
            this.findViewById<View>(it).setOnClickListener(onClick)
        }
    }

    /**
     * 未显示时显示弹窗
     */
    open fun showSafely() {
        // Runs only while isShowing is false.
        if (!this.isShowing) {
            this.showPopupWindow()
        }
    }


    /**
     * 未显示时以 anchorView 显示弹窗
     */
    open fun showAnchored(anchorView: View) {
        if (!this.isShowing) {
            this.showPopupWindow(anchorView)
        }
    }


    /**
     * super.dismiss() runs only when isShowing is true; otherwise the call does nothing.
     */
    override fun dismiss() {
        if (this.isShowing) {
            super.dismiss()
        }
    }
}

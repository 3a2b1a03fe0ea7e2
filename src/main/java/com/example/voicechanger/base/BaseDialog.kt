package com.example.voicechanger.base

import viewmodel.BaseViewModel
import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import animation.AnimationHelper
import animation.AnimationType
import razerdp.basepopup.BasePopupWindow

abstract class BaseDialog(context: Context) : BasePopupWindow(context) {

    /**
     * This runs before subclass property initializers, so getLayoutId must not read subclass
     * fields.
     */
    init {
        M0(getLayoutId())
    }

    /**
     * Throws ClassCastException unless the owner is an AppCompatActivity. The view model is scoped
     * to that activity and shared with it.
     */
    inline fun <reified VM : BaseViewModel> getViewModel(): VM {
        val owner = p()
        return ViewModelProvider(owner as AppCompatActivity).get(VM::class.java)
    }


    /**
     * setCancelable() resets the flag to false each time. initView runs afterwards, so it can call
     * setCancelable(true).
     */
    override fun t0(contentView: View) {
        super.t0(contentView)
        setCancelable()
        initView()
    }

    /**
     * Show and dismiss animations both last 200 ms.
     */
    override fun c0(): Animation? {
        return AnimationHelper.asAnimation()
            .withPreset(AnimationType.SHOW)
            .toShow().apply {
                duration = 200
            }
    }

    override fun g0(): Animation? {
        return AnimationHelper.asAnimation()
            .withPreset(AnimationType.DISMISS)
            .toDismiss().apply {
                duration = 200
            }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * The same flag is passed to both r1 and D0.
     */
    fun setCancelable(value: Boolean = false) {
        r1(value)
        D0(value)
    }

    fun setOnClickListeners(viewIds: IntArray, onClick: View.OnClickListener) {
        viewIds.forEach {
            this.n(it).setOnClickListener(onClick)
        }
    }

    /**
     * 未显示时显示弹窗
     */
    open fun dismissSafely() {
        // Runs only while R() is false.
        if (!this.R()) {
            this.M1()
        }
    }


    /**
     * 未显示时以 anchorView 显示弹窗
     */
    open fun showAnchored(anchorView: View) {
        if (!this.R()) {
            this.O1(anchorView)
        }
    }


    /**
     * super.k() runs only when R() is true; otherwise the call does nothing.
     */
    override fun k() {
        if (this.R()) {
            super.k()
        }
    }
}

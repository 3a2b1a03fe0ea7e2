/*
 * Two-button confirmation dialog. The left button only dismisses it, and the right button
 * dismisses it and then runs the callback from setRightClick, if one was set. Calling
 * setRightClick again replaces the earlier callback.
 */
package com.example.voicechanger.widgets

import android.content.Context
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseDialog

class TipsDialog(context: Context) : BaseDialog(context) {

    private var rightClickCallback: (() -> Unit)? = null

    override fun initView() {
        setOnClickListeners(intArrayOf(R.id.tv_left, R.id.tv_right)) {
            when(it.id) {
                R.id.tv_left -> { dismiss() }
                R.id.tv_right -> {
                    dismiss()
                    rightClickCallback?.invoke()
                }
            }
        }
    }

    fun setRightClick(rightClick: () -> Unit){
        this.rightClickCallback = rightClick
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_tips
    }
}

/*
 * Takes over a touch gesture when its first move lands outside a chosen child view, and leaves
 * gestures that begin moving inside that child to the child. Until setMoveChildView is called,
 * every move is passed down. The check runs once per gesture: ACTION_DOWN re-arms it, and the
 * first ACTION_MOVE either intercepts or disarms it, so later moves in that gesture pass straight
 * through.
 */
package com.example.voicechanger.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class DraggerbleFrameLayout : FrameLayout {

    private var moveChildView: View? = null
    /**
     * True from ACTION_DOWN until the first move of the gesture has been checked.
     */
    private var interceptArmed = true

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1
    ) : super(context, attrs, defStyleAttr)

    // 拖动区域
    fun setMoveChildView(childView: View) {
        this.moveChildView = childView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                interceptArmed = true
            }
            MotionEvent.ACTION_MOVE -> {
                // 控制子子view拦截触摸事件
                if (interceptArmed && moveChildView != null) {
                    val isPointIsInside =
                        isPointInside(moveChildView!!, ev.rawX.toInt(), ev.rawY.toInt())
                    if (!isPointIsInside) { // 在区域之外，将触摸交给DraggerbleFrameLayout处理
                        return true
                    }
                }
                interceptArmed = false
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun isPointInside(view: View, rawX: Int, rawY: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        // Both ranges include their ends, so a point on the edge counts as inside; with left 100
        // and width 50, x from 100 through 150 is inside.
        return rawX in left..right && rawY in top..bottom
    }

    companion object {
        const val TAG = "DraggerbleFrameLayout"
    }
}

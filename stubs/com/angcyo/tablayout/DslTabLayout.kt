// Stand-in for DslTabLayout (com.angcyo.tablayout, not served): a horizontal strip whose child
// views are the tabs; one is selected at a time, by a tap or by setCurrentItem.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val config = DslTabLayoutConfig()
    var currentItemIndex = -1
        private set

    fun configTabLayoutConfig(block: DslTabLayoutConfig.() -> Unit) = config.block()

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        child.setOnClickListener { setCurrentItem(indexOfChild(it), fromUser = true) }
    }

    /** Selects the tab at [index] and tells the listeners (reselect when it was already selected). */
    fun setCurrentItem(index: Int, fromUser: Boolean = false) {
        if (index !in 0 until childCount) return
        val from = currentItemIndex
        currentItemIndex = index
        val reselect = from == index
        config.onSelectViewChange?.invoke(getChildAt(from), listOf(getChildAt(index)), reselect, fromUser)
        config.onSelectIndexChange?.invoke(from, listOf(index), reselect, fromUser)
    }
}

class DslTabLayoutConfig {
    var onSelectViewChange: ((View?, List<View>, Boolean, Boolean) -> Unit)? = null
    var onSelectIndexChange: ((Int, List<Int>, Boolean, Boolean) -> Unit)? = null

    /** (fromView, selectViewList, reselect, fromUser) */
    fun setTabSelectChangeListener(listener: (View?, List<View>, Boolean, Boolean) -> Unit) {
        onSelectViewChange = listener
    }

    /** (fromIndex, selectIndexList, reselect, fromUser) */
    fun setTabPageSelectChangeListener(listener: (Int, List<Int>, Boolean, Boolean) -> Unit) {
        onSelectIndexChange = listener
    }
}

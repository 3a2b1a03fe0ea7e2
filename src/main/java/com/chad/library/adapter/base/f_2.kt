package com.chad.library.adapter.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import entity.SectionItem

abstract class f_2<T : SectionItem, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes layoutResId: Int, list: MutableList<T>? = null
) : BaseMultiItemQuickAdapter<T, VH>(list) {

    @JvmField
    val G: Int = layoutResId

    init {
        // -99 is the view type bound through B1 and C1; w0 and both onBindViewHolder overrides
        // test the same value, so all four must change together.
        addItemType(-99, layoutResId)
    }

    constructor(
        @LayoutRes layoutResId: Int,
        @LayoutRes footerLayoutResId: Int,
        list: MutableList<T>? = null
    ) : this(layoutResId, list = list) {
        D1(footerLayoutResId)
    }

    fun D1(@LayoutRes layoutResId: Int) {
        // -100 is registered like -99 above, but no branch here binds it, so holders of that type
        // go to the superclass.
        addItemType(-100, layoutResId)
    }

    abstract fun B1(holder: VH, item: T)

    open fun C1(helper: VH, item: T, payloads: MutableList<Any>) {
        // Override this method if you want to use payload.
    }

    override fun isFixedViewType(viewType: Int): Boolean {
        return super.isFixedViewType(viewType) || viewType == -99
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == -99) {
            // The position is offset by a0() before lookup; every -99 row is bound by B1.
            B1(holder, getItem(position - headerLayoutCount) as T)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so it takes the two-argument path instead of
        // C1.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder.itemViewType == -99) {
                C1(holder, getItem(position - headerLayoutCount) as T, payloads)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

}

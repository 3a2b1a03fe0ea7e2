package com.chad.library.adapter.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseSectionQuickAdapter<T : SectionEntity, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes layoutResId: Int, list: MutableList<T>? = null
) : BaseMultiItemQuickAdapter<T, VH>(list) {

    @JvmField
    val sectionHeadResId: Int = layoutResId

    init {
        addItemType(SectionEntity.HEADER_TYPE, layoutResId)
    }

    constructor(
        @LayoutRes layoutResId: Int,
        @LayoutRes normalLayoutResId: Int,
        list: MutableList<T>? = null
    ) : this(layoutResId, list = list) {
        setNormalLayout(normalLayoutResId)
    }

    fun setNormalLayout(@LayoutRes layoutResId: Int) {
        // No branch here binds NORMAL_TYPE, so holders of that type go to the superclass.
        addItemType(SectionEntity.NORMAL_TYPE, layoutResId)
    }

    abstract fun convertHeader(holder: VH, item: T)

    open fun convertHeader(helper: VH, item: T, payloads: MutableList<Any>) {
        // Override this method if you want to use payload.
    }

    override fun isFixedViewType(viewType: Int): Boolean {
        return super.isFixedViewType(viewType) || viewType == SectionEntity.HEADER_TYPE
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == SectionEntity.HEADER_TYPE) {
            // The position is offset by the header count before lookup; every header row is bound
            // by convertHeader.
            convertHeader(holder, getItem(position - headerLayoutCount) as T)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so it takes the two-argument path instead of
        // convertHeader with payloads.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder.itemViewType == SectionEntity.HEADER_TYPE) {
                convertHeader(holder, getItem(position - headerLayoutCount) as T, payloads)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

}

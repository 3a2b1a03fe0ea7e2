/*
 * Binds each CollectAudioEntity in the list to an rv_item_collect_float row and shows only its
 * title.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.voicechanger.R
import entity.CollectAudioEntity

class CollectFloatAdapter(data: MutableList<CollectAudioEntity>) :
    BaseQuickAdapter<CollectAudioEntity, BaseViewHolder>(R.layout.rv_item_collect_float, data) {
    /**
     * Runs each time a row is bound to a reused holder, so the title replaces the previous item's
     * text.
     */
    override fun convert(holder: BaseViewHolder, item: CollectAudioEntity) {
        //通过 BaseViewHolder 来设置需要的数据
        holder.setText(R.id.tv_text, item.title)

    }
}

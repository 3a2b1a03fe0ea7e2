/*
 * Binds each sound effect to one row showing its name and icon, and shows the check mark only when
 * that item's checked flag is set.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.voicechanger.R
import com.example.voicechanger.beans.SoundEffectsBean

class SoundEffectsAdapter(data: MutableList<SoundEffectsBean>):
    BaseQuickAdapter<SoundEffectsBean, BaseViewHolder>(R.layout.rv_item_sound_effects_txt, data) {

    override fun convert(holder: BaseViewHolder, item: SoundEffectsBean) {
        // 菜单标签
        holder.setText(R.id.tv_title, item.name)
        // 菜单图标
        holder.setImageResource(R.id.iv_icon, item.iconResID)
        holder.setVisible(R.id.iv_checked, item.checked)
    }

}

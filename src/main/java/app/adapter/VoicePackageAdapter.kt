/*
 * Binds each voice package group to a row with its tag text, the number of entries in its list,
 * and an icon loaded from item.icon through the loadImage extension.
 */
package app.adapter

import android.widget.ImageView
import app.image.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.voicechanger.R
import com.example.voicechanger.beans.VoicePackageBean

class VoicePackageAdapter(data: MutableList<VoicePackageBean>) :
    BaseQuickAdapter<VoicePackageBean, BaseViewHolder>(R.layout.rv_item_voice_package, data) {

    override fun convert(holder: BaseViewHolder, item: VoicePackageBean) {
        // 分组标签
        holder.setText(R.id.tv_title, item.tags)
        // 包含资源
        holder.setText(R.id.tv_count, item.list.size.toString())

        // 分组图标
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        // Called on every bind, so a recycled row asks for this group's icon instead of keeping
        // the one it showed before.
        ivImage.loadImage(item.icon)
    }
}

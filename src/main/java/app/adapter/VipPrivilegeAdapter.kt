/*
 * Binds each privilege entry to one row, setting only its icon resource and its name; the item has
 * no selection state.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.voicechanger.R
import com.example.voicechanger.beans.MenuBean

class VipPrivilegeAdapter(data: MutableList<MenuBean>) :
    BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.rv_item_vip_privilege, data) {

    override fun convert(holder: BaseViewHolder, item: MenuBean) {
        // 菜单图标
        holder.setImageResource(R.id.iv_icon, item.iconResID)
        // 菜单标签
        holder.setText(R.id.tv_name, item.name)
    }

}

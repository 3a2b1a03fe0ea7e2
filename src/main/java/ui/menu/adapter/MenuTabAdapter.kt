/*
 * Binds each MenuBean to a tab row, showing its name and checked state in a CheckedTextView.
 */
package ui.menu.adapter

import android.widget.CheckedTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.voicechanger.R
import com.example.voicechanger.beans.MenuBean

class MenuTabAdapter(data: MutableList<MenuBean>) :
    BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.rv_item_home_tab, data) {

    override fun convert(holder: BaseViewHolder, item: MenuBean) {
        val view = holder.getView<CheckedTextView>(R.id.rb1)
        // Set on every bind, because recycled views would otherwise keep the previous item's
        // checked state.
        view.isChecked = item.checked
        view.text = item.name
    }

}

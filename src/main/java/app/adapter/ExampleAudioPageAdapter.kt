/*
 * Binds each pager page to a nested RecyclerView that shows that page's audio list through
 * ExampleAudioAdapter, passing along the shared OneLoginViewModel.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.OneLoginViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.voicechanger.R
import com.example.voicechanger.beans.ExampleAudio

class ExampleAudioPageAdapter(data: MutableList<ExampleAudio>, var mOneLoginViewModel: OneLoginViewModel) :
    BaseQuickAdapter<ExampleAudio, BaseViewHolder>(R.layout.vp2_item_home,data) {


    override fun convert(holder: BaseViewHolder, item: ExampleAudio) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_item)

        // If no entry is checked, the first one is marked checked, which changes the data itself;
        // an empty list is left as it is.
        var checkedExist = item.list.find { it.checked }

        if (checkedExist == null) {
            item.list.getOrNull(0)?.checked = true
        }

        // A new inner adapter is built on every bind and is given this page's
        // bindingAdapterPosition as its page index.
        val adapter = ExampleAudioAdapter(
            holder.bindingAdapterPosition,
            item.list,
            mOneLoginViewModel
        )

        adapter.setOnItemClickListener { _, _, _ ->

        }

        adapter.setOnItemChildClickListener { _, _, _ ->

        }

        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
    }
}

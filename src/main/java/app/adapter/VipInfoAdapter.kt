/*
 * Binds each membership plan to a card with its name, price, struck-through original price and a
 * per-day price line, styled by whether the plan is selected. A full bind through the two-argument
 * convert sets all of these. A bind with payloads rewrites only the per-day text, so a caller can
 * refresh that line without restyling the card.
 */
package app.adapter

import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.voicechanger.R
import com.example.voicechanger.beans.PayInfoBean

class VipInfoAdapter(data: MutableList<PayInfoBean>):
    BaseQuickAdapter<PayInfoBean, BaseViewHolder>(R.layout.rv_item_vip_info, data) {

    override fun convert(
        holder: BaseViewHolder,
        item: PayInfoBean,
        payloads: List<Any>
    ) {
        // Any non-empty payload list counts as a price refresh, whatever it holds; the name,
        // colors and backgrounds stay as they were last bound.
        if(payloads.isNotEmpty()){
            // 仅设置 价格信息
            holder.setText(R.id.tv_dayprice, "限时${item.daypirce}")
        }
    }

    override fun convert(holder: BaseViewHolder, item: PayInfoBean) {
        // 套餐名称
        holder.setText(R.id.tv_name, item.name)

        // 套餐 通用折合每天仅X元
        val tvDayPrice = holder.getView<TextView>(R.id.tv_dayprice)
        // A value containing a colon, for example "12:30", becomes "限时12:30"; any other value, for
        // example "0.5", becomes "每天仅0.5元".
        tvDayPrice.text = if(item.daypirce.contains(":")) "限时${item.daypirce}" else "每天仅${item.daypirce}元"

        // 最后一项 每日价格字体加大
        val fontSp = when (holder.bindingAdapterPosition == itemCount - 1) {
            true -> 14F
            else -> 11F
        }
        // With 4 plans, only position 3 (itemCount - 1) gets 14sp and positions 0–2 get 11sp. The
        // size is set on every bind, so a recycled card does not keep the larger size.
        tvDayPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSp)

        // 套餐金额
        SpanUtils.with(holder.getView<TextView>(R.id.tv_price))
            .append("￥")
            .setFontSize(12, true)
            .append(item.pirce)
            .create()

        // 原价 删除线
        SpanUtils.with(holder.getView<TextView>(R.id.tv_orgprice))
            .append("原价:￥${item.orgpirce}")
            .setStrikethrough()
            .create()

        // Both branches set the same views, so a recycled card never keeps the colors or
        // backgrounds from the plan it showed before.
        if(item.selected){
            // 选中标签背景
            holder.setBackgroundResource(R.id.ll_content, R.drawable.shape_vip_info_check_bg)
            // 套餐名称
            holder.setTextColor(R.id.tv_name, Color.WHITE)
            // 套餐金额
            holder.setTextColor(R.id.tv_price, Color.WHITE)
            // 删除线 原价
            holder.setTextColor(R.id.tv_orgprice, Color.WHITE)
            // 每天折合价格
            holder.setTextColor(R.id.tv_dayprice, Color.WHITE)
            // 限时标签背景
            holder.setBackgroundResource(R.id.tv_dayprice, R.drawable.shape_vip_info_default_bottombg2)
        }else{
            // 未选中标签背景
            holder.setBackgroundResource(R.id.ll_content,R.drawable.shape_vip_info_default_bg)
            // 套餐名称
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_191921))
            // 套餐金额
            holder.setTextColor(R.id.tv_price, ContextCompat.getColor(context, R.color.color_191921))
            // 删除线 原价
            holder.setTextColor(R.id.tv_orgprice, ContextCompat.getColor(context, R.color.color_9D9DA6))
            // 每天折合价格
            holder.setTextColor(R.id.tv_dayprice, ContextCompat.getColor(context, R.color.color_8C643E))
            // 限时标签背景
            holder.setBackgroundResource(R.id.tv_dayprice,R.drawable.shape_vip_info_default_bottombg)
        }
    }

}

/*
 * Robolectric tests that build view holders for the app's list adapters and for WanliuDialog, then
 * check what they show. bind inflates a holder for the item type at a position and binds it, as a
 * RecyclerView would. The parent carries the app theme so the layouts can resolve their theme
 * attributes. The dialog test drives the main looper by hand to step its countdown.
 */
package app.adapter

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.voicechanger.R
import com.example.voicechanger.beans.MenuBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ui.menu.adapter.MenuTabAdapter
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lansalix.recogni.widget.WanliuDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdaptersTest {
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MyApp))

    /**
     * Uses the adapter's own view type, so header and row positions get different layouts.
     */
    private fun <T> bind(adapter: BaseQuickAdapter<T, BaseViewHolder>, position: Int): BaseViewHolder =
        adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }

    @Test
    fun menuAndPrivilegeRowsShowTheirItems() {
        // The MenuBean built with true as its third argument must show as a checked tab.
        val tab = bind(MenuTabAdapter(mutableListOf(MenuBean(0, "VIP", true))), 0).getView<CheckedTextView>(R.id.rb1)
        assertEquals("VIP", tab.text.toString())
        assertTrue(tab.isChecked)
        val row = bind(VipPrivilegeAdapter(mutableListOf(MenuBean(R.drawable.ic_volume_1, "无限次"))), 0)
        assertEquals("无限次", row.getView<TextView>(R.id.tv_name).text.toString())
    }

    /**
     * isHeader decides which of the two layouts BaseSectionQuickAdapter uses for each item.
     */
    class Row(override val isHeader: Boolean, val name: String) : SectionEntity

    @Test
    fun sectionedAdapterBindsHeadersAndRowsWithTheirOwnLayouts() {
        // The first layout is for headers and the second for rows. Each convert writes into a view
        // that only its own layout has.
        val adapter = object : BaseSectionQuickAdapter<Row, BaseViewHolder>(R.layout.rv_item_home_tab, R.layout.rv_item_vip_privilege,
            mutableListOf(Row(true, "A"), Row(false, "a1"))) {
            override fun convertHeader(holder: BaseViewHolder, item: Row) { holder.setText(R.id.rb1, item.name) }
            override fun convert(holder: BaseViewHolder, item: Row) { holder.setText(R.id.tv_name, item.name) }
        }
        assertEquals("A", bind(adapter, 0).getView<TextView>(R.id.rb1).text.toString())
        assertEquals("a1", bind(adapter, 1).getView<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun wanliuDialogCountsDownToMidnightUntilClosed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MyApp)
        val dialog = WanliuDialog(activity)
        // Reads the three text views as hours, minutes and seconds and turns them into seconds;
        // 01:02:03 gives 3723.
        fun shown() = listOf(R.id.tv_hour, R.id.tv_minutes, R.id.tv_seconds)
            .map { dialog.findViewById<TextView>(it).text.toString().toInt() }.let { it[0] * 3600 + it[1] * 60 + it[2] }
        val now = Calendar.getInstance()
        // Seconds left until midnight by the test's own clock; at 23:59:00 this is 60.
        val toMidnight = 86400 - (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND))
        dialog.showSafely()
        shadowOf(Looper.getMainLooper()).idle()
        val first = shown()
        // One second of slack covers a second boundary falling between reading the clock and the
        // dialog's first tick.
        assertTrue("$first vs $toMidnight", abs(first - toMidnight) <= 1)
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // After three seconds of looper time the count has dropped by exactly 3.
        assertEquals(first - 3, shown())
        dialog.findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // Once the dialog is closed, more looper time leaves the count unchanged, so closing stops
        // the ticks.
        assertEquals(first - 3, shown())
    }
}

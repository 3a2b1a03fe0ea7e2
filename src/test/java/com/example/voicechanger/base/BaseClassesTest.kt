/*
 * Checks the app's base classes through one concrete case each: ServicesActivity for the binding,
 * initData and the loading dialog driven by its view model, TipsDialog for its right-button
 * callback, and ProbeFragment for BaseFragment's call order and delayed lazyLoadData. @Config
 * swaps in a plain Application, so the app's own Application class does not run at startup.
 * Fragment tests attach to a bare themed Host and step the main looper by exact durations.
 */
package com.example.voicechanger.base

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.base.BaseFragment
import app.databinding.DialogTipsBinding
import com.example.voicechanger.R
import com.example.voicechanger.activitys.ServicesActivity
import com.example.voicechanger.widgets.TipsDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** An activity, a dialog and a fragment open through the app's bases with their bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseClassesTest {

    /**
     * Builds ServicesActivity with the QQ extra "12345" and runs it through create, start and
     * resume.
     */
    private fun services() = Robolectric.buildActivity(
        ServicesActivity::class.java,
        Intent().putExtra(ServicesActivity.EXTRA_QQ, "12345")
    ).setup().get()

    @Test
    fun activityShowsItsBindingAndRunsInitData() {
        val activity = services()
        // initData formats the extra into tvQq.
        assertEquals("QQ:12345", activity.mViewBind.tvQq.text.toString())
        assertEquals("联系客服", activity.findViewById<TextView>(R.id.tv_title_text).text.toString())
        // The binding's root is the content view itself, not a copy inflated separately.
        assertSame(activity.mViewBind.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun loadingEventsShowThenDismissTheLoadingDialog() {
        val activity = services()
        // The dialog opens as soon as the value is set, with no looper idle needed.
        activity.mViewModel.showLoading.value = "wait"
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        activity.mViewModel.hideLoading.value = true
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tipsDialogRunsTheRightButtonCallbackAndCloses() {
        val dialog = TipsDialog(services())
        var clicked = false
        dialog.setRightClick { clicked = true }
        // Idling afterwards lets any posted show run before the assertion.
        dialog.showSafely()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clicked)
        assertFalse(dialog.isShowing)
    }

    /**
     * Records each hook it is given, so the test can check order; dialog_tips is used only to get
     * a binding with tvRight.
     */
    class ProbeFragment : BaseFragment<BaseViewModel, DialogTipsBinding>() {
        val calls = mutableListOf<String>()
        override fun getLayoutId() = R.layout.dialog_tips
        /**
         * lazyLoadData is due 100 ms after the view is set up.
         */
        override fun getDelayMillis() = 100L
        override fun initData(savedInstanceState: Bundle?) { calls += "initData ${mViewBind.tvRight.text}" }
        override fun initListener() { calls += "initListener" }
        override fun lazyLoadData() { calls += "lazyLoadData" }
    }

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Sets the theme before super.onCreate, so AppCompat layouts inflate with it.
            setTheme(R.style.Theme_MyApp)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun fragmentRunsItsMembersInOrderAndLoadsLazilyAfterTheDelay() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = ProbeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val right = fragment.mViewBind.tvRight.text
        // initData runs before initListener, and the binding is already usable inside initData.
        assertEquals(listOf("initData $right", "initListener"), fragment.calls)
        assertTrue(fragment.mViewModel is BaseViewModel)
        // At 99 ms the lazy load has not yet run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99))
        assertEquals(2, fragment.calls.size)
        // One more millisecond reaches the 100 ms delay, and lazyLoadData runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals("lazyLoadData", fragment.calls.last())
    }
}

package com.example.voicechanger

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.config.UserPrefs
import app.core.AppContext
import com.blankj.utilcode.util.Utils
import app.repository.CollectRepository
import com.example.voicechanger.activitys.CollectActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor

/** Issue 8: sharing a sample into a chat, the play task, the floating window and the collected list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // MyApp's UMConfigure.setLogEnabled fails bytecode verification here
class ShareAndFloatTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun init() {
        AppContext.init(app)
        Utils.init(app)
        val sync = Executor { it.run() }
        val config = Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** What a login with a VIP account stores. */
    private fun loginAsVip() {
        UserPrefs.setUserId("u1")
        UserPrefs.setVipType(1)
    }

    private fun collect(id: String) {
        val clip = File(app.cacheDir, "$id.wav").apply { writeBytes(File("stubs/backend/sample.wav").readBytes()) }
        assertTrue(CollectRepository.updateCollect("1", id, "clip $id", clip.path, true))
    }

    private fun playTask() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("task_recording").get()

    private fun windows(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    /** Searches the view tree (a popup's decor does not answer findViewById for its content). */
    private fun find(v: View, id: Int): View? = if (v.id == id) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    private fun installWechat() {
        val launcher = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @After
    fun release() = TaskWorker.release(app)

    @Test
    fun sharingToWechatShowsTheGuideOnceThenQueuesThePlayTaskAndOpensWechat() {
        loginAsVip()
        collect("a")
        installWechat()
        val activity = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        idle()
        fun row() = activity.mViewBind.rvCollect.findViewHolderForAdapterPosition(0)!!.itemView
        row().findViewById<View>(R.id.iv_player).performClick()
        idle()
        row().findViewById<View>(R.id.ll_share_wechat).performClick()
        idle()
        val guide = windows().last()
        (find(guide, R.id.cb_cancel) as CheckBox).isChecked = true
        find(guide, R.id.tv_ok)!!.performClick()
        idle(500)
        assertFalse(playTask().single().state.isFinished)
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component?.packageName)

        val shown = windows().size
        row().findViewById<View>(R.id.ll_share_wechat).performClick()
        idle(500)
        assertEquals(shown, windows().size)
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component?.packageName)
    }
}

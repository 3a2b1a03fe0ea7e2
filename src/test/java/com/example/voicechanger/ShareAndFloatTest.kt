/*
 * Drives the collected-clips screen, the floating-window service and the Home and Me pages under
 * Robolectric to check sharing, the queued play task and the overlay window. Each test seeds state
 * through UserPrefs, CollectRepository or a backend started by signUp, builds screens with
 * Robolectric, clicks views and advances the main looper with idle or await. It then asserts on
 * started activities and services, on the windows held by the shadow window manager and on the
 * unique work named task_recording. init must run before each test so that WorkManager uses inline
 * executors and preferences start empty, and release stops the worker and any backend afterwards.
 */
package com.example.voicechanger

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.CheckBox
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.config.UserPrefs
import app.network.ApiClient
import app.network.TestBackend
import backend.BackendServer
import com.example.voicechanger.activitys.VipActivity
import com.example.voicechanger.frags.HomeFragment
import com.example.voicechanger.frags.MeFragment
import com.example.voicechanger.widgets.DraggerbleFrameLayout
import kotlinx.coroutines.runBlocking
import com.blankj.utilcode.util.SPUtils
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor

/** Issue 8: sharing a sample into a chat, the play task, the floating window and the collected list. */
@RunWith(RobolectricTestRunner::class)
class ShareAndFloatTest {
    /**
     * A getter, so each use reads the application Robolectric created for the current test rather
     * than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun init() {
        SPUtils.getInstance().clear() // SPUtils keeps its preferences object from test to test
        // Runs each task on the calling thread, so work enqueued by a click is already recorded by
        // the time playTask reads it.
        val sync = Executor { it.run() }
        val config = Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build()
        // Replaces the WorkManager singleton, so WorkManager.getInstance(app) in playTask returns
        // this inline-configured instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due; with the default 0 it
     * runs only tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** What a login with a VIP account stores. */
    private fun loginAsVip() {
        UserPrefs.setUserId("u1")
        UserPrefs.setVipType(1)
    }

    private fun collect(id: String) {
        // Copies the sample WAV, read from a path relative to the working directory, into cacheDir
        // as "<id>.wav", so each collected entry points at a real file.
        val clip = File(app.cacheDir, "$id.wav").apply { writeBytes(File("stubs/backend/sample.wav").readBytes()) }
        // Fails the test at once if the repository refuses the entry, instead of failing later on
        // an empty list.
        assertTrue(CollectRepository.updateCollect("1", id, "clip $id", clip.path, true))
    }

    /**
     * get() blocks on the future; with the inline executors it is already complete.
     */
    private fun playTask() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("task_recording").get()

    /**
     * Every view the shadow window manager has added, popup decors and the floating window alike;
     * tests treat last() as the newest window.
     */
    private fun windows(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    /** Searches the view tree (a popup's decor does not answer findViewById for its content). */
    private fun find(v: View, id: Int): View? = if (v.id == id) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    private fun installWechat() {
        // Registers a MAIN/LAUNCHER activity for com.tencent.mm, so a launch-intent lookup for
        // that package resolves and the share can start it.
        val launcher = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @After
    fun release() {
        // Runs after every test; server is null unless signUp ran, hence the safe call.
        TaskWorker.release(app)
        server?.stop()
    }

    /**
     * Set only by signUp; tests that use loginAsVip never start a backend.
     */
    private var server: BackendServer? = null

    /** A backend account, VIP when its order is paid; the app stores its id as a login does. */
    private fun signUp(vip: Boolean) = runBlocking {
        server = TestBackend.start()
        val api = ApiClient.apiService
        // The !! fails the test if the backend answers without data.
        val user = api.loginByToken("token", UserPrefs.androidId).data!!
        // Creates an order and marks it paid on the server side, so the account is VIP on the
        // backend; loginAsVip, by contrast, only writes local prefs.
        if (vip) server!!.markPaid(api.createWxOrder(UserPrefs.androidId, "c", "1", 1, 1).data!!.order_no)
        UserPrefs.setUserId(user.userid)
    }

    private fun await(found: () -> Boolean) {
        // Ten seconds of wall-clock time; after that check throws IllegalStateException("timed
        // out").
        val end = System.currentTimeMillis() + 10_000
        while (!found()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round advances the looper by 50 ms and sleeps 20 ms of real time, so work on
            // background threads such as network calls can finish.
            idle(50)
            Thread.sleep(20)
        }
    }

    /**
     * setup() runs create, start and resume; the trailing idle() lets posted work such as loading
     * the list complete before rows are read.
     */
    private fun collectedList(intent: Intent? = null) = Robolectric.buildActivity(CollectActivity::class.java, intent).setup().get().also { idle() }

    /**
     * The row at adapter position 0; the !! fails if the list has not laid it out.
     */
    private fun CollectActivity.row() = mViewBind.rvCollect.findViewHolderForAdapterPosition(0)!!.itemView

    private fun floatingWindow(show: Boolean): View {
        // Starts the service with the "show" extra, using flags 0 and start id 1.
        Robolectric.buildService(SuspendwindowService::class.java, Intent().putExtra("show", show)).create().startCommand(0, 1)
        idle()
        // single() throws unless exactly one DraggerbleFrameLayout window exists, so each test
        // must start the service only once.
        return windows().single { it is DraggerbleFrameLayout }
    }

    @Test
    fun sharingToWechatShowsTheGuideOnceThenQueuesThePlayTaskAndOpensWechat() {
        loginAsVip()
        collect("a")
        installWechat()
        val activity = collectedList()
        // The clip is played before sharing.
        activity.row().findViewById<View>(R.id.iv_player).performClick()
        idle()
        activity.row().findViewById<View>(R.id.ll_share_wechat).performClick()
        idle()
        // The guide dialog opened by the share is the newest window.
        val guide = windows().last()
        (find(guide, R.id.cb_cancel) as CheckBox).isChecked = true
        // cb_cancel is ticked before OK; the second share below then adds no window, which shows
        // the guide is skipped once this choice is saved.
        find(guide, R.id.tv_ok)!!.performClick()
        idle(500)
        // The play task is queued and still running.
        assertFalse(playTask().single().state.isFinished)
        // nextStartedActivity pops the intent, so the assertion at the end checks a second,
        // separate launch.
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component?.packageName)
        val shown = windows().size
        activity.row().findViewById<View>(R.id.ll_share_wechat).performClick()
        idle(500)
        // Window count unchanged: no guide this time.
        assertEquals(shown, windows().size)
        assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component?.packageName)
    }

    @Test
    fun aShareWithoutVipOrFreeSharesGoesThroughLoginAndThenToTheVipScreen() {
        signUp(vip = false)
        // Three updateUsageCount calls on the backend put the account into the state the test name
        // describes, with no VIP and no free shares.
        runBlocking { repeat(3) { ApiClient.apiService.updateUsageCount(UserPrefs.getUserIdOrDefault(), 2) } }
        collect("a")
        collectedList().row().findViewById<View>(R.id.ll_share_qq).performClick()
        // generateSequence drains every started activity until null, so intermediate launches such
        // as the login screen are skipped until VipActivity appears.
        await { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == VipActivity::class.java.name } }
        // The refused share leaves the local share count at 0.
        assertEquals(0, UserPrefs.getShareCount())
        // No share guide window was opened.
        assertTrue(windows().none { find(it, R.id.cb_cancel) != null })
    }

    @Test
    fun sharingToOtherShowsTheFloatingWindow() {
        loginAsVip()
        collect("a")
        // Started with show=false, the window exists but is hidden.
        val window = floatingWindow(show = false)
        assertEquals(View.GONE, window.visibility)
        collectedList().row().findViewById<View>(R.id.ll_share_other).performClick()
        idle()
        // Sharing to "other" made the existing window visible.
        assertEquals(View.VISIBLE, window.visibility)
    }

    @Test
    fun theShareDialogsGuideNamesTheChosenAppAndAfterItOtherShowsTheFloatingWindow() {
        loginAsVip()
        collect("a")
        val window = floatingWindow(show = false)
        val activity = collectedList()
        // Opens the share dialog from the row, picks choice in it, and returns the guide window
        // that then appears on top.
        fun guideFor(choice: Int): View {
            activity.row().findViewById<View>(R.id.iv_share).performClick()
            idle()
            find(windows().last(), choice)!!.performClick()
            idle(500)
            return windows().last()
        }
        val qq = guideFor(R.id.ll_qq)
        // The guide's text begins with the chosen app's name.
        assertTrue((find(qq, R.id.tv1) as TextView).text.startsWith("跳转到QQ"))
        find(qq, R.id.tv_ok)!!.performClick()
        idle(500)
        find(guideFor(R.id.ll_other), R.id.tv_ok)!!.performClick()
        idle(500)
        // After QQ, choosing other and confirming its guide shows the floating window.
        assertEquals(View.VISIBLE, window.visibility)
    }

    @Test
    fun theFloatingWindowListsTheCollectedClipsPlaysOneAndHidesByBroadcast() {
        // No login is needed for the floating list.
        collect("a")
        collect("b")
        val window = floatingWindow(show = true)
        assertEquals(View.VISIBLE, window.visibility)
        val list = find(window, R.id.rv_collect_float) as RecyclerView
        val titles = CollectRepository.getCollectList().map { it.title }
        // Rows 0 and 1 show the titles in the repository's order.
        assertEquals(titles, (0..1).map { (find(list.findViewHolderForAdapterPosition(it)!!.itemView, R.id.tv_text) as TextView).text.toString() })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Clicking the second row puts its title into tv_time and queues the play task.
        assertEquals(titles[1], (find(window, R.id.tv_time) as TextView).text.toString())
        assertFalse(playTask().single().state.isFinished)
        // The broadcast with arg_show=false hides the window, while the service keeps running.
        app.sendBroadcast(Intent("action_float_window").putExtra("arg_show", false))
        idle()
        assertEquals(View.GONE, window.visibility)
    }

    /** The main screen's pages one at a time (MainActivity also builds the Library page, which is not this issue's). */
    class Host : AppCompatActivity() {
        /**
         * The theme is set before super.onCreate, so AppCompat views in the fragments inflate with
         * it.
         */
        override fun onCreate(savedInstanceState: Bundle?) = setTheme(R.style.Theme_MyApp).also { super.onCreate(savedInstanceState) }
    }

    /**
     * Hosts one fragment in a bare activity and returns the controller as well, so tests can drive
     * its lifecycle.
     */
    private fun <F : Fragment> host(fragment: F): Pair<ActivityController<Host>, F> {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        // commitNow attaches the fragment synchronously, so its binding exists when this returns.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return controller to fragment
    }

    /** Turns the Home switch on, grants what the dialogs ask for and returns the service Home started. */
    private fun switchOverlayOn(vip: Boolean): Intent? {
        signUp(vip)
        val (controller, home) = host(HomeFragment())
        // Setting the switch triggers Home's permission and VIP checks.
        home.mViewBind.overlaySwitch.isChecked = true
        if (vip) {
            // VIP path: waits for the permission dialog and presses its tv_open button.
            await { windows().any { find(it, R.id.tv_open) != null } }
            find(windows().last(), R.id.tv_open)!!.performClick()
        } else {
            // Non-VIP path: waits until VipActivity has been launched.
            await { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == VipActivity::class.java.name } }
        }
        // The overlay and microphone grants are made only after the dialogs, as if the user
        // granted them elsewhere.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Pause and then resume, so the fragment's resume handling runs with the new grants.
        controller.pause().resume()
        idle()
        // The next started service, or null when Home started none.
        return shadowOf(app).nextStartedService
    }

    @Test
    fun theOverlaySwitchAsksForThePermissionAndStartsTheWindowForAVip() {
        // A VIP ends up with SuspendwindowService started.
        assertEquals(SuspendwindowService::class.java.name, switchOverlayOn(vip = true)?.component?.className)
    }

    @Test
    fun theOverlaySwitchOpensTheVipScreenAndStartsNoWindowForOthers() {
        // A non-VIP ends up with no service started.
        assertEquals(null, switchOverlayOn(vip = false))
    }

    @Test
    fun theCollectedListOpensFromMe() {
        signUp(vip = false)
        collect("a")
        // Tapping ll_collect on the Me page launches the collected list.
        host(MeFragment()).second.mViewBind.root.findViewById<View>(R.id.ll_collect).performClick()
        var started = shadowOf(app).nextStartedActivity
        // Skips other started intents until the CollectActivity one.
        while (started.component?.className != CollectActivity::class.java.name) started = shadowOf(app).nextStartedActivity
        // Builds the screen from the captured intent, exactly as it was launched; the single
        // collected clip gives one row.
        assertEquals(1, collectedList(started).mViewBind.rvCollect.adapter!!.itemCount)
    }
}

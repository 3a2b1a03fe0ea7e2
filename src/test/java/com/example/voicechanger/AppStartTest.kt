/*
 * Starts the app through Robolectric from its manifest and drives the splash, main and sub-screens
 * by clicks against a BackendServer started for each test. The tests check which activity each
 * step launches and what the lists show. Setup makes every test a first start: the server is
 * started, the preferences are cleared, the process name is set and WorkManager is built anew. The
 * local await moves the main looper's clock forward on every poll, and next, rows and homePage
 * build on it to wait for started activities and filled RecyclerViews. splashToMain accepts the
 * agreement popup if one shows, then opens MainActivity from the intent the splash sent.
 */
package com.example.voicechanger

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.network.TestBackend
import app.network.TestWork
import androidx.work.WorkManagerInitializer
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.example.voicechanger.activitys.ChangerPlayerActivity
import com.example.voicechanger.activitys.SettingActivity
import com.example.voicechanger.activitys.SplashActivity
import com.example.voicechanger.activitys.TutorialActivity
import com.example.voicechanger.activitys.VipActivity
import com.example.voicechanger.activitys.VoiceChangerActivity
import com.example.voicechanger.activitys.VoiceListActivity
import com.example.voicechanger.activitys.VoicePackageActivity
import com.example.voicechanger.frags.FileLibraryFragment
import com.example.voicechanger.frags.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import repository.RecordStore
import java.io.File
import java.time.Duration
import java.util.Base64

/** The app as Android starts it (MyApp, the launcher's splash, the main screen) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = TestBackend.start()
        // utilcodex keeps the preferences of the test before: each test is a first start.
        SPUtils.getInstance().clear(true)
        // As Android does: the process is named after the package, the manifest's providers set up WorkManager.
        app.applicationInfo.processName = app.packageName
        // Must run before WorkManagerInitializer.create, so that create builds a fresh instance
        // for this test's application.
        TestWork.reset()
        WorkManagerInitializer().create(app)
    }

    @After
    fun stopServer() = server.stop()

    private fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Unlike TestBackend.await, this advances the looper clock by 20 ms on every round, so
            // work posted with a delay also runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * setup() takes the activity through create, start and resume until it is visible.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(app, type)) =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the following launch.
     * await keeps polling until there is one.
     */
    private fun next(from: Activity): Intent = await { shadowOf(from).nextStartedActivity }

    private fun splashToMain(): MainActivity {
        val splash = open(SplashActivity::class.java)
        // The popup appears only on a first start. The ?. chain does nothing when there is none.
        shadowOf(app).latestPopupWindow?.contentView?.findViewById<View>(R.id.tv_agree)?.performClick()
        val intent = next(splash)
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return open(MainActivity::class.java, intent)
    }

    private fun RecyclerView.rows(): RecyclerView {
        // Waits until the adapter has items and at least one row is laid out, so getChildAt(0)
        // then returns a view.
        await { adapter?.itemCount?.takeIf { it > 0 && childCount > 0 } }
        return this
    }

    /**
     * vp2 is the home page's pager. Its first child is the RecyclerView that ViewPager2 uses
     * inside.
     */
    private fun homePage(main: MainActivity, page: Int): RecyclerView {
        val pager = main.findViewById<ViewPager2>(R.id.vp2)
        (pager.getChildAt(0) as RecyclerView).rows()
        pager.currentItem = page
        // Idling lets the page switch bind the holder at the new position.
        shadowOf(Looper.getMainLooper()).idle()
        // Each page's item view is itself a RecyclerView of samples.
        return ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView as RecyclerView).rows()
    }

    @Test
    fun firstStartAsksAndReportsTheStartThenALaterStartGoesStraightOn() {
        val splash = open(SplashActivity::class.java)
        // This is the agreement popup that the splash shows on a first start.
        val dialog = shadowOf(app).latestPopupWindow
        assertTrue(dialog.isShowing)
        dialog.contentView.findViewById<View>(R.id.tv_agree).performClick()
        assertEquals(MainActivity::class.java.name, next(splash).component!!.className)
        // The start report sent after agreeing must carry event start and channel dev. filterKeys
        // ignores its other fields.
        assertEquals(mapOf("event" to "start", "channel" to "dev"), await { server.reports.firstOrNull() }.filterKeys { it == "event" || it == "channel" })

        val again = open(SplashActivity::class.java)
        // A later start opens no new popup: the latest one is still the first, now dismissed.
        assertSame(dialog, shadowOf(app).latestPopupWindow)
        assertFalse(dialog.isShowing)
        assertEquals(MainActivity::class.java.name, next(again).component!!.className)
    }

    @Test
    fun theBottomBarSwitchesPagesAndANonVipLaterStartOpensVip() {
        val main = splashToMain()
        // viewPager is the main screen's tab pager, separate from the home page's vp2.
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        main.findViewById<View>(R.id.navigation_mine).performClick()
        assertEquals(2, pager.currentItem)
        main.findViewById<View>(R.id.navigation_vip).performClick()
        // navigation_vip selects page 1, which holds FileLibraryFragment. navigation_mine selects
        // page 2.
        assertEquals(1, pager.currentItem)
        assertTrue(main.getCurrentFragment() is FileLibraryFragment)
        main.findViewById<View>(R.id.navigation_home_page).performClick()
        assertEquals(0, pager.currentItem)
        // Switching tabs must launch no activity.
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // A second MainActivity is a later start for a user who is not VIP, and it goes on to
        // VipActivity.
        val later = open(MainActivity::class.java)
        assertEquals(VipActivity::class.java.name, next(later).component!!.className)
    }

    @Test
    fun afterARecreationTheLibraryTabStillShowsANewRecord() {
        // recreate() destroys and rebuilds the activity before the library tab is used.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        // The record is saved after the rebuild, so the tab must pick it up when it is shown.
        RecordStore.save("你好", "301037", File(app.cacheDir, "r.wav").path)
        main.findViewById<View>(R.id.navigation_vip).performClick()
        val list = main.findViewById<RecyclerView>(R.id.rv_file_library)
        // Passes only once the list shows every stored record.
        await { list.adapter?.itemCount?.takeIf { it == RecordStore.getAll().size } }
    }

    @Test
    fun homeShowsTheFeaturedPackagesAndATappedSamplePlays() {
        val sample = Base64.getEncoder().encodeToString(File("stubs/backend/sample.wav").readBytes())
        // ShadowMediaPlayer needs media info registered for the exact data source it will be
        // given. Here that source is the sample as a Base64 WAV data URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("data:audio/wav;base64,$sample"), ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: ShadowMediaPlayer? = null
        // Captures the shadow of the MediaPlayer the app creates, so its state can be watched.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val main = splashToMain()
        val home = main.getCurrentFragment() as HomeFragment
        val page = homePage(main, 1)
        // Two tabs, one per featured package.
        assertEquals(2, home.mViewBind.tablayout.childCount)
        // Page 1 is the second package. Its first row's name is checked.
        assertEquals("游戏 1", page.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        page.getChildAt(0).performClick()
        // Passes once the player that the tap created reaches STARTED.
        await { player?.takeIf { it.state == ShadowMediaPlayer.State.STARTED } }
    }

    @Test
    fun aSampleCollectedOnHomeOrInAVoicePackageStaysCollectedWhenTheScreenOpensAgain() {
        // A collected icon is the one made from ic_share_collect, and the drawable's shadow keeps
        // that resource id.
        fun collected(icon: ImageView) = shadowOf(icon.drawable).createdFromResId == R.mipmap.ic_share_collect
        fun homeIcon(main: MainActivity) = homePage(main, 0).getChildAt(0).findViewById<ImageView>(R.id.iv_collect)
        fun packageIcon(): ImageView {
            val packages = open(VoicePackageActivity::class.java)
            packages.findViewById<RecyclerView>(R.id.rv_voice_package).rows().getChildAt(0).performClick()
            val list = open(VoiceListActivity::class.java, next(packages))
            return list.findViewById<RecyclerView>(R.id.rv_voice_list).rows().getChildAt(0).findViewById(R.id.iv_collect)
        }
        // The first open goes through the splash. Later MainActivity opens must show the same
        // collect flag.
        val icon = homeIcon(splashToMain())
        assertFalse(collected(icon))
        icon.performClick()
        val again = homeIcon(open(MainActivity::class.java))
        assertTrue(collected(again))
        again.performClick()
        // Tapping again uncollects the sample, and that also survives a reopen.
        assertFalse(collected(homeIcon(open(MainActivity::class.java))))

        // The same must hold for a sample reached through a voice package's list.
        packageIcon().performClick()
        assertTrue(collected(packageIcon()))
    }

    @Test
    fun theHomeMenuOpensItsScreens() {
        val main = splashToMain()
        val expected = mapOf(
            R.id.iv_open_vip to VipActivity::class.java, R.id.ll_menu_item1 to VoiceChangerActivity::class.java,
            R.id.ll_menu_item2 to ChangerPlayerActivity::class.java, R.id.ll_menu_item3 to TutorialActivity::class.java,
            R.id.ll_menu_item4 to VoicePackageActivity::class.java
        )
        // Launches queued during start-up are dropped, so next() sees only the launches from these
        // clicks.
        shadowOf(main).clearNextStartedActivities()
        expected.forEach { (id, screen) ->
            main.findViewById<View>(id).performClick()
            // Each click must launch exactly the mapped screen, in map order.
            assertEquals(screen.name, next(main).component!!.className)
        }
        assertEquals("使用教程", open(TutorialActivity::class.java).findViewById<TextView>(R.id.tv_title_text).text.toString())
    }

    @Test
    fun voicePackagesOpenAPackagesList() {
        val packages = open(VoicePackageActivity::class.java)
        val grid = packages.findViewById<RecyclerView>(R.id.rv_voice_package).rows()
        // The server offers three packages.
        assertEquals(3, grid.adapter!!.itemCount)
        grid.getChildAt(0).performClick()
        val list = open(VoiceListActivity::class.java, next(packages))
        // The list's title is the tapped package's name, and its rows are named after it.
        assertEquals("恋爱", list.findViewById<TextView>(R.id.tv_title_text).text.toString())
        val rows = list.findViewById<RecyclerView>(R.id.rv_voice_list).rows()
        assertEquals("恋爱 1", rows.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun theLibraryTabListsSavedResultsAndSettingsChecksForUpdates() {
        val main = splashToMain()
        // Saved after the main screen is open, so the library tab has to read it when shown.
        RecordStore.save("你好", "女生", "/tmp/a.wav")
        main.findViewById<View>(R.id.navigation_vip).performClick()
        val library = main.findViewById<RecyclerView>(R.id.rv_file_library).rows()
        assertEquals("你好", library.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        // Collects the first record. The second, saved after this, must stay uncollected.
        library.getChildAt(0).findViewById<View>(R.id.iv_collect).performClick()
        RecordStore.save("再见", "女生", "/tmp/b.wav")
        // Leaving the library tab and coming back makes it show both records.
        main.findViewById<View>(R.id.navigation_home_page).performClick()
        main.findViewById<View>(R.id.navigation_vip).performClick()
        // Waits for both rows before reading their flags.
        await { library.takeIf { it.childCount == 2 } }
        // Keyed by name, so the check does not depend on row order.
        val flags = (0 until 2).map { library.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.tv_name).text.toString() to
                (shadowOf(it.findViewById<ImageView>(R.id.iv_collect).drawable).createdFromResId == R.mipmap.ic_share_collect)
        }
        assertEquals(mapOf("你好" to true, "再见" to false), flags)

        // The settings update check must end in the up-to-date toast.
        open(SettingActivity::class.java).findViewById<View>(R.id.ll_check_update).performClick()
        assertEquals("已经是最新版本", await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() })
    }
}

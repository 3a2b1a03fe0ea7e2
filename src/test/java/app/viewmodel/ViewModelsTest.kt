/*
 * Calls each view model's load method, then waits through TestBackend.await until the LiveData or
 * callback it feeds holds a value, and checks that value against what the BackendServer serves.
 * Before each test AppContext and Utils are initialised and the server is started; it is stopped
 * after. await idles the main looper between polls, so posted LiveData values and callbacks get
 * delivered, and it fails after ten seconds. The last test first logs in through the API directly
 * and seeds UserPrefs, then spends tries through the view model.
 */
package app.viewmodel

import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.config.UserPrefs
import app.core.AppContext
import app.network.ApiClient
import app.network.TestBackend
import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.example.voicechanger.beans.KefuInfoBean
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/** Each view model's request reaches the backend stand-in and its answer reaches what the screen observes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelsTest {

    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        Utils.init(app)
        server = TestBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    private fun <T> await(value: () -> T?): T = TestBackend.await(value)

    @Test
    fun customerServiceInfoReachesTheSplashAndMeState() {
        val vm = KefuViewModel()
        vm.loadKefuInfo()
        // The as? cast keeps waiting through any loading or error state until a Success arrives.
        val state = await { vm.kefuInfo.value as? ResultState.Success }
        assertEquals(KefuInfoBean(true, "800000000", false), state.data)
    }

    @Test
    fun samplePackagesFillTheHomeAndPackageLists() {
        val vm = ExampleViewModel()
        vm.loadFeaturedAudios()
        vm.loadLatestAudios()
        assertEquals(listOf("1", "2"), await { vm.featuredAudios.value }.map { it.id })
        // Featured packages hold ids 1 and 2, while the latest list holds all three in reverse id
        // order.
        assertEquals(listOf("3", "2", "1"), await { vm.latestAudios.value }.map { it.id })
    }

    @Test
    fun aSamplesContentAndUrlReachTheAdapter() {
        val vm = ExampleViewModel()
        // The first three arguments must come back unchanged as parentPos, position and type. The
        // last two are the ids sent to the server.
        vm.loadExampleInfo(1, 2, 3, "1", "12")
        val info = await { vm.exampleInfo.value }
        assertEquals(Base64.getEncoder().encodeToString(File("stubs/backend/sample.wav").readBytes()), info.data)
        assertEquals(listOf(1, 2, 3), listOf(info.parentPos, info.position, info.type))
        var url: String? = null
        // fetchTagList answers through a callback, not LiveData, so a captured local var is polled
        // instead.
        TagListViewModel().fetchTagList("1", "12") { url = it }
        // The URL must point at the server's file for sample 12.
        assertTrue(await { url }.endsWith("/files/12.wav"))
    }

    @Test
    fun vipPlansReachTheVipScreen() {
        val vm = VipInfoViewModel()
        vm.loadVipInfo()
        assertEquals(listOf(1, 2, 3), await { vm.vipInfoLiveData.value }.pay.map { it!!.ordertype })
    }

    @Test
    fun triesAreSpentOnTheServerUntilItRefuses() {
        val user = runBlocking { ApiClient.apiService.wechatLogin("wx-vm", "dev-vm").data!! }
        // UsageCountViewModel works from the user id and try count kept in UserPrefs, so both are
        // seeded from a real login.
        UserPrefs.setUserId(user.userid)
        UserPrefs.setTryCount(user.trycount)
        val vm = UsageCountViewModel()
        // Each spend must lower the stored count by exactly one. With 3 tries, for example, the
        // loop waits for 2, then 1, then 0.
        for (left in user.trycount - 1 downTo 0) {
            vm.updateUsageCount(1)
            await { UserPrefs.getTryCount().takeIf { it == left } }
        }
        // One more spend at zero is refused. The server's message shows as a toast and the local
        // count stays 0.
        vm.updateUsageCount(1)
        assertEquals("试用次数已用完", await { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() })
        assertEquals(0, UserPrefs.getTryCount())
    }
}

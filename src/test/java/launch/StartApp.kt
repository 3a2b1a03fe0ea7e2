/*
 * Launches the app under Robolectric the way a device launcher would, then records its first
 * screen. The test gives the process the package's name and creates the androidx startup provider
 * so the manifest's initializers run. It then follows the launch intent from activity to activity
 * until MainActivity opens, agreeing to a showing popup on the way. Then it waits for the featured
 * list to fill, draws the window to a PNG and prints the texts a user could see. main starts
 * BackendServer on the manifest's port before running the test, stops it afterwards, and exits
 * with 0 only on success.
 */
package launch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import backend.BackendServer
import com.example.voicechanger.MainActivity
import com.example.voicechanger.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/** Starts the backend stand-in, then the app as Android would, to its main screen: a picture and the texts shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Polls value until it gives a non-null result, running the main looper's pending messages
     * before each try and sleeping 20 ms between tries; after 20 seconds check throws with the
     * given description.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Idling first delivers posted callbacks and results handed back from other threads
            // before value is read.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "the app did not get on: $what" }
            Thread.sleep(20)
        }
    }

    private fun texts(v: View): List<String> = when {
        // Views that are hidden, or that have no visible area on screen, are skipped along with
        // their children.
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        // The host's part: the process named after the package, the manifest's providers (WorkManager), the launcher intent.
        val app = RuntimeEnvironment.getApplication()
        // Gives the process the package's own name, as the system does for an app's default
        // process.
        app.applicationInfo.processName = app.packageName
        // Creating InitializationProvider under the authority the manifest declares runs the
        // androidx startup initializers.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("${app.packageName}.androidx-startup")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        while (true) {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            println("opened ${activity.javaClass.simpleName}")
            // The loop ends only when MainActivity opens; any other activity has to start a next
            // one within the wait, or await fails.
            if (activity is MainActivity) break
            // Any showing popup window is taken to be the privacy dialog, and its agree view is
            // clicked before waiting for the next started activity.
            shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let { dialog ->
                println("first start, privacy dialog: ${texts(dialog)}; agreeing")
                dialog.findViewById<View>(R.id.tv_agree).performClick()
            }
            val from = activity
            intent = await("from ${from.javaClass.simpleName}") { shadowOf(from).nextStartedActivity }
        }
        val pager = activity.findViewById<ViewGroup>(R.id.vp2)
        // A ViewPager2's first child is its internal RecyclerView; the wait ends once that adapter
        // has at least one item.
        await("featured samples") { ((pager.getChildAt(0) as RecyclerView).adapter?.itemCount ?: 0).takeIf { it > 0 } }
        // Twenty further rounds of idling and 20 ms sleeps let work queued after the data arrives
        // finish before the screen is drawn.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, so a target folder must already exist
        // there or opening the stream fails.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
        println("texts shown: ${texts(root)}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The server has to be listening before the test runs, because the app reaches the
            // backend on the port read from the manifest.
            val server = BackendServer(BackendServer.configuredPort()).start()
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

package app.network

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.net.URI

/** Starts the backend stand-in on the port of the app's base URL setting (AppContext must be set). */
object TestBackend {
    fun start(): BackendServer {
        val port = URI(ApiClient.baseUrl()).port
        // Another test run on this machine may hold the port for a moment.
        repeat(50) {
            try {
                return BackendServer(port).start()
            } catch (e: BindException) {
                Thread.sleep(200)
            }
        }
        return BackendServer(port).start()
    }

    /** Runs the main looper until [value] gives a non-null answer, while the backend's answers come in. */
    fun <T> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "nothing came" }
            Thread.sleep(20)
        }
    }
}

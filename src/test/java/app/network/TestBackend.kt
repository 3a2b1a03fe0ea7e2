package app.network

import backend.BackendServer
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
}

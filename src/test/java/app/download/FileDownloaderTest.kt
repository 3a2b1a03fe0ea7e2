package app.download

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.core.AppContext
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDownloaderTest {
    private val content = ByteArray(10_000) { (it * 31 % 256).toByte() }

    /** Runs the download the way a caller does: offset from DownloadPrefs, Range request, write. */
    private fun download(key: String, dir: String, name: String, ranges: MutableList<String>): List<DownloadResult> {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/voice.wav") { ex ->
            val range = ex.requestHeaders.getFirst("Range") ?: "bytes=0-"
            ranges += range
            val part = content.copyOfRange(range.removePrefix("bytes=").removeSuffix("-").toInt(), content.size)
            ex.sendResponseHeaders(if (part.size == content.size) 200 else 206, part.size.toLong())
            ex.responseBody.use { it.write(part) }
        }
        server.start()
        val live = MutableLiveData<DownloadResult>()
        val seen = mutableListOf<DownloadResult>()
        live.observeForever { seen += it }
        try {
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/").build()
                .create(DownloadApi::class.java)
            val job = CoroutineScope(Dispatchers.IO).launch {
                val offset = DownloadPrefs.getLong(key, 0)
                val body = api.download("bytes=$offset-", "voice.wav")!!.body()!!
                FileDownloader.downloadToFile(key, dir, name, offset, body, createListener(live))
            }
            while (job.isActive) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2) }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop(0)
        }
        return seen
    }

    @Test
    fun resumesFromTheSavedOffsetAndReportsProgressAndSuccess() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl").path
        // An earlier run saved 4000 bytes and their offset before the process ended.
        File(dir).mkdirs()
        File(dir, "voice.wav").writeBytes(content.copyOfRange(0, 4000))
        DownloadPrefs.putLong2("k1", 4000)
        val ranges = mutableListOf<String>()

        val seen = download("k1", dir, "voice.wav", ranges)

        assertEquals(listOf("bytes=4000-"), ranges)
        assertArrayEquals(content, File(dir, "voice.wav").readBytes())
        val progress = seen.filterIsInstance<DownloadResult.Progress>()
        assertTrue(progress.isNotEmpty() && progress.all { it.totalBytes == 10_000L && it.soFarBytes > 4000 })
        assertEquals(DownloadResult.success("$dir/voice.wav", 10_000), seen.last())
        // Finished: the saved offset is dropped, so the next download starts at 0.
        assertEquals(0L, DownloadPrefs.getLong("k1", 0))
    }

    @Test
    fun aNameOutsideTheFolderEndsInAnError() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl2").path
        val seen = download("k2", dir, "../escape.wav", mutableListOf())
        assertEquals(DownloadResult.error("mkdirs file [$dir]  error"), seen.last())
        assertTrue(!File(dir, "../escape.wav").exists())
    }
}

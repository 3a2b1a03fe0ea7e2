/*
 * Robolectric tests for FileDownloader.downloadToFile against a local test backend. The download
 * helper reads the saved offset from DownloadPrefs, asks the backend for the rest with a Range
 * header, and passes the body to downloadToFile. Results arrive through a LiveData whose observer
 * records every value. The coroutine runs on Dispatchers.IO while the test thread keeps idling the
 * main looper, so results posted there are delivered.
 */
package app.download

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.core.AppContext
import app.network.ApiClient
import app.network.TestBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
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
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDownloaderTest {
    /**
     * The same bytes the backend serves, so the expected content can be cut from them.
     */
    private val sample = File("stubs/backend/sample.wav").readBytes()

    /** Runs the download the way a caller does: offset from DownloadPrefs, Range request, write. */
    private fun download(key: String, dir: String, name: String): List<DownloadResult> {
        val server = TestBackend.start()
        val live = MutableLiveData<DownloadResult>()
        val seen = mutableListOf<DownloadResult>()
        // observeForever records every value, not only the latest, so progress events can be
        // checked afterwards.
        live.observeForever { seen += it }
        try {
            val api = Retrofit.Builder().baseUrl(ApiClient.baseUrl()).build().create(DownloadApi::class.java)
            val job = CoroutineScope(Dispatchers.IO).launch {
                val offset = DownloadPrefs.getLong(key, 0)
                // An open-ended range from the saved offset; with 4000 saved, the header is
                // bytes=4000-.
                val body = api.download("bytes=$offset-", "files/11.wav")!!.body()!!
                FileDownloader.downloadToFile(key, dir, name, offset, body, createListener(live))
            }
            // Idles the main looper while the job runs, so work posted to the main thread keeps
            // running; the idle after the loop flushes the last posts.
            while (job.isActive) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2) }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop()
        }
        return seen
    }

    @Test
    fun resumesFromTheSavedOffsetAndReportsProgressAndSuccess() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl").path
        // An earlier run saved 4000 bytes (marked here as zeros) and their offset before the process ended.
        File(dir).mkdirs()
        File(dir, "voice.wav").writeBytes(ByteArray(4000))
        DownloadPrefs.putLong("k1", 4000)

        val seen = download("k1", dir, "voice.wav")

        // Only the rest was fetched, from the backend stand-in, and appended to the saved part.
        assertArrayEquals(ByteArray(4000) + sample.copyOfRange(4000, sample.size), File(dir, "voice.wav").readBytes())
        val progress = seen.filterIsInstance<DownloadResult.Progress>()
        // Progress counts the whole file, offset included: the total is the sample's full size and
        // every soFar is already above 4000.
        assertTrue(progress.isNotEmpty() && progress.all { it.totalBytes == sample.size.toLong() && it.soFarBytes > 4000 })
        assertEquals(DownloadResult.success("$dir/voice.wav", sample.size.toLong()), seen.last())
        // Finished: the saved offset is dropped, so the next download starts at 0.
        assertEquals(0L, DownloadPrefs.getLong("k1", 0))
    }

    @Test
    fun aReadThatFailsMidwayEndsInAnErrorAndClosesTheStream() {
        AppContext.init(RuntimeEnvironment.getApplication())
        var closed = false
        // Yields the 100 bytes on the first read and throws on any later read, like a connection
        // that breaks midway.
        val source = object : ForwardingSource(Buffer().write(ByteArray(100))) {
            var reads = 0
            override fun read(sink: Buffer, byteCount: Long) = if (reads++ == 0) super.read(sink, byteCount) else throw IOException("reset")
            override fun close() { closed = true }
        }
        val live = MutableLiveData<DownloadResult>()
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl3").path
        val job = CoroutineScope(Dispatchers.IO).launch {
            // The body claims 1000 bytes, but only 100 come through before the failure.
            FileDownloader.downloadToFile("k3", dir, "cut.wav", 0, source.buffer().asResponseBody(null, 1000), createListener(live))
        }
        while (job.isActive) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2) }
        shadowOf(Looper.getMainLooper()).idle()
        // The exception's message becomes the error text.
        assertEquals(DownloadResult.error("reset"), live.value)
        // The flag shows that the response stream is closed even when the read fails.
        assertTrue(closed)
    }

    @Test
    fun aNameOutsideTheFolderEndsInAnError() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "dl2").path
        // The ../ makes the target leave dir, so the download has to stop with the mkdirs error.
        val seen = download("k2", dir, "../escape.wav")
        // The expected message keeps its two spaces before "error".
        assertEquals(DownloadResult.error("mkdirs file [$dir]  error"), seen.last())
        assertTrue(!File(dir, "../escape.wav").exists())
    }
}

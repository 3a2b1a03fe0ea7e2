/*
 * Exercises the recorder screen (VoiceChangerActivity) and the convert and text screens
 * (ChangerPlayerActivity) under Robolectric, with shadows replacing the microphone, media player
 * and synthesiser. setUp grants RECORD_AUDIO, initialises WorkManager and installs an AudioRecord
 * source that produces a 220 Hz tone in real time while logging every byte into fed. It also
 * installs a MediaPlayer info provider that derives each duration from the file length. Tests
 * press the record button with synthetic touches, poll the main looper with idleFor, and check
 * WAVs in externalCacheDir, toasts, popups counted in WindowManagerGlobal and records in
 * RecordStore. signIn, used only by the convert tests, starts a backend that tearDown stops.
 */
package com.example.voicechanger.activitys

import android.Manifest
import android.content.Intent
import android.media.AudioRecord
import android.os.Looper
import android.os.SystemClock
import android.view.*
import android.widget.*
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.*
import app.audio.*
import app.config.UserPrefs
import app.core.AppContext
import app.network.*
import app.util.TimeFormatter
import app.viewmodel.PlayerViewModel
import audio.recorder.PcmFileRecorder
import backend.BackendServer
import com.example.voicechanger.R
import com.example.voicechanger.widgets.LineBarVisualizerDialog
import com.tencent.cloud.libqcloudtts.*
import java.io.*
import java.time.Duration
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import repository.RecordStore

/** The recorder, convert and text-to-voice screens, driven as a user would. */
@RunWith(RobolectricTestRunner::class)
class AudioScreensTest {
    /** Umeng's class files carry no stack maps that survive instrumentation, so MyApp.onCreate runs them as shipped. */
    private val app = RuntimeEnvironment.getApplication()
    /** Every byte the microphone stand-in handed out: a 220 Hz voice, paced as in real time. */
    private val fed = ByteArrayOutputStream()

    @Before
    fun setUp() {
        // Granted before any activity is built, so the recorder's permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The manifest's startup provider, which Robolectric does not run.
        TestWork.reset()
        // Default configuration; Robolectric does not run the manifest's startup initialiser.
        WorkManager.initialize(app, Configuration.Builder().build())
        // The provider is asked once for each AudioRecord, and the source captures that record.
        ShadowAudioRecord.setSourceProvider { record ->
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, block: Boolean): Int {
                    // Reads that arrive after stop() return 0 and log nothing, so fed holds only
                    // recorded audio.
                    if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) return 0
                    // At 16 kHz, 16-bit mono, one millisecond is 32 bytes, so a 3200-byte read
                    // sleeps 100 ms, paced like a live microphone.
                    Thread.sleep(size / 32L)
                    // Reading the position and appending happen together, so reads from any thread
                    // continue the waveform without gaps or overlaps.
                    synchronized(fed) {
                        // The next sample index continues from the bytes handed out so far, so the
                        // sine stays phase-continuous across reads.
                        val start = fed.size()
                        for (i in 0 until size) data[offset + i] = tone(start + i, 220)
                        fed.write(data, offset, size)
                    }
                    return size
                }
            }
        }
        // Every file plays for as long as its 16 kHz 16-bit mono PCM lasts.
        ShadowMediaPlayer.setMediaInfoProvider { ds ->
            val path = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(ds) as String
            // The reflected path is read and the 44-byte WAV header skipped; at 32 bytes per ms, a
            // 32044-byte file plays for 1000 ms.
            ShadowMediaPlayer.MediaInfo(((File(path).length() - 44) / 32).toInt(), 0)
        }
    }

    private var server: BackendServer? = null
    private fun signIn() { // with the server's free tries and shares
        // AppContext must be initialised before the API client is used.
        AppContext.init(app)
        server = TestBackend.start()
        // The !! fails the test if login returns no user.
        val user = runBlocking { ApiClient.apiService.wechatLogin("wx-audio", "dev-audio").data!! }
        UserPrefs.setUserId(user.userid)
        // Copies the server's counts locally, so screens that read UserPrefs start from the
        // backend's values.
        UserPrefs.setTryCount(user.trycount)
        UserPrefs.setShareCount(user.sharedcount)
    }

    /**
     * Clears the microphone source so later tests get the default, and stops the backend if signIn
     * started one.
     */
    @After
    fun tearDown() = ShadowAudioRecord.clearSource().also { server?.stop() }

    /** Byte [n] of a 16-bit little-endian sine of [hz] at 16 kHz. */
    private fun tone(n: Int, hz: Int): Byte = (sin(2 * Math.PI * hz * (n / 2) / 16000) * 8000).toInt().let { if (n % 2 == 0) it else it shr 8 }.toByte()

    /**
     * Runs due main-looper tasks about every 20 ms of real time until until() is true or millis
     * pass; with the default predicate it simply waits out millis and returns false.
     */
    private fun idleFor(millis: Long, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return true
            Thread.sleep(20)
        }
        return until()
    }

    /**
     * A single-pointer event at (x, y) with downTime 0 and metaState 0, dispatched straight to the
     * view.
     */
    private fun touch(view: View, action: Int, y: Float, x: Float = 10f) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

    /**
     * Down at y=500, held for millis of real time, then up at endY; an endY above 500, such as
     * 400, is the slide-up cancel.
     */
    private fun hold(activity: VoiceChangerActivity, millis: Long, endY: Float = 500f) {
        touch(activity.findViewById(R.id.ll_recording_btn), MotionEvent.ACTION_DOWN, 500f).also { idleFor(millis) }
        touch(activity.findViewById(R.id.ll_recording_btn), MotionEvent.ACTION_UP, endY)
    }

    /**
     * Text of the latest toast, or null when none has been shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The recorder's output files, whose names start with "luyin"; the !! fails if external cache
     * is unavailable.
     */
    private fun wavs() = app.externalCacheDir!!.listFiles { f -> f.name.startsWith("luyin") }!!.toList()

    @Test
    fun recorderMakesAWavOfTheRecordedVoicePreviewsItAndOpensTheConvertScreen() {
        val activity = Robolectric.buildActivity(VoiceChangerActivity::class.java).setup().get()
        // A 1.5 s hold is long enough to be kept.
        hold(activity, 1500)
        assertTrue(idleFor(5000) { activity.findViewById<View>(R.id.rl_complete_record).visibility == View.VISIBLE })
        // Drops the 44-byte WAV header to leave raw PCM.
        val pcm = wavs().single().readBytes().let { it.copyOfRange(44, it.size) }
        // At least 32000 bytes, which is one second of audio.
        assertTrue(pcm.size >= 32000)
        // The file is exactly the first bytes the microphone produced, with nothing dropped or
        // reordered.
        assertArrayEquals(fed.toByteArray().copyOf(pcm.size), pcm)
        activity.findViewById<View>(R.id.ll_shiting).performClick()
        // Previewing brings the activity-scoped player to status 2, the state these tests wait for
        // after starting playback.
        assertTrue(idleFor(2000) { ViewModelProvider(activity)[PlayerViewModel::class.java].statusLiveData.value == 2 })
        activity.findViewById<View>(R.id.ll_go_changer).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChangerPlayerActivity::class.java.name, next.component!!.className)
        // The convert screen receives the recorded file's path.
        assertEquals(wavs().single().path, next.getStringExtra(ChangerPlayerActivity.ARG_PATH))
    }

    @Test
    fun shortPressesAreDiscardedEachTime() {
        val activity = Robolectric.buildActivity(VoiceChangerActivity::class.java).setup().get()
        repeat(2) {
            // 600 ms is short enough that the press is rejected with the toast.
            hold(activity, 600)
            assertTrue("press $it: ${toast()}", idleFor(3000) { toast() == "说话时间太短" })
            // Reset so the second press's toast is checked on its own.
            ShadowToast.reset()
        }
        idleFor(300)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_complete_record).visibility)
        // Neither a WAV nor an intermediate .pcm file remains.
        assertEquals(emptyList<File>(), wavs() + app.externalCacheDir!!.listFiles { f -> f.name.endsWith(".pcm") }!!)
    }

    @Test
    fun slideUpCancelsAndTheRecordingStopsItselfAtAMinute() {
        val activity = Robolectric.buildActivity(VoiceChangerActivity::class.java).setup().get()
        // Releasing 100 px above the start cancels the recording.
        hold(activity, 1500, endY = 400f)
        idleFor(1000)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_complete_record).visibility)
        assertEquals(emptyList<File>(), wavs())
        // The private recorder field is reached by reflection so its elapsed time can be set to
        // 59.5 s.
        val recorder = VoiceChangerActivity::class.java.getDeclaredField("recorder").apply { isAccessible = true }
        (recorder.get(activity) as PcmFileRecorder).setElapsedTime(59_500)
        touch(activity.findViewById(R.id.ll_recording_btn), MotionEvent.ACTION_DOWN, 500f)
        // With half a second left, the recording completes without a release.
        assertTrue(idleFor(5000) { activity.findViewById<View>(R.id.rl_complete_record).visibility == View.VISIBLE })
    }

    /**
     * Scoped to the activity, so every call returns the screen's own view model.
     */
    private fun player(activity: ChangerPlayerActivity) = ViewModelProvider(activity)[PlayerViewModel::class.java]

    /** Where the device's setPlaybackParams starts the player, the shadow needs doStart; then it plays to the end. */
    private fun playToTheEnd(activity: ChangerPlayerActivity) {
        // Reaches the view model's private player by reflection.
        val helper = PlayerViewModel::class.java.getDeclaredField("player").apply { isAccessible = true }
        shadowOf((helper.get(player(activity)) as MediaPlayerHelper).player).doStart()
        // Thirty seconds of looper time is more than any clip here, so playback completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
    }

    private fun popups(): Int { // BasePopup windows on screen
        idleFor(500)
        // Counts shown popup decor views in the global window list by reflection, after 500 ms so
        // opening animations settle.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.count { it is View && it.isShown && it.javaClass.simpleName == "PopupDecorViewProxy" }
    }

    /** A WAV of [tones] voiced stretches, each a different pitch, with pauses between. */
    private fun speech(tones: Int): String {
        // Each stretch is 16000 bytes, i.e. 0.5 s: 9600 bytes (300 ms) of tone, then 6400 of
        // silence. Stretch k sounds at 200 + 150k Hz, so speech(5) spans 200 to 800 Hz.
        val pcm = File(app.cacheDir, "speech.pcm")
        pcm.writeBytes(ByteArray(tones * 16000) { n -> if (n % 16000 < 9600) tone(n % 16000, 200 + 150 * (n / 16000)) else 0 })
        // The PCM is merged into speech.wav, and that path is returned.
        return File(app.cacheDir, "speech.wav").path.also { PcmWavUtils.mergePcmToWav(listOf(pcm.path), it) }
    }

    /** What the synthesiser stand-in answers for [text] in [voice] at [speed], as the screen configures it. */
    private fun synthesised(text: String, voice: Int, speed: Float): ByteArray {
        var wav: ByteArray? = null
        TtsController.getInstance().apply {
            // Delegation supplies every other callback from TtsSynthesizer; only the synthesised
            // bytes are captured.
            init(app, TtsMode.ONLINE, object : TtsResultListener by TtsSynthesizer() {
                override fun onSynthesizeData(bytes: ByteArray?, u: String?, t: String?, e: Int, r: String?, j: String?) { wav = bytes }
            })
            // Volume 4f is fixed; voice and speed come from the caller.
            setOnlineVoiceSpeed(speed); setOnlineVoiceVolume(4f); setOnlineVoiceType(voice); synthesize(text, "1")
        }
        // Waits up to one second; wav!! fails if nothing arrived.
        return idleFor(1000) { wav != null }.let { wav!! }
    }

    @Test
    fun convertRecognisesSpeaksInTheChosenVoiceAndSpeedSpendsATrySavesAndShares() {
        signIn()
        val intent = Intent(app, ChangerPlayerActivity::class.java).putExtra(ChangerPlayerActivity.ARG_PATH, speech(5))
        val activity = Robolectric.buildActivity(ChangerPlayerActivity::class.java, intent).setup().get()
        // Chooses the sound effect at adapter position 1.
        activity.findViewById<RecyclerView>(R.id.rv_sound_effects).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val seek = activity.findViewById<SeekBar>(R.id.seek_bar)
        touch(seek, MotionEvent.ACTION_DOWN, 5f, seek.width * 0.1f)
        touch(seek, MotionEvent.ACTION_UP, 5f, seek.width * 0.1f)
        // Maps the seek bar onto -2..6 and rounds to a tenth: a tap at 10% gives 0.8 - 2 = -1.2, a
        // slower speed.
        val speed = ((seek.progress * 8f / seek.max - 2) * 10).roundToInt() / 10f
        assertTrue(speed < 0)
        activity.findViewById<View>(R.id.iv_player).performClick()
        assertTrue(idleFor(5000) { player(activity).statusLiveData.value == 2 })
        // Converting spends one try, bringing the local count to 2.
        assertTrue(idleFor(5000) { UserPrefs.getTryCount() == 2 })
        playToTheEnd(activity)
        // Popups already shown, as a baseline.
        val shown = popups()
        activity.findViewById<View>(R.id.ll_share).performClick()
        // Sharing opens exactly one popup.
        assertEquals(shown + 1, popups())
        activity.findViewById<View>(R.id.ll_save).performClick()
        val record = RecordStore.getAll().last()
        // A five-character title, one for each of the five voiced stretches.
        assertEquals(5, record.title.length)
        assertEquals("301031", record.voiceType)
        // The saved file equals what the synthesiser returns for the same title, voice and speed.
        assertArrayEquals(synthesised(record.title, 301031, speed), File(record.path).readBytes())
        // tv_time shows the saved file's duration, using the same 44-byte and 32-bytes-per-ms
        // arithmetic.
        assertEquals(TimeFormatter.format((File(record.path).length() - 44) / 32), activity.findViewById<TextView>(R.id.tv_time).text.toString())
        // The backend's try count agrees with the local one.
        assertEquals(2, runBlocking { ApiClient.apiService.getUserInfo(UserPrefs.getUserIdOrDefault()).data!!.trycount })
        // Converted again, the saved result plays as the result: the loading closes and it shares.
        activity.findViewById<View>(R.id.iv_player).performClick()
        assertTrue(idleFor(5000) { player(activity).statusLiveData.value == 2 })
        // Replaying the saved result closes the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        activity.findViewById<View>(R.id.ll_share).performClick()
        assertEquals(shown + 2, popups())
    }

    @Test
    fun textModeRefusesEmptyTextCountsSpeaksAndAsksBeforeLeavingUnsaved() {
        signIn()
        val intent = Intent(app, ChangerPlayerActivity::class.java).putExtra(ChangerPlayerActivity.ARG_TYPE, 2)
        val activity = Robolectric.buildActivity(ChangerPlayerActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.iv_player).performClick()
        // An empty text box is refused with a toast, and nothing plays.
        assertEquals("请输入文本内容", toast())
        activity.findViewById<EditText>(R.id.et_text).setText("你好世界")
        // Four characters give the counter 4/100.
        assertEquals("4/100", activity.findViewById<TextView>(R.id.tv_text_count).text.toString())
        activity.findViewById<View>(R.id.iv_player).performClick()
        assertTrue(idleFor(5000) { player(activity).statusLiveData.value == 2 })
        // The private visualizer dialog is shown while the text plays.
        val dialog = ChangerPlayerActivity::class.java.getDeclaredField("visualizerDialog").apply { isAccessible = true }
        assertTrue((dialog.get(activity) as LineBarVisualizerDialog).isShowing)
        assertTrue(idleFor(5000) { UserPrefs.getTryCount() == 2 })
        val shown = popups()
        // Leaving with an unsaved result asks first: the activity stays open and one popup
        // appears.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(shown + 1, popups())
        activity.findViewById<View>(R.id.ll_share).performClick()
        assertEquals(shown + 2, popups())
        activity.findViewById<View>(R.id.ll_save).performClick()
        assertEquals("你好世界", RecordStore.getAll().last().title)
        // Saving stores the text as the title and clears the text box.
        assertEquals("", activity.findViewById<EditText>(R.id.et_text).text.toString())
        activity.onBackPressed()
        // With nothing left unsaved, back finishes the screen.
        assertTrue(activity.isFinishing)
    }
}

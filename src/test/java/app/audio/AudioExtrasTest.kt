/*
 * Robolectric tests for MediaPlayerHelper, SimpleAudioRecorder, PcmWavUtils and FileHelper.
 * ShadowMediaPlayer is given each fake source's duration in advance. idle runs the main looper so
 * that prepare callbacks and seeks complete before the asserts. All files are written in the app's
 * cache directory.
 */
package app.audio

import android.Manifest
import android.app.Application
import android.media.AudioManager
import android.os.Looper
import app.core.AppContext
import app.util.FileHelper
import audio.recorder.SimpleAudioRecorder
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioExtrasTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun playerSeeksRewindsFastForwardsLoopsAndMutes() {
        Utils.init(app)
        // Registers a 60-second clip with no preparation delay, so setDataSource can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/clip.wav"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val durations = mutableListOf<Long>()
        val helper = MediaPlayerHelper()
        helper.setCallback(object : MediaPlayerHelper.PlayerCallback {
            override fun onPrepared(duration: Long) { durations += duration }
            override fun onProgress(position: Long) {}
            override fun onCompletion() {}
            override fun onWaveformData(waveform: ByteArray) {}
            override fun onFftData(fft: ByteArray) {}
            override fun onStateChanged(state: Int) {}
        })
        helper.setLoopEnabled(true)
        helper.setDataSource("/clip.wav")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(60_000L), durations)
        assertTrue(helper.player.isLooping)

        helper.seekTo(50_000); idle()
        // Seeking before play leaves the helper paused, not playing.
        assertEquals(MediaPlayerHelper.STATE_PAUSED, helper.state)
        assertEquals(50_000, helper.player.currentPosition)
        helper.fastForward(); idle()
        // Fast-forwarding from 50 s lands on the 60 s end, so the position is clamped to the
        // duration.
        assertEquals(60_000, helper.player.currentPosition)
        helper.setLoopStart(40_000)
        helper.rewind(); idle()
        // With the loop start at 40 s, rewinding from 60 s goes to 45 s, and the next rewind stops
        // at 40 s instead of 30 s.
        assertEquals(45_000, helper.player.currentPosition)
        helper.rewind(); idle()
        assertEquals(40_000, helper.player.currentPosition)

        helper.setSpeed(1.5f)
        helper.play()
        assertEquals(MediaPlayerHelper.STATE_PLAYING, helper.state)
        // Played again after stop, the source is prepared first, then plays.
        helper.stop()
        helper.play(); idle()
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(helper.player).state)
        assertEquals(MediaPlayerHelper.STATE_PLAYING, helper.state)
        // A new source ignores calls until it is prepared; one that cannot be set is an error.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/clip2.wav"), ShadowMediaPlayer.MediaInfo(30_000, 0))
        helper.setDataSource("/clip2.wav")
        helper.pause()
        assertEquals(MediaPlayerHelper.STATE_UNKNOWN, helper.state)
        idle()
        // onPrepared fires once per prepared source, so the list holds both clips' durations in
        // order.
        assertEquals(listOf(60_000L, 30_000L), durations)
        helper.setDataSource("/missing.wav")
        // No MediaInfo was registered for this path, so the shadow cannot set it.
        assertEquals(MediaPlayerHelper.STATE_ERROR, helper.state)

        val audio = app.getSystemService(AudioManager::class.java)
        // toggleMute returns false right after muting the music stream and true right after
        // unmuting it.
        assertFalse(helper.toggleMute())
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        assertTrue(helper.toggleMute())
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC))
        helper.release()
    }

    @Test
    fun recorderStartsPausesAndStopsOnlyWithPermission() {
        AppContext.init(app)
        // Without RECORD_AUDIO granted, start refuses and returns false.
        assertFalse(SimpleAudioRecorder().start())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recorder = SimpleAudioRecorder()
        assertTrue(recorder.start())
        assertTrue(recorder.isRecording)
        recorder.pause()
        // Pins the raw state values the recorder reaches after pause and after stop.
        assertEquals(4, recorder.state)
        recorder.stop()
        assertEquals(6, recorder.state)
        recorder.release()
    }

    @Test
    fun repeatedWavHeaderMatchesItsData() {
        val dir = app.cacheDir
        // 1000 bytes of PCM become a WAV with a 44-byte header; repeating that 3 times gives 3000
        // data bytes.
        val pcm = File(dir, "a.pcm").apply { writeBytes(ByteArray(1000) { it.toByte() }) }
        val wav = File(dir, "a.wav").path
        PcmWavUtils.mergePcmToWav(listOf(pcm.path), wav)
        val out = File(dir, "b.wav")
        assertTrue(PcmWavUtils.writeRepeatedWav(wav, 3, out.path))
        val bytes = out.readBytes()
        val header = java.nio.ByteBuffer.wrap(bytes, 0, 44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // The file is 44 + 3000 = 3044 bytes. The data size at offset 40 is 3000. The RIFF size at
        // offset 4 is 36 + 3000 = 3036, because it counts everything after the first 8 bytes.
        assertEquals(44 + 3000, bytes.size)
        assertEquals(3000, header.getInt(40))
        assertEquals(36 + 3000, header.getInt(4))
    }

    @Test
    fun aFailedMergeKeepsTheRecordedChunks() {
        val pcm = File(app.cacheDir, "c.pcm").apply { writeBytes(ByteArray(1000)) }
        // A directory given as the output path makes the merge fail.
        assertFalse(PcmWavUtils.mergePcmToWav(listOf(pcm.path), app.cacheDir.path))
        assertTrue(pcm.exists())
    }

    @Test
    fun fileHelperNamesSizesSuffixesAndMetaData() {
        AppContext.init(app)
        Utils.init(app)
        assertEquals("b.wav", FileHelper.getFileName("/a/b.wav"))
        // 1,000,000 bytes shows as 0.95MB, so the unit is 1024 × 1024 bytes: 1,000,000 / 1,048,576
        // ≈ 0.954.
        assertEquals("0.95MB", FileHelper.formatFileSize(1_000_000))
        // A size below the first unit step comes back as the bare number, with no unit.
        assertEquals("500", FileHelper.formatFileSize(500))
        // The suffix must come from the file's leading bytes, since its name ends in .bin.
        val png = File(app.cacheDir, "i.bin").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)) }
        assertEquals("png", FileHelper.getImageSuffix(png))
        // The value is read from the manifest metadata of the test build.
        assertEquals("dev", FileHelper.getMetaData("UMENG_CHANNEL"))
    }
}

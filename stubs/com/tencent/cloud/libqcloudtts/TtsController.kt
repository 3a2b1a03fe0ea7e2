// Stand-in for Tencent Cloud's TTS SDK (a cloud service, not served). It synthesises for real, on
// this machine: each character becomes a tone whose pitch follows the character and the voice
// type, as long as the speed allows, delivered as 16 kHz 16-bit mono WAV through onSynthesizeData
// (engine type 1) on the main thread.
package com.tencent.cloud.libqcloudtts

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

enum class TtsMode { ONLINE }

class TtsError(val message: String)

interface TtsResultListener {
    fun onError(error: TtsError?, utteranceId: String?, text: String?)
    fun onOfflineAuthInfo(offlineAuthInfo: QCloudOfflineAuthInfo?)
    fun onSynthesizeData(bytes: ByteArray?, utteranceId: String?, text: String?, engineType: Int, requestId: String?, respJson: String?)
}

class TtsController private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: TtsResultListener? = null
    private var speed = 0f
    private var volume = 5f
    private var voiceType = 0

    fun init(context: Context, mode: TtsMode, listener: TtsResultListener) {
        this.listener = listener
    }

    /**
     * These setters have empty bodies. The real controller sends the credentials, language, codec
     * and timeouts to Tencent Cloud with each request. Here nothing is sent, and the output is
     * always the WAV built below.
     */
    fun setSecretId(id: String) {}
    fun setSecretKey(key: String) {}
    fun setOnlineVoiceLanguage(language: Int) {}
    fun setOnlineCodec(codec: String) {}
    fun setConnectTimeout(millis: Int) {}
    fun setReadTimeout(millis: Int) {}

    fun setOnlineVoiceSpeed(speed: Float) {
        this.speed = speed
    }

    fun setOnlineVoiceVolume(volume: Float) {
        this.volume = volume
    }

    fun setOnlineVoiceType(type: Int) {
        voiceType = type
    }

    /** Speed -2..6 as in the service: 0 is 0.25 s a character, each step a quarter faster or slower. */
    fun synthesize(text: String, utteranceId: String): TtsError? {
        val target = listener ?: return TtsError("not initialised")
        if (speed < -2 || speed > 6) {
            handler.post { target.onError(TtsError("speed out of range: $speed"), utteranceId, text) }
            return null
        }
        val rate = 16000
        val perChar = (rate * 0.25 / (1 + speed / 4)).toInt()
        val base = 120 + voiceType % 7 * 40
        val pcm = ByteBuffer.allocate(text.length * perChar * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (c in text) {
            val pitch = base + c.code % 32 * 10
            for (i in 0 until perChar) {
                val envelope = if (i < perChar * 4 / 5) 1.0 else 0.0
                pcm.putShort((sin(2 * PI * pitch * i / rate) * envelope * volume * 3000).toInt().toShort())
            }
        }
        val wav = wav(pcm.array(), rate)
        handler.post { target.onSynthesizeData(wav, utteranceId, text, 1, utteranceId, "{}") }
        return null
    }

    fun cancel() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun wav(pcm: ByteArray, rate: Int): ByteArray {
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray())
        header.putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(pcm.size)
        return ByteArrayOutputStream().apply { write(header.array()); write(pcm) }.toByteArray()
    }

    companion object {
        private var instance: TtsController? = null

        @JvmStatic
        fun getInstance(): TtsController = instance ?: TtsController().also { instance = it }

        @JvmStatic
        fun release() {
            instance?.cancel()
            instance = null
        }
    }
}

// Stand-in for Tencent Cloud ASR's flash file recognizer (a cloud service, not served). It reads
// the 16-bit PCM WAV it is given and answers in the service's JSON shape, on the main thread: each
// voiced stretch of the audio becomes one syllable, chosen by its pitch (zero crossings).
package com.tencent.cloud.qcloudasrsdk.filerecognize

import android.os.Handler
import android.os.Looper
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

interface QCloudFlashRecognizerListener {
    fun recognizeResult(recognizer: QCloudFlashRecognizer?, jsonStr: String?, error: Exception?)
}

/**
 * The ids and keys are dropped. The real recognizer signs its request to Tencent Cloud with them,
 * while this one never goes to the network.
 */
class QCloudFlashRecognizer(appId: String, secretId: String, secretKey: String) {
    private var callback: QCloudFlashRecognizerListener? = null
    private val handler = Handler(Looper.getMainLooper())

    fun setCallback(callback: QCloudFlashRecognizerListener?) {
        this.callback = callback
    }

    fun recognize(params: QCloudFlashRecognitionParams) {
        val (json, error) = try {
            Pair(answer(File(params.path ?: "")), null)
        } catch (e: IOException) {
            Pair(null, e)
        }
        handler.post { callback?.recognizeResult(this, json, error) }
    }

    fun clear() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun answer(file: File): String {
        val bytes = file.readBytes()
        if (bytes.size < 44 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") {
            return JSONObject().put("code", 4003).put("message", "not a wav file").toString()
        }
        val header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        val rate = header.getInt(24)
        val pcm = header.position(44).slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val samples = ShortArray(pcm.remaining()).also { pcm.get(it) }
        val text = StringBuilder()
        val frame = maxOf(1, rate / 20)
        var start = -1
        for (at in 0..samples.size step frame) {
            val end = minOf(at + frame, samples.size)
            val voiced = end > at && (at until end).sumOf { abs(samples[it].toInt()) } / (end - at) > 500
            if (voiced && start < 0) start = at
            if (!voiced && start >= 0) {
                text.append(syllable(samples, start, at, rate))
                start = -1
            }
        }
        val result = JSONObject().put("channel_id", 0).put("text", text.toString())
        return JSONObject().put("code", 0).put("message", "success")
            .put("flash_result", JSONArray().put(result)).toString()
    }

    private fun syllable(samples: ShortArray, from: Int, to: Int, rate: Int): Char {
        val crossings = (from + 1 until to).count { (samples[it - 1] < 0) != (samples[it] < 0) }
        val pitch = crossings * rate / 2 / (to - from)
        return SYLLABLES[((pitch - 100) / 25).coerceIn(0, SYLLABLES.length - 1)]
    }

    private companion object {
        const val SYLLABLES = "啊吧擦大饿发嘎哈机卡拉妈拿哦怕七日撒他乌哇西呀杂安奔村得风刚好进"
    }
}

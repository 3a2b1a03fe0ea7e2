/*
 * Turns text into speech through an online TTS controller and hands the result to a caller as a
 * temporary audio file. Each synthesize call configures the shared controller with the stored
 * speed and voice type, then submits the text. The controller reports back through
 * onSynthesizeData or onError on this object, and both forward to the callback set by setCallback.
 * setVoiceType and setSpeed store their values for the next synthesize and also apply them to a
 * controller that already exists. release cancels any synthesis, releases the controller and
 * clears the reference.
 */
package app.audio

import com.blankj.utilcode.util.LogUtils
import com.example.voicechanger.MyApp
import com.tencent.cloud.libqcloudtts.TtsController
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.TtsMode
import com.tencent.cloud.libqcloudtts.TtsResultListener
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class TtsSynthesizer : TtsResultListener {
    private var ttsController: TtsController? = null
    /**
     * Passed to setOnlineVoiceSpeed on each synthesize; it is 0f until setSpeed is called.
     */
    private var speed: Float = 0f
    private var voiceType: Int = 301037
    /**
     * Receives true and the saved file on success, or false and null on error or write failure;
     * while it is null, results are dropped.
     */
    private var callback: ((success: Boolean, file: File?) -> Unit)? = null

    /**
     *  停止合成
     */
    fun cancelSynthesis() {
        ttsController?.cancel();
    }

    /**
     * 构建音色编号与名称的对照表
     */
    fun buildVoiceMap() {
        val voiceMap = HashMap<Int, String>()
        voiceMap[1001] = "fn"
        voiceMap[101001] = "fn"
        voiceMap[1002] = "db1"
        voiceMap[101002] = "db1"
        voiceMap[1004] = "m0"
        voiceMap[101004] = "m0"
        voiceMap[1005] = "f0"
        voiceMap[101005] = "f0"
        voiceMap[1003] = "kefu"
        voiceMap[101003] = "kefu"
        voiceMap[1007] = "kefu2"
        voiceMap[101007] = "kefu2"
        voiceMap[101006] = "xiaowei"
        voiceMap[101014] = "newsman"
        voiceMap[101016] = "db7"
        voiceMap[1017] = "femozhifou"
        voiceMap[101017] = "femozhifou"
        voiceMap[1008] = "kefu3"
        voiceMap[101008] = "kefu3"
        voiceMap[10510000] = "pb"
        voiceMap[100510000] = "pb"
        voiceMap[101015] = "db3"
        voiceMap[1009] = "f2"
        voiceMap[101009] = "f2"
        voiceMap[1010] = "m25"
        voiceMap[101010] = "m25"
        voiceMap[101024] = "M206"
        voiceMap[1018] = "memozhifou"
        voiceMap[101018] = "memozhifou"

    }

    /**
     * 销毁释放资源
     */
    fun release() {
        cancelSynthesis()
        // release is called on the TtsController class, so it acts on the shared controller rather
        // than through this field.
        TtsController.release()
        ttsController = null
    }

    fun setCallback(callback: (success: Boolean, file: File?) -> Unit) {
        this.callback = callback
    }

    fun setVoiceType(dub: Int) {
        voiceType = dub
        ttsController?.setOnlineVoiceType(dub)
    }

    fun setSpeed(speedValue: Float) {
        speed = speedValue
        ttsController?.setOnlineVoiceSpeed(speedValue)
    }

    fun synthesize(text: String) {
        //获取tts实例
        val ttsController = TtsController.getInstance().also {
            //初始化
            it.init(MyApp.app, TtsMode.ONLINE, this)
            //密钥
            it.setSecretId("YOUR_SECRET_ID")
            it.setSecretKey("YOUR_SECRET_KEY")
            //设置声音合成相关配置项
            it.setOnlineVoiceSpeed(speed)
            it.setOnlineVoiceVolume(4f)
            it.setOnlineVoiceType(voiceType)
            it.setOnlineVoiceLanguage(1)
            it.setOnlineCodec("mp3")
            it.setConnectTimeout(15_000)
            it.setReadTimeout(30_000)
        }
        //设置对象
        this.ttsController = ttsController

        // Empty text returns after configuration, so settings are applied but nothing is sent and
        // no callback fires.
        if (text.isEmpty()) {
            return
        }

        // A non-null result is a submission error that is only logged; the callback is not invoked
        // for it.
        val err = ttsController?.synthesize(text, "1")
        if (err != null) {
            LogUtils.e("synthesize error:" + err.message)
        }

    }

    override fun onError(error: TtsError?, utteranceId: String?, text: String?) {
        LogUtils.e("error:$error utteranceId:$utteranceId text:$text")
        callback?.invoke(false, null)
    }

    override fun onOfflineAuthInfo(offlineAuthInfo: QCloudOfflineAuthInfo?) {

    }

    override fun onSynthesizeData(bytes: ByteArray?, utteranceId: String?, text: String?, engineType: Int, requestId: String?, respJson: String?) {
        try {
            // engineType 1 gets a .wav suffix and any other value gets .mp3; createTempFile puts
            // the file in the default temp directory, where it stays until deleted.
            val audioFile = if (engineType == 1) {
                File.createTempFile("temp", ".wav")
            } else {
                File.createTempFile("temp", ".mp3")
            }
            FileOutputStream(audioFile).use { saveFile ->
                saveFile.write(bytes!!)
                saveFile.flush()
            }
            LogUtils.d("合成成功,保存音频文件路径为: $audioFile")

            callback?.invoke(true, audioFile)
        } catch (e: IOException) {
            LogUtils.e("合成成功,保存音频文件失败：$e")
            callback?.invoke(false, null)
        }
    }

    companion object {

        private val instance: Lazy<TtsSynthesizer> = lazy { TtsSynthesizer() }

        fun getInstance() = instance.value

    }
}

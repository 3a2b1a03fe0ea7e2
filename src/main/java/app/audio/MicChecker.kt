/*
 * Probes whether another app holds the microphone by briefly starting a recording and checking
 * whether it actually began. getInstance returns one lazily created checker. Each probe creates an
 * AudioRecord, then starts, stops and releases it, so no recorder survives between calls.
 */
package app.audio

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.example.voicechanger.MyApp

class MicChecker {

    private var recorder: AudioRecord? = null

    /**
     * 检查麦克风是否被占用了
     */
    fun isMicOccupied(): Boolean {
        //如果没有获得麦克风权限，就当作麦克风没有被占用，不好做判断
        if (ContextCompat.checkSelfPermission(MyApp.app, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission the probe cannot run, so the method reports free rather than
            // occupied.
            return false
        }
        //初始化录音对象
        if (recorder == null) {
            recorder = AudioRecord(
                //录制源
                MediaRecorder.AudioSource.MIC,
                //采样率
                44100,
                //声道数目
                AudioFormat.CHANNEL_IN_MONO,
                //录制的格式
                AudioFormat.ENCODING_DEFAULT,
                //缓冲区大小
                44100,
            )
        }

        //返回的结果
        var occupied = true

        // occupied starts as true, so an exception from startRecording or stop leaves the answer
        // as occupied; the finally block releases and nulls the recorder on every path.
        recorder?.apply {
            try {
                //开始录音
                startRecording()
                // Only RECORDSTATE_RECORDING after startRecording counts as free; any other state
                // means the mic was not obtained.
                //获取当前麦克风的状态
                if (recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    //说明录音开始，麦克风没有被占用
                    occupied = false
                    LogUtils.i("麦克风开始录制，没有被占用")
                } else {
                    //没有开始录制，说明被占用了
                    occupied = true
                    LogUtils.i("麦克风没有开始录制，说明被占用")
                }
                //停止录音
                stop()
            } catch (e: Exception) {
                LogUtils.e("发生异常了，应该是麦克风被占用了")
            } finally {
                //释放录音资源
                release()
                //已释放的对象不能再用，下次检查时重新创建
                recorder = null
            }
        }
        return occupied
    }

    companion object {
        /**
         * lazy uses its default synchronized mode, so concurrent first calls get the same
         * instance.
         */
        private val instance: Lazy<MicChecker> = lazy { MicChecker() }

        fun getInstance() = instance.value
    }
}

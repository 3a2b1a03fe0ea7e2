/*
 * Holds the microphone setup that both recorders share: 16 kHz, 16-bit PCM, and mono unless
 * channelConfig is changed. init sizes the read buffer. Then, only when the RECORD_AUDIO
 * permission is granted, it creates the AudioRecord and attaches gain control and noise
 * suppression to that recorder's session. Subclasses drive recording through audioRecord and their
 * own state values, report through setState and onStatus, and free the recorder and both effects
 * with releaseResources.
 */
package audio.recorder;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import androidx.core.content.ContextCompat;

import app.core.AppContext;

public abstract class AudioRecorderBase {
    public static final String TAG = "AppAudioRecord";

    // 配置参数
    public final int sampleRate = 16000;         // 采样率
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;      // 默认单声道
    public final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;  // 音频位深度

    public AudioRecord audioRecord;
    public NoiseSuppressor noiseSuppressor; // 噪声抑制器
    public AutomaticGainControl gainControl; // 自动增益控制器

    public int bufferSize;
    // 停止中的状态值
    public final int stoppedState = 6;

    public abstract void setState(int state);

    /**
     * Empty by default, so status text is dropped unless a subclass overrides this.
     */
    public void onStatus(String msg) {
    }

    public void init() {
        // This runs before the permission check, so bufferSize is set even when audioRecord stays
        // null. At 16000 samples per second and 2 bytes per mono sample, the stream yields 32000
        // bytes each second.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // 没有录音权限时不创建录音机
        if (ContextCompat.checkSelfPermission(AppContext.INSTANCE.get(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Without permission audioRecord stays null, so start returns false and pause and stop
            // throw.
            return;
        }
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                channelConfig,          // 稍后可动态修改为立体声
                audioFormat,
                bufferSize
        );
        // Both effects bind to the recorder's audio session id, so they can only be created after
        // audioRecord exists.
        if (AutomaticGainControl.isAvailable()) {
            // 自动增益控制
            gainControl = AutomaticGainControl.create(audioRecord.getAudioSessionId());
            if (gainControl != null) gainControl.setEnabled(true);
        }
        // 实例化噪声抑制器对象
        if (NoiseSuppressor.isAvailable()) {
            noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
            // create may return null, as for gain control.
            if (noiseSuppressor != null) noiseSuppressor.setEnabled(true);
        }
    }

    /**
     * Requires init to have created audioRecord. Each call releases the previous suppressor and
     * creates a new one for its session.
     */
    public void setNoiseSuppression(boolean enable) {
        if (NoiseSuppressor.isAvailable()) {
            if (noiseSuppressor != null) noiseSuppressor.release();
            noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
            if (noiseSuppressor != null) noiseSuppressor.setEnabled(enable);
        }
    }

    /**
     * Each field is nulled after it is released, so a second call finds nothing to release.
     */
    public void releaseResources() {
        if (audioRecord != null) {
            audioRecord.release();
        }
        audioRecord = null;
        if (gainControl != null) gainControl.release();
        gainControl = null;
        if (noiseSuppressor != null) noiseSuppressor.release();
        noiseSuppressor = null;
    }
}

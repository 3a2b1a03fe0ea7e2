/*
 * Callbacks PcmFileRecorder fires for audio chunks, state changes, the finished file list and
 * errors.
 */
package audio.recorder;

import java.util.List;

public interface RecordingListener {
    void onAudioChunk(byte[] samples, long elapsedTime, double measuredLevel);

    // 通知监听器当前录音的新状态
    void onStateChanged(int recorderState);

    void onFileSaved(List<String> files);

    void onRecordingError();
}

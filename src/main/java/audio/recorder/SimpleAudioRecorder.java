/*
 * Runs the microphone through the same start, pause and stop checks as PcmFileRecorder but reads
 * no audio and saves nothing, so every state change happens on the calling thread. Nothing moves
 * state from 4 to 3 and no listener is told of changes; isRecording is true only in state 2.
 */
package audio.recorder;

import android.media.AudioRecord;

/**
 * 只维护录音状态、不保存录音数据的录音机
 */
public class SimpleAudioRecorder extends AudioRecorderBase implements Recorder {
    /**
     * Uses the same numbering as PcmFileRecorder: 1 ready, 2 recording, 4 pausing, 6 stopped. The
     * default 0 equals AudioRecord.STATE_UNINITIALIZED, which start rejects.
     */
    public volatile int state = 0;

    public SimpleAudioRecorder() {
        init();
        //初始化完成
        setState(1);
    }

    /**
     * 释放录音机资源
     */
    @Override
    public void release() {
        releaseResources();
    }

    @Override
    public void pause() {
        if (audioRecord == null || audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            throw new IllegalStateException("录音未初始化");
        }
        // 2 表示录音中
        if (state != 2
                || audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return;
        }
        // 4 表示暂停中
        setState(4);
        audioRecord.stop();
    }

    @Override
    public boolean start() {
        // 录音机未初始化
        if (audioRecord == null || state == AudioRecord.STATE_UNINITIALIZED
                || audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            onStatus("录音未初始化");
            return false;
        }
        // 正在录音
        if (state == 2 ||
                audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            onStatus("正在录音");
            return false;
        }
        //状态机切换
        try {
            // 开启录音
            audioRecord.startRecording();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            // The return in finally runs after the catch as well, so it replaces the catch's false
            // whenever the device still reports recording.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                setState(2);
                return true;
            }
        }
        return false;
    }

    /**
     * 停止录音
     */
    @Override
    public void stop() {
        if (audioRecord == null || audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            throw new IllegalStateException("录音未初始化");
        }
        if (state == AudioRecord.STATE_UNINITIALIZED || state == stoppedState)
            return;
        // 停止中
        audioRecord.stop();
        // There is no background task to inform, so the state can be set after stop.
        setState(stoppedState);
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    public AudioRecord getAudioRecord() {
        return audioRecord;
    }

    public int getState() {
        return state;
    }

    // 是否正在录制
    public boolean isRecording() {
        return state == 2;
    }

}

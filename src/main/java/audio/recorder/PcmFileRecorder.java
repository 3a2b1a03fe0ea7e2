/*
 * Records microphone audio into raw PCM files, one file per start, and passes each full buffer to
 * a listener with the running time and a loudness level. start names a new file and hands
 * recordTask to the executor. That task reads until a read comes back short, which happens once
 * pause, stop or discard stop the device. The state set just before that stop tells the task how
 * to finish: 6 completes and reports every saved path, 4 becomes 3, and any other state is
 * reported as an error.
 */
package audio.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.voicechanger.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PcmFileRecorder extends AudioRecorderBase implements Recorder {
    /**
     * The values are 0 uninitialized, 1 ready, 2 recording, 3 paused, 4 pausing, 5 finished, 6
     * stopping and 7 error. The field is volatile because the record task reads it on the executor
     * thread.
     */
    public volatile int state = 0;
    // 录制开始时间毫秒
    public volatile long startTimeMillis;
    /**
     * Holds the total milliseconds of earlier segments; the record task adds each segment's length
     * when its read loop ends.
     */
    public long elapsedMillis = 0;
    // 录音文件集合
    public List<String> savedFiles = new ArrayList<>();
    public String outputDir =
            MyApp.app.getExternalCacheDir().getAbsolutePath();
    public String currentFilePath;
    public final String fileNamePrefix = "audioRecordPcm";
    public RecordingListener listener;
    public ExecutorService executor;

    public PcmFileRecorder(RecordingListener listener) {
        this.listener = listener;
        //开启单线程池
        this.executor = Executors.newSingleThreadExecutor();
        //获取音频录制接口
        init();
        //初始化完成
        setState(1);
    }

    public void setElapsedTime(long elapsedTimeMillis) {
        this.elapsedMillis = elapsedTimeMillis;
    }

    public void setOutputDir(String path) {
        this.outputDir = path;
    }

    public final void completeRecording() {
        // 5 表示录音完成
        setState(5);
        if (listener != null) {
            listener.onFileSaved(savedFiles);
        }
    }


    /**
     * 录音停止,释放录音机资源,清空录音机设置内容,删除已录制的录音文件
     */
    @Override
    public void release() {
        if (executor != null) {
            executor.shutdown();
        }
        executor = null;
        releaseResources();
        elapsedMillis = 0;
        // The recorded files are deleted too, so callers must use them before calling release.
        deleteSavedFiles();
        listener = null;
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

    /**
     * Start without resetting any elapsed time from a previous recording.
     * 仅在未录制时开始。
     */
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
        // With no earlier segment, clearing startTimeMillis lets the record task stamp the first
        // segment's real start time.
        if (savedFiles.size() == 0) {
            //第一条录音
            startTimeMillis = 0;
        }
        // The timestamp has one-second resolution, and the record task deletes any file already at
        // this path before it writes.
        currentFilePath = new StringBuilder(outputDir).append("/").append(fileNamePrefix)
                .append(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy_MM_dd_HH_mm_ss")))
                .append(".pcm").toString();
        savedFiles.add(currentFilePath);
        //状态机切换
        try {
            audioRecord.startRecording();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The return in finally decides the result even after startRecording threw: only a
            // recorder that reports RECORDSTATE_RECORDING gets state 2 and a record task.
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                setState(2);
                executor.execute(recordTask);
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
        // 3 表示已暂停，此时直接结束录音
        if (state == 3) {
            // In state 3 no record task is running, so the recording is completed here instead of
            // by the task.
            audioRecord.stop();
            completeRecording();
        } else { // 停止中
            // State 6 must be set before stop. Stopping makes the task's read come back short, and
            // the task completes the recording only if it then sees 6.
            setState(stoppedState);
            audioRecord.stop();
        }
    }

    @Override
    public void setState(int state) {
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * 在后台线程读取录音数据，写入当前 PCM 文件并通知监听器
     */
    public Runnable recordTask = new Runnable() {
        @Override
        public void run() {
            // 创建一个流，以便从 audioRecord 写入字节
            FileOutputStream os = null;
            try {
                onStatus("开始录音=" + currentFilePath);
                File file = new File(currentFilePath);
                if (file.exists()) {
                    file.delete();
                }
                os = new FileOutputStream(file);
                byte[] byteBuffer = new byte[bufferSize];
                int readSize;
                // 记录开始录音时间
                long current = System.currentTimeMillis();
                if (startTimeMillis == 0)
                    startTimeMillis = System.currentTimeMillis();
                while (true) {
                    onStatus("录音中");
                    //读取完整的缓存长度
                    readSize = audioRecord.read(byteBuffer, 0, byteBuffer.length);
                    // Any shorter result, including a negative error code or the partial read
                    // after stop, leaves the loop.
                    if (readSize == byteBuffer.length) {
                        long currentElapsed = System.currentTimeMillis() - current;
                        // This adds earlier segments to time within this one: with 3000 ms
                        // recorded before and 500 ms into this segment, listeners see 3500.
                        long elapsedTimeMillis = elapsedMillis + currentElapsed;
                        if (listener != null) {
                            double rank = measureLevel(byteBuffer);
                            listener.onAudioChunk(
                                    byteBuffer, elapsedTimeMillis, rank);
                        }
                        os.write(byteBuffer);
                        os.flush();
                    } else {
                        // After the loop the segment's wall time is added to elapsedMillis, so the
                        // next start continues the count.
                        break;
                    }
                }
                // 累计录音时长
                elapsedMillis = elapsedMillis + (System.currentTimeMillis() - current);
                os.flush();
            } catch (Exception ex) {
                ex.printStackTrace();
                // 7 表示录音出错
                setState(7);
                pause();
            } finally {
                if (os != null) {
                    try {
                        // 文件写入结束
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                onStatus("status=" + state);
                //录音结束、暂停或者发生错误
                if (state == stoppedState) {
                    completeRecording();
                } else if (state == 4) {
                    // 暂停完成
                    setState(3);
                } else if (listener != null) {
                    listener.onRecordingError();
                }
            }
        }
    };

    /**
     * 计算一段 16 位 PCM 数据的音量（分贝），不大于 12 时返回 0
     *
     * @param audioData 16 位小端 PCM 数据
     * @return 音量
     */
    public final double measureLevel(byte[] audioData) {
        double sum = 0;
        for (int i = 0; i < audioData.length; i += 2) {
            // 低位字节加上左移 8 位的高位字节
            int power = (audioData[i] & 0xFF) + ((audioData[i + 1] & 0xFF) << 8);
            // The byte pair is read as unsigned 0 to 65535. Values in the upper half are negative
            // samples, and 65535 minus them gives their magnitude less one, so 0xFFFF (-1) becomes
            // 0.
            if (power >= 32768) {
                power = 65535 - power;
            }
            power = Math.abs(power);
            sum += power;
        }
        // Worked through for two samples of magnitude 1000 (4 bytes): the sum is 2000, dividing by
        // 4 and then by 2 gives 250, and 10 * log10(251) is about 24.0, which is above the cutoff
        // of 12.
        sum = sum / audioData.length;
        sum = sum / 2;
        sum = 10 * Math.log10(sum + 1);
        sum = sum > 12 ? sum : 0;
        return sum;
    }

    /**
     * Only init reads channelConfig, and the constructor has already run it, so the change reaches
     * the AudioRecord only when init runs again.
     */
    public void useMono() {
        channelConfig = AudioFormat.CHANNEL_IN_MONO;
    }

    public void useStereo() {
        channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    }

    public void deleteSavedFiles() {
        for (int i = 0; i < savedFiles.size(); i++) {
            FileUtils.delete(savedFiles.get(i));
        }
        savedFiles.clear();
    }

    public AudioRecord getAudioRecord() {
        return audioRecord;
    }

    public int getState() {
        return state;
    }

    public List<String> getSavedFiles() {
        return savedFiles;
    }

    /**
     * Needs a non-null audioRecord. Stops the device, marks state 5, deletes the files and resets
     * elapsed time, then sends the listener a chunk with null samples and zero time and level.
     */
    public void discard() {
        audioRecord.stop();
        setState(5);
        deleteSavedFiles();
        elapsedMillis = 0;
        if (listener != null) {
            listener.onAudioChunk(null, 0L, 0);
        }
    }
}

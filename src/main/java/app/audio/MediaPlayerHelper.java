/*
 * Wraps one lazily created MediaPlayer and reports to a single PlayerCallback. setDataSource
 * stores the URL and calls prepare. On first use prepare builds the player and its listeners, and
 * after that it resets the player; either way it sets the source, looping, stream type and
 * surface, then starts an asynchronous prepare. The prepared listener either reports
 * STATE_PREPARED or, when the prepare came from play, starts playback. play, pause, stop, seeks
 * and speed changes check the state field first, and every state change goes through setState so
 * the callback sees it. While playing, a Timer task polls the position every 100 ms, and an
 * optional Visualizer forwards waveform captures.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.TimedText;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerHelper {
    private final String TAG = "MediaPlayerHelper";

    private static MediaPlayerHelper instance;

    private final boolean logEnabled = true;
    /**
     * Fetched once from the application context in the constructor; only toggleMute uses it.
     */
    private final AudioManager audioManager;

    // 播放器回调接口
    public interface PlayerCallback {
        void onPrepared(long duration);
        void onProgress(long position);
        void onCompletion();
        void onWaveformData(byte[] waveform);
        void onFftData(byte[] fft);
        void onStateChanged(int state);
    }

    public interface VideoSizeCallback {
        void onVideoSizeChanged(int width, int height);
    }

    // 播放器状态常量
    public static final int STATE_UNKNOWN = -1;   // 未知
    public static final int STATE_PREPARED = 0;   // 准备完成
    public static final int STATE_PAUSED = 1;     // 暂停
    public static final int STATE_PLAYING = 2;    // 播放中
    public static final int STATE_COMPLETED = 3;  // 播放完成
    public static final int STATE_ERROR = 4;      // 错误
    public static final int STATE_STOPPED = 5;    // 停止

    private MediaPlayer mediaPlayer;

    // 业务数据/状态
    private int state = STATE_UNKNOWN;
    /**
     * Last position asked for through seekTo, rewind or fastForward, reset to 0 by a new source
     * and by stop; onProgress reports the player's own position instead.
     */
    private volatile long position;
    private PlayerCallback callback;
    private String dataSource;
    /**
     * Milliseconds from getDuration, set in onPrepared; it bounds seekTo and fastForward, and
     * before the first prepare it is 0, so seekTo then accepts only 0.
     */
    private int duration;
    private boolean visualizerEnabled;
    private boolean loopEnabled;


    // 播放参数
    private final float SPEED_HALF = 0.5f;    // 0.5倍速
    private final float SPEED_THREE_QUARTER = 0.75f; // 0.75倍速
    private final float SPEED_NORMAL = 1f;    // 1.0倍速
    private final float SPEED_ONE_HALF = 1.5f;    // 1.5倍速
    private final float SPEED_DOUBLE = 2.0f;    // 2.0倍速
    private float playbackSpeed = SPEED_NORMAL;
    private final int SEEK_STEP_MS = 15 * 1000; // 15秒
    private final int PROGRESS_INTERVAL_MS = 100;

    // 后退时不越过的起始位置
    private long loopStart;

    // 是否正在等待 onPrepared 回调
    private boolean loading;

    // True while the player holds no prepared source: set by prepare and stop, cleared by
    // onPrepared.
    private boolean unprepared;

    // 视频画面
    private Surface surface;
    /**
     * Set true when the player is first created; toggleMute flips it.
     */
    private boolean unmuted;

    /**
     * Forwards size changes to the VideoSizeCallback given to setDisplay, and drops them when none
     * is set.
     */
    MediaPlayer.OnVideoSizeChangedListener videoSizeListenerField = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if(videoSizeListener != null) videoSizeListener.onVideoSizeChanged(width, height);
        }
    };

    // 错误监听器
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            log("播放异常:what"+what+" extra"+extra);
            setState(STATE_ERROR);
            // stop returns early only in STATE_UNKNOWN, so here it runs, marks the player
            // unprepared and overwrites the state, and the callback sees STATE_ERROR and then
            // STATE_STOPPED.
            stop();
            // Returning false lets MediaPlayer go on to call the completion listener as well.
            return false;
        }
    };

    // 播放完成监听器
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            log("音频播放完成");
            setState(STATE_COMPLETED);
            // Polling and capture stop, but the player stays prepared, so play from
            // STATE_COMPLETED starts the same source again without preparing it.
            cancelProgressTask();
            if (visualizerEnabled&&visualizer!=null) {
                visualizer.setEnabled(false);
            }
            if(callback!=null) callback.onCompletion();
        }
    };

    // 准备就绪监听器
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            unprepared = false;
            duration = mp.getDuration();
            Log.d("duration=", duration+"");

            // Only setDataSource and setDataSourceSkipSame set loading, so only their prepares
            // move to STATE_PREPARED and report onPrepared, once per source; a prepare started from
            // play goes on to play.
            if(loading){
                loading=false;
                setState(STATE_PREPARED);
                if(callback != null)callback.onPrepared(duration);
            } else {
                // Reached when play had to prepare first, for example after stop; play is then
                // accepted because the state is no longer STATE_UNKNOWN.
                play();
            }
        }
    };

    MediaPlayer.OnTimedTextListener timedTextListener = new MediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(MediaPlayer mp, TimedText text) {
            Log.d("计时器任务回调=", text.getText());
        }
    };
    MediaPlayer.OnSeekCompleteListener seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            Log.d("计时器任务回调=", "进度波动完成回调");
        }
    };

    private Visualizer visualizer;

    /**
     * Returns a new array and leaves the input unchanged. Example: -5 becomes 5, but -128 gives
     * Math.abs 128, which casts back to byte -128, so the check maps it to 127.
     */
    public static byte[] absoluteBytes(byte[] bytes) {
        byte[] absoluteBytes = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            byte absValue = (byte) Math.abs(bytes[i]);
            if (absValue < 0) absValue = 127;
            absoluteBytes[i] = absValue;
        }
        return absoluteBytes;
    }

    /**
     * setupVisualizer registers this listener with waveform capture on and FFT capture off.
     */
    Visualizer.OnDataCaptureListener fftListener = new Visualizer.OnDataCaptureListener() {
        @Override
        public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
            byte[] absoluteBytes = absoluteBytes(fft);//取fft数据的绝对值
            int sum = 0;
            for (byte byt : absoluteBytes) sum += byt;
            int fftput = sum / fft.length;
            if(callback != null) callback.onFftData(fft);
        }

        @Override
        public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int i) {
            if(callback != null) callback.onWaveformData(bytes);
        }
    };

    // 定时器相关
    private Timer progressTimer = new Timer();
    /**
     * The polling task that startProgressTask schedules on progressTimer, null when none is
     * running; once release has called cancelTimer, progressTimer is null and no further task is
     * scheduled.
     */
    private TimerTask progressTask;

    public MediaPlayerHelper() {
        audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The surface is applied only inside prepare, so it must be set before setDataSource for that
     * source to draw on it.
     */
    public void setDisplay(Surface surface, VideoSizeCallback videoSizeListener) {
        this.surface = surface;
        this.videoSizeListener = videoSizeListener;
    }

    private void log(String msg) {
        if(logEnabled) LogUtils.d(msg);
    }

    public void setDataSource(String url) {
        // TextUtils.equals also matches two nulls; loading the same URL again needs
        // setDataSourceSkipSame with skipSame false.
        if (TextUtils.equals(url,this.dataSource)) return;
        this.dataSource = url;
        // loading makes the prepared listener report onPrepared instead of playing, and makes
        // prepare drop a reused player to STATE_UNKNOWN.
        loading = true;
        position=0;
        prepare();
    }

    public void setDataSourceSkipSame(String url,boolean skipSame) {
        if (skipSame&&TextUtils.equals(url,this.dataSource)) return;
        this.dataSource = url;
        loading = true;
        position=0;
        prepare();
    }


    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public void setVisualizerEnabled(boolean enable) {
        this.visualizerEnabled = enable;
    }

    public void setLoopEnabled(boolean enable) {
        this.loopEnabled = enable;
        // Stored as well as applied, because prepare sets looping again on every new source.
        if (mediaPlayer != null) mediaPlayer.setLooping(enable);
    }

    public void seekTo(int position) {
        // The accepted range runs from 0 to duration inclusive, and the call is ignored before any
        // source has loaded.
        if(position<0||position>this.duration)return;
        if (mediaPlayer == null || state==STATE_UNKNOWN) return;
        this.position = position;
        boolean wasPrepared = false;
        // From STATE_PREPARED the player is started and paused around the seek, so it ends in
        // STATE_PAUSED and the callback sees PLAYING then PAUSED.
        if (state==STATE_PREPARED) {
            wasPrepared = true;
            this.play();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // SEEK_CLOSEST moves to the nearest frame rather than to a sync frame.
            mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        }
        if (wasPrepared) {
            pause();
        }
    }

    /**
     * Lower bound for rewind; 0 means no bound.
     */
    public void setLoopStart(long loopStart) {
        this.loopStart = loopStart;
    }

    /**
     * The callback hears each change synchronously on whichever thread changed it, which for the
     * listeners is the thread MediaPlayer calls them on.
     */
    private void setState(int state) {
        this.state = state;
        if (callback != null) {
            callback.onStateChanged(state);
        }
    }

    public void play() {
        // Does nothing until a source has been loaded, or while already playing. After stop the
        // source is prepared again first.
        if (state!=STATE_PLAYING&&state!=STATE_UNKNOWN) {
            if (mediaPlayer != null && !unprepared) {
                // From API 24 the player is run by setting the stored speed through PlaybackParams
                // rather than by start; pause in turn sets speed 0.
                if (supportsPlaybackParams()) {
                    PlaybackParams params = new PlaybackParams();
                    params.setSpeed(playbackSpeed);
                    mediaPlayer.setPlaybackParams(params);
                } else {
                    this.mediaPlayer.start();
                }
                setState(STATE_PLAYING);
                // A new polling task starts each time playback starts; pause, stop and completion
                // cancel it.
                startProgressTask();
                if (visualizerEnabled&&visualizer!=null) {
                    visualizer.setEnabled(true);
                }
            }else if(mediaPlayer==null||!mediaPlayer.isPlaying()){
                prepare();
            }
        }
    }

    private void startProgressTask() {
        // The task runs on the Timer's background thread, so onProgress is called off the caller's
        // thread and reads mediaPlayer on each tick.
        progressTask = new TimerTask() {
            @Override
            public void run() {
                if(callback != null){
                    callback.onProgress(mediaPlayer.getCurrentPosition());
                }
            }
        };
        if(progressTimer != null) progressTimer.schedule(progressTask, 0,PROGRESS_INTERVAL_MS);
    }

    public void pause() {
        log("暂停播放音频");
        // Only STATE_PLAYING can be paused, so pausing twice or before play does nothing.
        if (state!=STATE_PLAYING) return;
        if (mediaPlayer == null) return;
        if (supportsPlaybackParams()) {
            PlaybackParams params = new PlaybackParams();
            // playbackSpeed is left as it is, so the next play resumes at the chosen speed.
            params.setSpeed(0.0f);
            mediaPlayer.setPlaybackParams(params);
        } else {
            this.mediaPlayer.pause();
        }
        this.setState(STATE_PAUSED);
        cancelProgressTask();
        if (visualizerEnabled&&visualizer!=null) {
            visualizer.setEnabled(false);
        }
    }

    public void stop() {
        log("停止播放音频");
        if (state==STATE_UNKNOWN) return;
        if (mediaPlayer == null) return;
        mediaPlayer.stop();
        // The player needs a new prepare after stop; play sees this flag and prepares before
        // starting.
        unprepared = true;
        setState(STATE_STOPPED);
        cancelProgressTask();
        position = 0;
        if (visualizerEnabled&&visualizer!=null) {
            visualizer.setEnabled(false);
        }
    }

    public void release() {
        // 停止播放并关闭资源和手柄
        callback = null;
        resetPlayer();
        releaseMediaPlayer();

        cancelProgressTask();
        // With the timer gone, a later play can still create a new player through prepare, but no
        // progress task is scheduled again.
        cancelTimer();
        // 可视化 销毁
        if(visualizer != null){
            visualizer.setEnabled(false);
            visualizer.release();
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // 停止播放并关闭资源和手柄
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    private void cancelTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = null;
    }

    private void cancelProgressTask() {
        if (progressTask != null) {
            progressTask.cancel();
        }
        progressTask = null;
    }

    private VideoSizeCallback videoSizeListener;
    /**
     * 菜单功能:后退快进 音频静音 播放速度
     */

    public void rewind() {
        log("音频播放后退");
        // Example: at 20000 ms with loopStart 10000, 20000 - 15000 = 5000 falls below 10000 and
        // becomes 10000; at 8000 ms with loopStart 0, -7000 is clamped to 0.
        if (state!=STATE_PLAYING&&state!=STATE_PAUSED) return;
        if (mediaPlayer == null) return;
        int currentPosition = mediaPlayer.getCurrentPosition();
        currentPosition -= SEEK_STEP_MS;
        if (currentPosition<this.loopStart&&this.loopStart!=0) {
            currentPosition = (int)this.loopStart;
        }
        currentPosition = currentPosition < 0 ? 0 : currentPosition;
        this.position = currentPosition;
        mediaPlayer.seekTo(currentPosition);
    }

    public void fastForward() {
        log("播放音频快进");
        if (state!=STATE_PLAYING&&state!=STATE_PAUSED) return;
        if (mediaPlayer == null) return;
        int currentPosition = mediaPlayer.getCurrentPosition();
        currentPosition += SEEK_STEP_MS;
        // Example: with duration 60000 at 50000 ms, 65000 is clamped to 60000.
        currentPosition = currentPosition > duration ? duration : currentPosition;
        this.position = currentPosition;
        mediaPlayer.seekTo(currentPosition);
    }

    public boolean supportsPlaybackParams(){
        // True from API 24; play, pause and setSpeed pick their PlaybackParams paths by it.
        return Build.VERSION.SDK_INT>23;
    }

    public void setSpeed(float speed) {
        // A repeated speed is ignored. Below API 24 nothing changes. When not playing, the speed
        // is only stored, and the next play applies it.
        if (this.playbackSpeed==speed) return;
        log("倍速改变："+speed);
        if (supportsPlaybackParams()) {
            if(state==STATE_PLAYING){
                PlaybackParams params = new PlaybackParams();
                params.setSpeed(speed);
                mediaPlayer.setPlaybackParams(params);
                // A speed of 0 reaches the player but is not stored, so play keeps the last
                // nonzero speed, while the state stays STATE_PLAYING.
                if (speed!=0.0f) {
                    this.playbackSpeed = speed;
                }
            }else {
                this.playbackSpeed = speed;
            }
        }
    }

    /**
     * 切换静音
     *
     * @return 切换后是否处于非静音状态
     */
    public boolean toggleMute() {
        // Mutes or unmutes the whole STREAM_MUSIC stream, not only this player. Example: with
        // unmuted true the stream is muted and false is returned.
        if (unmuted) {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        return unmuted = !unmuted;
    }

    /*================== 音频播放/其他处理 =============*/

    public String getDataSource() {
        return dataSource;
    }

    public int getDuration() {
        return duration;
    }

    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    public int getState() {
        return state;
    }

    private void resetPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    private void prepare() {
        // Listeners are registered once, when the player is created. The visualizer is set up only
        // then, with the flag as it is at that moment, so setVisualizerEnabled must come before
        // the first source.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListenerField);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnTimedTextListener(timedTextListener);
            mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
            if (visualizerEnabled) setupVisualizer();
            this.unmuted = true;
        }else {
            // Until the new source is prepared, the old one's state and progress no longer hold,
            // so calls made meanwhile are ignored.
            cancelProgressTask();
            // Only a new source load drops to STATE_UNKNOWN; a prepare from play keeps the current
            // state, for example STATE_STOPPED, which lets the prepared listener's play go ahead.
            if (loading) setState(STATE_UNKNOWN);
            resetPlayer();
        }
        // Set for a newly created player too, so play never starts a player before onPrepared has
        // cleared this flag.
        unprepared = true;
        try {
            // 正在准备
            mediaPlayer.setDataSource(this.dataSource);
            mediaPlayer.setLooping(loopEnabled);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (surface != null){
                mediaPlayer.setSurface(surface);
            }
            // Returns at once; preparedListener fires later. If any step here throws, no
            // onPrepared follows and the state becomes STATE_ERROR.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            log("资源初始化异常");
            loading = false;
            setState(STATE_ERROR);
        }
    }

    /**
     * Attached to the player's audio session with the largest capture size and the highest capture
     * rate. A failure is only printed and leaves visualizer null, and every enable and disable
     * call checks for null.
     */
    private void setupVisualizer() {
        if(visualizer != null){
            visualizer.release();
            visualizer = null;
        }
        // mediaPlayer 的音频的数据进行采样以显示波形或频谱等
        try {
            visualizer = new Visualizer(mediaPlayer.getAudioSessionId());
            visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            visualizer.setDataCaptureListener(fftListener, Visualizer.getMaxCaptureRate(), true, false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public boolean isVisualizerEnabled() {
        return visualizerEnabled;
    }

    public boolean isLoopEnabled() {
        return loopEnabled;
    }
}

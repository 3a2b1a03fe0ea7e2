/*
 * Wraps a lazily created MediaPlayerHelper and turns its callbacks into LiveEvent streams for
 * state, position and waveform bytes. initPlayer must run before play, load, enableVisualizer or
 * stop, because each of those does nothing while the player is null. play works as a toggle for
 * the current source and switches sources otherwise. The autoPlay flag that play sets decides
 * whether onPrepared starts playback.
 */
package app.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.MutableLiveEvent
import app.audio.MediaPlayerHelper

class PlayerViewModel : ViewModel() {

    private var player: MediaPlayerHelper? = null

    private var autoPlay = false

    var duration:Long =0L
        private set

    val statusLiveData = MutableLiveEvent<Int>()
    val positionLiveData = MutableLiveEvent<Long>()
    val waveformLiveData = MutableLiveEvent<ByteArray>()

    private var handler: Handler? = null

    init {
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCleared() {
        player?.release()
        player = null
        handler = null
        super.onCleared()
    }

    fun initPlayer() {
        if (player == null) {
            player = MediaPlayerHelper()
            player?.setCallback(object : MediaPlayerHelper.PlayerCallback {
                override fun onStateChanged(state: Int) {
                    statusLiveData.setValue(state)
                }

                override fun onPrepared(d: Long) {
                    // The duration is kept so that onCompletion can push it as the final position.
                    duration=d
                    statusLiveData.setValue(MediaPlayerHelper.STATE_PREPARED)
                    if(autoPlay){
                        player?.play()
                    }
                }

                override fun onCompletion()  {
                    positionLiveData.setValue(duration)
                    // This is reset to 0 after the final position is sent, so duration stays 0
                    // until the next source is prepared.
                    duration=0L
                }

                override fun onWaveformData(waveform: ByteArray) {
                    waveformLiveData.setValue(waveform)
                }

                override fun onFftData(fft: ByteArray?) {
                }

                override fun onProgress(position: Long) {
                    // Progress is posted to the main looper, while the other callbacks set their
                    // values directly.
                    handler?.post {
                        positionLiveData.setValue(position)
                    }
                }
            })
        }
    }

    fun play(uri: String?,auto:Boolean = true) {
        if (uri.isNullOrEmpty()) return
        autoPlay=auto
        player?.apply {
            // With the same source, a playing track pauses, a paused one resumes, and any other
            // state reloads it. For example, tapping the same item twice while it is playing
            // pauses it.
            if (getDataSource() == uri) {
                if (state == MediaPlayerHelper.STATE_PLAYING)
                    pause()
                else if (state == MediaPlayerHelper.STATE_PAUSED)
                    play()
                else
                    setDataSourceSkipSame(uri, false)
            } else {
                if (state == MediaPlayerHelper.STATE_PLAYING) {
                    stop()
                }
                setDataSourceSkipSame(uri, false)
            }
        }
    }
    fun load(uri: String) {
        player?.setDataSource(uri)
    }

    fun enableVisualizer(){
        player?.setVisualizerEnabled(true)
    }
    fun stop(){
        player?.stop()
    }
}

package app.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.m0_2
import c7.a_2
import app.audio.MediaPlayerHelper

class PlayerViewModel : m0_2() {

    private var player: MediaPlayerHelper? = null

    private var autoPlay = false

    var duration:Long =0L
        private set

    val statusLiveData = a_2<Int>()
    val positionLiveData = a_2<Long>()
    val fftLiveData = a_2<ByteArray>()

    private var handler: Handler? = null

    init {
        // Progress callbacks are posted through this main-looper handler before reaching
        // positionLiveData.
        handler = Handler(Looper.getMainLooper())
    }

    override fun d() {
        player?.release()
        player = null
        // With the handler cleared, progress arriving after this point is dropped.
        handler = null
        super.d()
    }

    fun initPlayer() {
        // Only the first call creates the player and registers the callback.
        if (player == null) {
            player = MediaPlayerHelper()
            player?.setCallback(object : MediaPlayerHelper.PlayerCallback {
                override fun onStateChanged(state: Int) {
                    statusLiveData.q(state)
                }

                override fun onPrepared2(d: Long) {
                    duration=d
                    statusLiveData.q(0)
                    // Playback starts here only if the last play() call asked for it.
                    if(autoPlay){
                        player?.play()
                    }
                }

                override fun onCompletion2()  {
                    // Completion reports the full duration as the final position, then clears it.
                    positionLiveData.q(duration)
                    duration=0L
                }

                override fun onWaveformData(waveform: ByteArray) {
                    fftLiveData.q(waveform)
                }

                override fun onFftData(fft: ByteArray?) {
                }

                override fun onProgress(position: Long) {
                    handler?.post {
                        positionLiveData.q(position)
                    }
                }
            })
        }
    }

    fun play(uri: String?,auto:Boolean = true) {
        // A null or empty uri is ignored and leaves autoPlay unchanged.
        if (uri.isNullOrEmpty()) return
        autoPlay=auto
        // Does nothing until initPlayer has created the player.
        player?.apply {
            // state 2: playing, state 1: paused
            if (getDataSource() == uri) {
                if (state == 2)
                    pause()
                else if (state == 1)
                    play()
                else
                    setDataSourceSkipSame(uri, false)
            } else {
                // A different source stops playback first only if it is playing.
                if (state == 2) {
                    stop()
                }
                setDataSourceSkipSame(uri, false)
            }
        }
    }
    fun load(uri: String) {
        player?.setDataSource(uri)
    }

    fun pause(){
        player?.setVisualizerEnabled(true)
    }
    fun stop(){
        player?.stop()
    }
}

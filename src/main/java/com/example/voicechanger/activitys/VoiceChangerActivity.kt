/*
 * Records speech while a button is held, shows elapsed time and volume during recording, merges
 * the saved PCM files into one WAV in the external cache, and then lets the user replay it,
 * discard it or pass its path to ChangerPlayerActivity. A press in handleTouch asks for the
 * microphone permission, creates the recorder if needed and starts it. The recorder then reports
 * chunks to onAudioChunk and saved PCM paths to onFileSaved, which either rejects the take or
 * builds the WAV. audioPath is shared by onFileSaved, onClickAction, cancelRecording and
 * onDestroy, and an empty value means there is no usable WAV.
 */
package com.example.voicechanger.activitys

import android.Manifest.permission.RECORD_AUDIO
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import app.audio.FileRecognizer
import app.audio.PcmWavUtils
import app.databinding.VoiceChangerBinding
import app.extensions.setActivityClickListeners
import app.util.PermissionRequester
import app.util.TimeFormatter
import app.viewmodel.PlayerViewModel
import audio.recorder.PcmFileRecorder
import audio.recorder.RecordingListener
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import com.example.voicechanger.MyApp
import com.example.voicechanger.R
import com.example.voicechanger.TaskWorker
import com.example.voicechanger.base.BaseActivity

class VoiceChangerActivity : BaseActivity<FileRecognizer, VoiceChangerBinding>(),
    RecordingListener {
    /**
     * Stays null until the microphone permission is granted, because only ensureRecorder creates
     * it.
     */
    private var recorder: PcmFileRecorder? = null
    private val playerViewModel: PlayerViewModel by viewModels()
    private var audioPath = ""
    /**
     * Holds the time of the latest chunk and is read by onFileSaved against the 1000 ms minimum.
     */
    private var recordTime: Long = 0
    /**
     * Holds the y position of the last press; stopRecordingUi sets it back to 0, which later marks
     * the press as already finished.
     */
    private var touchStartY = 0f
    /**
     * Holds the time of the last press or release, used for the 100 ms gap check in handleTouch.
     */
    private var lastTouchTime: Long = 0
    override fun initListener() {
        // Shows the preview player's position in the same tvTime field that displays the recording
        // time.
        playerViewModel.positionLiveData.observe(this) {
            updateDuration(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitleText("语音变声")
        // Asking at start lets the recorder exist before the first press; if this is denied, a
        // toast is shown and each later press asks again.
        PermissionRequester.requestPermissions(this, arrayOf(RECORD_AUDIO), { _, _ ->
            ensureRecorder()
        }, { _, _ ->
            showToast("请打开录音权限")
        })
        setupClickListeners()
    }

    private fun updateRecordingView(time: Long, volume: Double) {
        mViewBind.tvTime.setText(TimeFormatter.format(time))
        // Scales volume by 12/50 and drops the fraction: volume 50 gives level 12, volume 25 gives
        // 6 and volume 49 gives 11.
        val volumeLevel = (12 * volume / 50).toInt()
        mViewBind.ivVolumes.setImageLevel(volumeLevel)
    }

    private fun updateDuration(duration: Long) {
        mViewBind.tvTime.setText(TimeFormatter.format(duration))
    }

    private fun resetRecordingView() {
        mViewBind.tvTime.setText("00:00")
        mViewBind.ivVolumes.setImageLevel(0)
    }

    private fun ensureRecorder() {
        if (recorder == null) {
            recorder = PcmFileRecorder(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_voice_changer
    }

    private fun setupClickListeners() {
        setActivityClickListeners(this@VoiceChangerActivity, R.id.ll_reset, R.id.ll_shiting, R.id.ll_go_changer, onClick = { view ->
            onClickAction(view)
        })
        mViewBind.llRecordingBtn.setOnTouchListener { v, event ->
            handleTouch(event)
        }
    }

    override fun onAudioChunk(
        bytes: ByteArray?,
        recordTime: Long,
        volume: Double
    ) {
        this.recordTime = recordTime
        // Keeps updating while recordTime is under 60100 ms. From 60100 ms on, the recorder is
        // stopped, so a recording is capped at about one minute. Chunks arrive on the recorder's
        // thread, so both go through the UI thread.
        if (recordTime-100 < 60000) {
            runOnUiThread { updateRecordingView(recordTime, volume) }
        } else {
            runOnUiThread { stopRecordingUi() }
        }
        LogUtils.d("VoiceChangerActivity", "audioData:" + recordTime + " volume:" + volume)
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onFileSaved(recordPcmList: MutableList<String?>?) {
        // A finished set ends its time: the next press counts from zero, alone against the 1 s floor.
        recorder?.setElapsedTime(0)
        // An empty list means nothing was saved, so the view goes back to 00:00 and nothing is
        // merged.
        if (recordPcmList!=null && recordPcmList.isEmpty()) {
            runOnUiThread { resetRecordingView() }
            return
        }
        // Uses the last chunk's time: 800 ms shows the toast and deletes the PCM files, while 1500
        // ms goes on to the merge.
        if (recordTime < 1000) {
            showToast("说话时间太短")
            recorder?.deleteSavedFiles()
        } else {
            // The file name carries the current time down to the second, under the app's external
            // cache directory.
            audioPath = (MyApp.app.externalCacheDir!!.absolutePath + "/"
                    + "luyin"
                    + TimeUtils.getNowString(
                TimeUtils.getSafeDateFormat("yyyy_MM_dd_HH_mm_ss")
            ) + ".wav")
            // If the merge fails, the path is cleared, so the ll_shiting preview does nothing.
            if (PcmWavUtils.mergePcmToWav(recordPcmList, audioPath)) {
                runOnUiThread { showCompleteLayout() }
            } else {
                audioPath = ""
            }
        }
        recordPcmList?.forEach { path ->
            LogUtils.d("VoiceChangerActivity", "path:$path")
        }
    }

    private fun showCompleteLayout() {
        mViewBind.rlCompleteRecord.visibility = View.VISIBLE
        mViewBind.llRecording.visibility = View.GONE
    }

    fun onClickAction(view: View) {
        when (view.id) {
            R.id.ll_reset -> cancelRecording()
            // Preview runs only when a merged WAV exists, and the player is set up again before
            // each play.
            R.id.ll_shiting -> if (!TextUtils.isEmpty(audioPath)) {
                playerViewModel.initPlayer()
                playerViewModel.play(audioPath)
            }
            R.id.ll_go_changer -> {
                // The current audioPath is passed on even when it is empty.
                val bundle = Bundle();
                bundle.putString(ChangerPlayerActivity.ARG_PATH, audioPath)
                goActivity(
                    ChangerPlayerActivity::class.java, bundle
                )
            }
        }
    }

    /**
     * Brings back the recording layout, discards the recorder's data and deletes any merged WAV;
     * none of this cleanup runs when no recorder exists yet.
     */
    private fun cancelRecording() {
        mViewBind.rlCompleteRecord.visibility = View.GONE
        mViewBind.llRecording.visibility = View.VISIBLE
        recorder?.let {
            it.discard()
            if (!TextUtils.isEmpty(audioPath)) {
                FileUtils.delete(audioPath)
                audioPath = ""
            }
        }
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.y
                // Ignore presses that follow the previous touch too quickly
                if (System.currentTimeMillis() - lastTouchTime >= 100) {
                    // Each accepted press checks the permission again; if the first request was
                    // denied, the grant callback creates the recorder before starting it.
                    PermissionRequester.requestPermissions(this, arrayOf(RECORD_AUDIO), { _, _ ->
                        TaskWorker.release(applicationContext)
                        ensureRecorder()
                        recorder?.start()
                        mViewBind.ivVolumes.visibility = View.VISIBLE
                        mViewBind.tvRecordingTip.visibility = View.VISIBLE
                    }, { _, _ ->
                        showToast("请打开录音权限")
                    })
                }
                // Updated even for ignored presses. For example, a release at 50 ms followed by a
                // press at 120 ms gives a 70 ms gap, so that press is ignored too.
                lastTouchTime = System.currentTimeMillis()
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Sliding up by more than 60px before releasing cancels the recording
                val slidUp = touchStartY - event.y > 60
                // Starting at y 300 and releasing at 200 is a 100 px slide, so it cancels. A
                // touchStartY of 0 means the one-minute cap already stopped recording, so there is
                // nothing to cancel.
                if (slidUp && touchStartY != 0f) {
                    LogUtils.d("取消$touchStartY ${event.y}")
                    cancelRecording()
                }
                // The recorder is stopped on every release, including after a cancel.
                stopRecordingUi()
                lastTouchTime = System.currentTimeMillis()
                return true
            }

            else -> return false
        }
    }

    /**
     * Called both on release and when the one-minute cap is reached; clearing touchStartY makes
     * the following release skip the cancel check.
     */
    private fun stopRecordingUi() {
        touchStartY = 0f
        recorder?.stop()
        mViewBind.ivVolumes.visibility = View.INVISIBLE
        mViewBind.tvRecordingTip.visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        FileUtils.delete(audioPath)
        recorder?.release()
        super.onDestroy()
    }

    override fun onRecordingError() {
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview when the screen leaves the foreground.
        playerViewModel.stop()
    }

}

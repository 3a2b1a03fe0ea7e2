/*
 * Converts either a recorded audio file or typed text into speech in a chosen voice, then plays,
 * saves or shares the result. In audio mode the file is recognized to text, and that text is
 * synthesized. In text mode the trimmed input is synthesized directly. resultPath holds the last
 * finished output, is reused for replay, save and share, and is cleared whenever the voice or
 * speed changes. Taps without membership, tries or shares start a login, and the userInfo observer
 * then resumes the action stored in pendingAction.
 */
package com.example.voicechanger.activitys

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import com.example.voicechanger.beans.SoundEffectsBean
import com.example.voicechanger.widgets.LineBarVisualizerDialog
import com.example.voicechanger.widgets.ShareDialog
import com.example.voicechanger.widgets.TipsDialog
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import app.adapter.SoundEffectsAdapter
import app.audio.FileRecognizer
import app.audio.MediaPlayerHelper
import app.audio.TtsSynthesizer
import app.config.UserPrefs
import app.databinding.ChangerPlayerActivityBinding
import app.extensions.addAfterTextChanged
import app.extensions.getTrimmedEditText
import app.extensions.setActivityClickListeners
import app.util.TimeFormatter
import app.viewmodel.OneLoginViewModel
import app.viewmodel.PlayerViewModel
import app.viewmodel.UsageCountViewModel
import repository.RecordStore
import records.ResultParser
import app.util.PermissionRequester
import app.extensions.setupAdapter
import org.json.JSONObject
import kotlin.math.roundToInt

class ChangerPlayerActivity : BaseActivity<UsageCountViewModel, ChangerPlayerActivityBinding>(),
    QCloudFlashRecognizerListener {

    companion object {
        /**
         * Intent extra read with default 1, so an activity started without it opens in audio mode.
         */
        const val ARG_TYPE = "arg_type"
        /**
         * Path of the recorded file, read only in audio mode; a missing extra becomes an empty
         * string.
         */
        const val ARG_PATH = "arg_path"
    }

    // 1: convert a recorded audio file, otherwise convert typed text
    private var mode: Int = 1

    private val voiceViewModel by viewModels<PlayerViewModel>()
    /**
     * Passed the activity in audio mode; recognizeResult below is this activity's
     * recognizer-listener callback.
     */
    private val audioViewModel by viewModels<FileRecognizer>()
    private val userViewModel by viewModels<OneLoginViewModel>()
    private val effectAdapter = SoundEffectsAdapter(mutableListOf())
    /**
     * Created on first playback in text mode and reused afterwards; stays null in audio mode.
     */
    private var visualizerDialog: LineBarVisualizerDialog? = null

    // Action resumed after the user info arrives: 0 play, 1 save, 2 share
    private var pendingAction = 0
    /**
     * Empty in text mode, and in audio mode when the extra is missing, so playAudio then does
     * nothing.
     */
    private var audioPath = ""
    /**
     * Starts equal to the dub of the first effect, the only item built checked, so the selection
     * and this value agree before any tap.
     */
    private var voiceType = 301037
    /**
     * Text the result was made from: recognized text in audio mode, or the trimmed input captured
     * when synthesis starts in text mode. saveResult stores this value, not the current edit box.
     */
    private var inputText = ""
    /**
     * Empty means no converted output exists. Playback, save and share all check it, and back
     * navigation asks for confirmation when it is set.
     */
    private var resultPath = ""


    override fun initData(savedInstanceState: Bundle?) {
        // Only 1 selects audio mode; every other value, including 0, selects text mode.
        mode = intent.getIntExtra(ARG_TYPE, 1)
        if (mode == 1) {
            setTitleText("语音变声")
            audioPath = intent.getStringExtra(ARG_PATH).orEmpty()
            mViewBind.includeEdit.rootFrame.visibility = View.GONE
            mViewBind.llVoice.visibility = View.VISIBLE
            audioViewModel.init(this)
        } else {
            setTitleText("文本变声")
            mViewBind.includeEdit.rootFrame.visibility = View.VISIBLE
            mViewBind.llVoice.visibility = View.GONE
            bindTextWatcher()
        }
        voiceViewModel.initPlayer()
        voiceViewModel.enableVisualizer()
        // The grid shows four effects per row; each item's dub value is what selection copies into
        // voiceType.
        mViewBind.rvSoundEffects.setupAdapter(
            effectAdapter.apply {
                setList(ArrayList<SoundEffectsBean>().apply {
                    add(SoundEffectsBean(R.mipmap.ic_item_effects2, "女生", 301037, true))
                    add(SoundEffectsBean(R.mipmap.ic_item_effects3, "男生", 301031))
                    add(SoundEffectsBean(R.mipmap.ic_item_effects4, "大叔", 301036))
                    add(SoundEffectsBean(R.mipmap.ic_item_effects5, "儿童", 101016))
                    add(SoundEffectsBean(R.mipmap.ic_item_effects6, "御姐", 101025))
                    add(SoundEffectsBean(R.mipmap.ic_item_effects7, "少女", 301038))
                    add(SoundEffectsBean(R.mipmap.ic_item_effects8, "温柔", 101026))
                })
            },
            GridLayoutManager(this, 4)
        )
        // Registers taps, the synthesis callback, effect selection and the speed bar after the
        // adapter holds its list.
        initListeners()
    }

    override fun getLayoutId(): Int = R.layout.activity_changer_player

    override fun initListener() {
        // The waveform observer is attached only when RECORD_AUDIO is granted; on denial playback
        // still works, without a visualizer.
        PermissionRequester.requestPermissions(
            this,
            permissions = arrayOf(Manifest.permission.RECORD_AUDIO),
            onGranted = { _, _ ->
                voiceViewModel.waveformLiveData.observe(this) {
                    if (mode == 1) {
                        mViewBind.barVisualizer.setRawAudioBytes(it)
                    } else {
                        // The safe call drops bytes until showVisualizer has created the dialog.
                        visualizerDialog?.pushAudioBytes(it)
                    }
                }
            },
            onDenied = { _, _ -> }
        )
        voiceViewModel.positionLiveData.observe(this) {
            mViewBind.tvTime.text = TimeFormatter.format(it)
        }
        // STATE_PLAYING shows the pause icon and, in text mode, the visualizer dialog.
        voiceViewModel.statusLiveData.observe(this) {
            mViewBind.ivPlayer.setImageResource(
                if (it == MediaPlayerHelper.STATE_PLAYING) R.mipmap.ic_pause else R.mipmap.ic_player
            )
            if (mode != 1) {
                if (it == MediaPlayerHelper.STATE_PLAYING) {
                    showVisualizer()
                } else {
                    visualizerDialog?.dismiss()
                }
            }
        }
        userViewModel.userInfo.observe(this) { userInfoBean ->
            when (pendingAction) {
                // Play and save both need membership or a remaining try, while share below checks
                // the share count instead.
                0 -> if (userInfoBean.viptype > 0 || userInfoBean.trycount > 0) {
                    playAudio()
                } else {
                    startActivity(Intent(this, VipActivity::class.java))
                }

                1 -> if (userInfoBean.viptype > 0 || userInfoBean.trycount > 0) {
                    saveResult()
                } else {
                    startActivity(Intent(this, VipActivity::class.java))
                }

                2 -> if (userInfoBean.viptype > 0 || userInfoBean.sharedcount > 0) {
                    shareResult()
                } else {
                    startActivity(Intent(this, VipActivity::class.java))
                }
            }
        }
    }

    private fun initListeners() {
        setActivityClickListeners(
            this,
            arrayOf(
                R.id.iv_player,
                R.id.ll_save,
                R.id.ll_share,
                R.id.tv_clear_text
            )
        ) { view ->
            when (view.id) {
                R.id.iv_player -> {
                    // pendingAction is set before any check so that, if login is needed, the
                    // userInfo observer knows which action to resume.
                    pendingAction = 0
                    // This first check uses locally stored prefs; only when it fails is login
                    // started and the server user info consulted.
                    if (UserPrefs.isVip || UserPrefs.getTryCount() > 0) {
                        playAudio()
                    } else {
                        userViewModel.startOneLogin(this, openVip = false)
                    }
                }

                R.id.ll_save -> {
                    pendingAction = 1
                    if (UserPrefs.isVip || UserPrefs.getTryCount() > 0) {
                        saveResult()
                    } else {
                        userViewModel.startOneLogin(this, openVip = false)
                    }
                }

                R.id.ll_share -> {
                    pendingAction = 2
                    if (UserPrefs.isVip || UserPrefs.getShareCount() > 0) {
                        shareResult()
                    } else {
                        userViewModel.startOneLogin(this, openVip = false)
                    }
                }

                R.id.tv_clear_text -> mViewBind.includeEdit.etText.setText("")
            }
        }

        // The single shared synthesizer reports here for both modes. On success the usage count
        // goes up by 1, the file becomes resultPath, and it plays at once.
        TtsSynthesizer.getInstance().setCallback { success, file ->
            dismissLoading()
            if (success) {
                mViewModel.updateUsageCount(1)
                resultPath = file?.absolutePath.orEmpty()
                playFile(file?.absolutePath)
            } else {
                showToast("error")
            }
        }

        // Exactly one item stays checked. Choosing a voice clears resultPath, so the next play
        // synthesizes again instead of replaying the old voice.
        effectAdapter.setOnItemClickListener { _, _, position ->
            effectAdapter.data.forEachIndexed { index, item ->
                item.checked = index == position
                if (index == position) {
                    voiceType = item.dub
                    TtsSynthesizer.getInstance().setVoiceType(item.dub)
                    resultPath = ""
                }
            }
            effectAdapter.notifyDataSetChanged()
        }
        mViewBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags change speed, so setting progress from code leaves the
                // synthesizer alone.
                if (fromUser) {
                    // Map the progress onto a speed from -2 to 6, rounded to one decimal
                    val value = ((progress * 8f) / (seekBar?.max ?: 80) - 2)
                    // Rounding matters when max is not 80: with max 100 and progress 33, value is
                    // 0.64, which becomes 6.4, then 6, and finally 0.6.
                    val rounded = (value * 10).roundToInt() / 10f
                    TtsSynthesizer.getInstance().setSpeed(rounded)
                    resultPath = ""
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun playAudio() {
        // An existing result is replayed without a new conversion, so repeated taps use no further
        // recognition or synthesis.
        if (resultPath.isNotEmpty()) {
            playFile(resultPath)
            return
        }

        if (mode == 1) {
            // Recognition starts only for a non-empty path that passes FileUtils.isFileExists;
            // otherwise the tap does nothing.
            if (audioPath.isNotEmpty() && FileUtils.isFileExists(audioPath)) {
                showLoading("转换中...")
                audioViewModel.recognizeFile(audioPath)
            }
        } else {
            // The input is trimmed, so whitespace-only input counts as empty and gets the prompt
            // instead of a request.
            inputText = mViewBind.includeEdit.etText.getTrimmedEditText()
            if (TextUtils.isEmpty(inputText)) {
                showToast("请输入文本内容")
                return
            }
            showLoading("转换中...")
            TtsSynthesizer.getInstance().synthesize(inputText)
        }
    }

    private fun playFile(filePath: String?) {
        voiceViewModel.play(filePath)
    }

    override fun recognizeResult(
        recognizer: QCloudFlashRecognizer?,
        jsonStr: String?,
        error: Exception?
    ) {
        LogUtils.d("recognizeResult:" + jsonStr)
        // Each failure path dismisses the loading shown in playAudio, because no synthesis
        // callback follows to dismiss it.
        if (TextUtils.isEmpty(jsonStr) || error != null) {
            dismissLoading()
            showToast("error " + error?.message)
            return
        }
        // A non-zero code is treated as failure and shown with its number.
        val jsonObject = JSONObject(jsonStr)
        if (jsonObject.getInt("code") != 0) {
            dismissLoading()
            showToast("error code:" + jsonObject.getInt("code"))
        } else {
            val array = jsonObject.getJSONArray("flash_result")
            // Only the first entry of flash_result is used as the recognized text.
            val text = array.getJSONObject(0).getString("text")
            // inputText is set before the empty check, so an empty recognition also leaves
            // inputText empty for a later save.
            inputText = text

            if (TextUtils.isEmpty(text)) {
                dismissLoading()
                showToast("文字识别为空，请重新录音")
                return
            }

            // When the parser yields a bean whose path passes the FileUtils.isFileExists check,
            // that file is played as the result and synthesis is skipped.
            ResultParser.parse(jsonStr, voiceType.toString())?.let { bean ->
                if (FileUtils.isFileExists(bean.path)) {
                    dismissLoading()
                    resultPath = bean.path
                    playFile(bean.path)
                    return
                }
            }

            // Loading stays up here; the synthesizer callback registered in initListeners
            // dismisses it and plays the file.
            TtsSynthesizer.getInstance().synthesize(text)
        }
    }

    private fun saveResult() {
        // In audio mode inputText may be empty, and the save still goes ahead as long as
        // resultPath is set.
        if (mode != 1 && TextUtils.isEmpty(inputText)) {
            showToast("请输入文本内容")
            return
        }
        if (TextUtils.isEmpty(resultPath)) {
            showToast("请先转换语音")
            return
        }
        // On a failed save both fields are kept, so the user can try again without converting
        // anew.
        val saved = RecordStore.save(inputText, voiceType.toString(), resultPath)
        if (saved) {
            showToast("保存成功")
            if (mode != 1) {
                mViewBind.includeEdit.etText.setText("")
            }
            // Clearing resultPath after saving means the next play converts again, and back
            // navigation no longer asks for confirmation.
            inputText = ""
            resultPath = ""
        }
    }

    private fun shareResult() {
        // Uses the same preconditions as saveResult, but sharing leaves resultPath and inputText
        // unchanged.
        if (mode != 1 && TextUtils.isEmpty(inputText)) {
            showToast("请输入文本内容")
            return
        }
        if (TextUtils.isEmpty(resultPath)) {
            showToast("请先转换语音")
            return
        }
        ShareDialog(this).setContent(resultPath).showSafely()
    }

    private fun showVisualizer() {
        // Lazy creation keeps one dialog per activity, which the status observer shows while
        // playing and dismisses otherwise.
        if (visualizerDialog == null) {
            visualizerDialog = LineBarVisualizerDialog(this)
        }
        visualizerDialog?.showSafely()
    }

    private fun bindTextWatcher() {
        val includeEdit = mViewBind.includeEdit
        includeEdit.etText.addAfterTextChanged { s ->
            val input = s.length
            // The counter only displays the length against 100.
            includeEdit.tvTextCount.text = "$input/100"
            if (input > 0) {
                includeEdit.tvClearText.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the clear button's layout space, so the counter does not shift
                // as text appears and disappears.
                includeEdit.tvClearText.visibility = View.INVISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK from login reloads user info. That reload feeds the observer
        // above, which resumes the pending action.
        if (resultCode == Activity.RESULT_OK && requestCode == OneLoginViewModel.REQUEST_CODE_LOGIN) {
            userViewModel.loginWithCachedToken(openVip = false, isTest = true)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (TextUtils.isEmpty(resultPath)) {
            super.onBackPressed()
        } else {
            // The dialog proceeds back only through its right-hand button; otherwise the activity
            // stays open with its result.
            val dialog = TipsDialog(this)
            dialog.setRightClick { super.onBackPressed() }
            dialog.showSafely()
        }
    }
}

package com.example.voicechanger

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CollectFloatAdapter
import app.databinding.ActivityFloatItemBinding
import app.repository.CollectRepository
import app.util.FileHelper
import com.blankj.utilcode.util.ToastUtils
import com.example.voicechanger.activitys.VoiceChangerActivity
import entity.CollectAudioEntity
import java.io.File

/**
 * The floating window over other apps: the collected clips, played through TaskWorker into the
 * chat that holds the microphone. The action_float_window broadcast (arg_show) shows or hides it.
 */
class SuspendwindowService : Service() {

    private lateinit var binding: ActivityFloatItemBinding
    private lateinit var params: WindowManager.LayoutParams
    private val windowManager by lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    private val adapter = CollectFloatAdapter(mutableListOf())
    private var selected: CollectAudioEntity? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            show(intent.getBooleanExtra("arg_show", false))
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        binding = ActivityFloatItemBinding.inflate(LayoutInflater.from(this))
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }
        windowManager.addView(binding.root, params)
        setupViews()
        // From Android 13 a runtime receiver can say it takes only the app's own broadcasts.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, IntentFilter("action_float_window"), Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, IntentFilter("action_float_window"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        show(intent?.getBooleanExtra("show", false) == true)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        windowManager.removeView(binding.root)
        TaskWorker.release(this)
        super.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // Touches outside the panel drag the window.
        binding.root.setMoveChildView(binding.draggableRoot)
        var lastX = 0f
        var lastY = 0f
        binding.root.setOnTouchListener { _, e ->
            if (e.action == MotionEvent.ACTION_MOVE) {
                params.x += (e.rawX - lastX).toInt()
                params.y += (e.rawY - lastY).toInt()
                windowManager.updateViewLayout(binding.root, params)
            }
            lastX = e.rawX
            lastY = e.rawY
            true
        }
        binding.rvCollectFloat.layoutManager = LinearLayoutManager(this)
        binding.rvCollectFloat.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            selected = adapter.data[position]
            play()
        }
        binding.ivOff.setOnClickListener { toggle(binding.llMenu) }
        binding.llCollect.setOnClickListener { toggle(binding.rvCollectFloat) }
        binding.llPlay.setOnClickListener { play() }
        binding.ivPlay.setOnClickListener { play() }
        binding.llBack.setOnClickListener { binding.llMenu.visibility = View.GONE }
        binding.llExit.setOnClickListener { stopSelf() }
        binding.llMicrophone.setOnClickListener {
            startActivity(Intent(this, VoiceChangerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun show(visible: Boolean) {
        if (visible) adapter.setList(CollectRepository.getCollectList())
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun toggle(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Plays the chosen clip: base64 audio is written to a file first, as the share paths do. */
    private fun play() {
        val content = selected?.content ?: adapter.data.firstOrNull()?.content
        val path = if (content != null && content.length > 1000) FileHelper.saveBase64ToFile(content) else content
        if (path.isNullOrEmpty() || !File(path).exists()) {
            ToastUtils.showShort("请先选择已收藏的语音")
            return
        }
        binding.tvTime.text = selected?.title ?: ""
        TaskWorker.enqueueRecording(this, path)
    }
}

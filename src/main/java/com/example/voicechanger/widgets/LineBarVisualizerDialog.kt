/*
 * Hosts a LineBarVisualizer that is fed raw audio bytes. initView finds the view and sets white
 * paint. Bytes pushed before initView runs are dropped because the visualizer is still null.
 */
package com.example.voicechanger.widgets

import android.content.Context
import android.graphics.Color
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseDialog

class LineBarVisualizerDialog(context: Context) : BaseDialog(context) {

  private var visualizer: LineBarVisualizer? = null

  override fun initView() {
    visualizer = findViewById(R.id.linebar_visualizer)
    // A width of 0 draws hairlines.
    visualizer?.setPaintColorAndWidth(Color.WHITE, 0)
  }

  fun pushAudioBytes(bytes: ByteArray) {
    visualizer?.setRawAudioBytes(bytes)
  }

  override fun getLayoutId(): Int {
    return R.layout.dialog_linebar_visualizer
  }
}

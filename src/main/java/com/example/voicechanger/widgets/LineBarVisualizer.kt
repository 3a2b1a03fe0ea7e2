package com.example.voicechanger.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.example.voicechanger.R
import kotlin.math.abs

/**
 * Bars along the middle line, one per group of waveform samples (unsigned 8-bit, silence at 128),
 * each as high as the loudest sample of its group. Colours and widths come from the WaveFormView
 * attributes or setPaintColorAndWidth; a width of 0 draws hairlines.
 */
open class LineBarVisualizer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val middlePaint = Paint()
    protected var bytes: ByteArray? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WaveFormView)
        paint.color = a.getColor(R.styleable.WaveFormView_wfColor, Color.WHITE)
        paint.strokeWidth = a.getDimension(R.styleable.WaveFormView_wfWidth, 6f)
        middlePaint.color = a.getColor(R.styleable.WaveFormView_middleXLineColor, Color.TRANSPARENT)
        middlePaint.strokeWidth = a.getDimension(R.styleable.WaveFormView_middleXLineWidth, 1f)
        a.recycle()
    }

    fun setPaintColorAndWidth(color: Int, width: Int) {
        paint.color = color
        paint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setRawAudioBytes(bytes: ByteArray) {
        this.bytes = bytes
        invalidate()
    }

    /** Amplitudes of [count] groups of the current samples, each 0..1. */
    protected fun levels(count: Int): FloatArray {
        val data = bytes ?: return FloatArray(count)
        return FloatArray(count) { i ->
            val from = i * data.size / count
            val to = maxOf(from + 1, (i + 1) * data.size / count)
            (from until minOf(to, data.size)).maxOfOrNull { abs((data[it].toInt() and 0xff) - 128) / 128f } ?: 0f
        }
    }

    override fun onDraw(canvas: Canvas) {
        val mid = height / 2f
        canvas.drawLine(0f, mid, width.toFloat(), mid, middlePaint)
        val count = maxOf(1, (width / (maxOf(paint.strokeWidth, 1f) * 2)).toInt())
        val step = width.toFloat() / count
        levels(count).forEachIndexed { i, level ->
            val x = step * i + step / 2
            canvas.drawLine(x, mid - level * mid, x, mid + level * mid, paint)
        }
    }
}

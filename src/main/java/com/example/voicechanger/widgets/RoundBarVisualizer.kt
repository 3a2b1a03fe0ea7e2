/*
 * Draws the waveform as a ring of BARS spokes around the view's centre. onDraw takes one amplitude
 * per spoke from the inherited levels. Each spoke starts on a circle and reaches outwards by up to
 * that circle's radius again.
 */
package com.example.voicechanger.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The waveform's bars standing out of a circle, as long as the samples are loud.
 */
class RoundBarVisualizer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LineBarVisualizer(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy) / 2
        val levels = levels(BARS)
        for (i in 0 until BARS) {
            val angle = 2 * Math.PI * i / BARS
            // For a 400×400 view the radius is 100, so a level of 0.5 gives a spoke from 100 to
            // 150 from the centre.
            val end = radius + levels[i] * radius
            canvas.drawLine(
                cx + radius * cos(angle).toFloat(), cy + radius * sin(angle).toFloat(),
                cx + end * cos(angle).toFloat(), cy + end * sin(angle).toFloat(), paint
            )
        }
    }

    private companion object {
        const val BARS = 60
    }
}

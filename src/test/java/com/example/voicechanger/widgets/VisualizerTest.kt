/*
 * Renders each bar visualizer off screen into a 200 by 200 bitmap and uses its count of red pixels
 * as the measure of how much it drew. The test feeds three byte patterns to one line and one round
 * visualizer and requires the count to rise from silence to quiet to loud.
 */
package com.example.voicechanger.widgets

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class VisualizerTest {

    private fun redPixels(view: LineBarVisualizer, samples: ByteArray): Int {
        view.setPaintColorAndWidth(Color.RED, 4)
        view.setRawAudioBytes(samples)
        // Measuring and laying out give the view its 200 pixel width and height; without them
        // getWidth and getHeight stay 0 when it draws.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixels = IntArray(200 * 200).also { bitmap.getPixels(it, 0, 200, 0, 0, 200, 200) }
        // Only pixels that are exactly opaque red count, so blended edge pixels in other colours
        // are left out.
        return pixels.count { it == Color.RED }
    }

    @Test
    fun barsGrowWithTheLoudnessOfTheSamples() {
        val context = RuntimeEnvironment.getApplication()
        // All three inputs centre on 128: silence stays there, quiet alternates 16 above and 16
        // below it, and loud alternates between 255 and 0.
        val silence = ByteArray(256) { 128.toByte() }
        val quiet = ByteArray(256) { if (it % 2 == 0) 144.toByte() else 112.toByte() }
        val loud = ByteArray(256) { if (it % 2 == 0) 255.toByte() else 0 }
        // Each view is reused for all three levels, so every redPixels call replaces the previous
        // samples before it draws again.
        for (view in listOf(LineBarVisualizer(context), RoundBarVisualizer(context))) {
            val levels = listOf(silence, quiet, loud).map { redPixels(view, it) }
            assertTrue("$view $levels", levels[0] < levels[1] && levels[1] < levels[2])
        }
        // The zero-pixel check is made only for the round visualizer; for the line one, silence
        // only has to draw less than quiet.
        assertEquals(0, redPixels(RoundBarVisualizer(context), silence))
    }
}

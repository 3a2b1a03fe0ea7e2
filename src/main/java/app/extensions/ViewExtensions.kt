package app.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

// 上次点击的时间，所有防抖点击共用
var lastClickTime: Long = 0L

// Try to invoke the block of code wrapped in the debounce function
fun View.setOnDebouncedClickListener(interval: Long = 500, action: (View) -> Unit) {
    setOnClickListener {
        dispatchDebouncedClick(interval, action, it)
    }
}

/**
 * One timestamp is shared by every view, so a click on any view blocks clicks on all others for
 * the interval. With interval 500 and the last accepted click at 1000, a click at 1400 is dropped
 * and one at 1500 runs.
 */
fun dispatchDebouncedClick(interval: Long, action: (View) -> Unit, v: View) {
    val currentTime = System.currentTimeMillis()
    if (lastClickTime != 0L && (currentTime - lastClickTime < interval)) return
    // Only accepted clicks move the timestamp, so dropped taps never extend the window.
    lastClickTime = currentTime
    action(v)
}

// Utility function to create a bitmap safely with retries
fun createBitmapSafely(
    width: Int,
    height: Int,
    config: Bitmap.Config,
    retryCount: Int
): Bitmap? {
    // On OutOfMemoryError it calls System.gc() and tries again, making at most retryCount + 1
    // attempts before returning null.
    return try {
        Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        if (retryCount > 0) {
            System.gc()
            createBitmapSafely(width, height, config, retryCount - 1)
        } else {
            null
        }
    }
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * The non-null receiver is still passed to notNullAction typed as Any?.
 */
fun Any?.ifNotNullOrElse(notNullAction: (Any?) -> Unit, nullAction: () -> Unit) {
    if (this != null) notNullAction(this) else nullAction()
}

/**
 * 将 View 转换为 Bitmap
 *
 * @param scale 缩放比例
 * @param config Bitmap 配置
 * @return 转换后的 Bitmap，如果失败返回 null
 */
@Deprecated("use View.drawToBitmap()")
fun View.toBitmap(
    scale: Float = 1.0F,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap? {
    // Returns the drawable's own bitmap and ignores scale and config.
    if (this is ImageView && this.drawable is BitmapDrawable) {
        return (this.drawable as BitmapDrawable).bitmap
    }

    // Drawing happens after the view has given up focus, so the view stays unfocused afterwards.
    this.clearFocus()
    // Truncates toward zero: width 101 at scale 0.5 gives 50.
    val width = (this.width * scale).toInt()
    val height = (this.height * scale).toInt()
    // A view not laid out yet has no size to draw, and a bitmap cannot be empty.
    if (width <= 0 || height <= 0) return null

    // RETRY COUNT, set how many times you want retrying creating bitmap.
    val retryCount = 1
    // A retry count of 1 means at most two attempts.
    val bitmap = createBitmapSafely(width, height, config, retryCount)

    bitmap?.let {
        val canvas = Canvas()
        canvas.setBitmap(it)
        canvas.save()
        // Transparent areas of the view come out white.
        canvas.drawColor(Color.WHITE)
        // The view draws at its full size, and this scale fits it into the smaller or larger
        // bitmap.
        canvas.scale(scale, scale)
        this.draw(canvas)
        canvas.restore()
        // Detaches the bitmap so the canvas no longer holds it.
        canvas.setBitmap(null)
    }
    return bitmap
}


/**
 * 设置 View 可见性（可见）
 */
fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * 根据条件设置 View 的可见性（可见时使用 VISIBLE，否则使用 GONE）
 *
 * @param visible 是否可见
 */
fun View.setVisibleIf(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 根据条件设置 View 的可见性（可见时使用 VISIBLE，否则使用 INVISIBLE）
 *
 * @param visible 是否可见
 */
fun View.setInvisibleIf(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

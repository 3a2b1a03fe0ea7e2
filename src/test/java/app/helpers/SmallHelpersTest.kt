/*
 * Robolectric tests for small helpers: Handler posting and bundleOf, Options, the Glide module,
 * runInTransaction with the nullable Cursor readers, and the EditText and click extensions. Each
 * test stands alone. Only the click test touches shared top-level state, lastClickTime, and it
 * resets that first.
 */
package app.helpers

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Button
import android.widget.EditText
import app.database.readIntOrNull
import app.database.readStringOrNull
import app.extensions.addAfterTextChanged
import app.extensions.getTrimmedEditText
import app.extensions.isEditTextBlank
import app.extensions.lastClickTime
import app.extensions.setOnDebouncedClickListener
import app.extensions.setVisibleIf
import app.extensions.toBitmap
import app.ktx.bundleOf
import app.ktx.postAtTime
import app.ktx.postDelayed
import app.options.Options
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.LruResourceCache
import database.transaction.runInTransaction
import glide.modules.GlideAppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmallHelpersTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun handlerPostsRunLaterAndCanBeCancelledByToken() {
        val handler = Handler(Looper.getMainLooper())
        val ran = mutableListOf<String>()
        // Posted with no token, so removeCallbacksAndMessages("tok") leaves it alone.
        handler.postDelayed(100) { ran += "delayed" }
        handler.postDelayed(100, "tok") { ran += "cancelled" }
        handler.postAtTime(SystemClock.uptimeMillis() + 50, "tok2") { ran += "at" }
        // Only the runnable posted with "tok" is dropped, because "tok2" is a different token.
        handler.removeCallbacksAndMessages("tok")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // "at" is due at 50 ms and "delayed" at 100 ms, so they run in order of due time rather
        // than posting order; 200 ms of idling covers both.
        assertEquals(listOf("at", "delayed"), ran)
        val b = bundleOf("s" to "x", "n" to null, "a" to arrayOf("p", "q"), "i" to 3)
        // A null value is stored and read back as null, and the Int comes back through getInt.
        assertEquals(listOf("x", null, 3), listOf(b.getString("s"), b.getString("n"), b.getInt("i")))
        assertEquals(listOf("p", "q"), b.getStringArray("a")!!.toList())
    }

    @Test
    fun optionsFallBackUntilAValueIsSet() {
        val options = Options.Builder<String>().enabled(true).build()
        options.setFallback("default")
        assertTrue(options.enabled)
        assertEquals("default", options.getValue())
        // Once a value is set, it wins over the fallback.
        options.setValue("chosen")
        assertEquals("chosen", options.getValue())
    }

    @Test
    fun glideAppModuleOptionsReachGlide() {
        val module = object : GlideAppModule() {
            override fun applyOptions(context: android.content.Context, builder: GlideBuilder) {
                // An unusual cache size lets the test recognise it on the built Glide instance.
                builder.setMemoryCache(LruResourceCache(1234))
            }
        }
        val builder = GlideBuilder()
        module.applyOptions(context, builder)
        Glide.init(context, builder)
        val glide = Glide.get(context)
        module.registerComponents(context, glide, glide.registry)
        assertTrue(module.isManifestParsingEnabled)
        // Glide has no public getter for its memory cache, so the private field is read by
        // reflection to see that 1234 arrived.
        assertEquals(1234L, glide.javaClass.getDeclaredField("memoryCache").apply { isAccessible = true }.let { (it.get(glide) as LruResourceCache).maxSize })
        // tearDown clears the Glide singleton, so later tests start from a fresh one.
        Glide.tearDown()
    }

    @Test
    fun transactionCommitsOrRollsBackAndCursorReadsNulls() {
        // A null path gives an in-memory database that lives only as long as this object.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE t(a INTEGER, b TEXT)")
        // This insert commits, leaving one row whose text column is NULL.
        db.runInTransaction { execSQL("INSERT INTO t VALUES (1, NULL)") }
        // The error thrown inside the block rolls this insert back; runCatching catches it so the
        // test can go on.
        runCatching { db.runInTransaction(exclusive = false) { execSQL("INSERT INTO t VALUES (2, 'x')"); error("boom") } }
        db.rawQuery("SELECT a, b FROM t", null).use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals(1, c.readIntOrNull(0))
            // The NULL is read as null, not as an empty string.
            assertNull(c.readStringOrNull(1))
        }
    }

    @Test
    fun textViewAndDebouncedClickExtensions() {
        val edit = EditText(context)
        val texts = mutableListOf<String>()
        edit.addAfterTextChanged { texts += it }
        edit.setText("  a b  ")
        // The listener gets the raw text, with its spaces kept.
        assertEquals(listOf("  a b  "), texts)
        assertEquals("a b", edit.getTrimmedEditText())
        edit.setText("   ")
        // Text made only of spaces counts as blank.
        assertTrue(edit.isEditTextBlank())
        edit.setVisibleIf(false)
        assertEquals(android.view.View.GONE, edit.visibility)
        // Not laid out, so there is nothing to draw.
        @Suppress("DEPRECATION")
        assertNull(edit.toBitmap())

        // lastClickTime is shared top-level state, so it is reset to start from a known value.
        lastClickTime = 0L
        var clicks = 0
        val button = Button(context)
        // The window is 60 seconds, so a second click straight after the first falls inside it and
        // is dropped.
        button.setOnDebouncedClickListener(60_000) { clicks++ }
        button.performClick()
        button.performClick()
        assertEquals(1, clicks)
        // The accepted click stored its time.
        assertFalse(lastClickTime == 0L)
    }
}

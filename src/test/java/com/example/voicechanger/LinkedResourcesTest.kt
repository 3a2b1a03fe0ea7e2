/*
 * Checks by reflection that the committed R class and the generated view bindings match the
 * packaged resources. The first test walks every nested R class except styleable and requires
 * getResourceName to give back package, type and name for each id. The other two tests inflate
 * every binding class and start an activity themed Theme_MyApp.
 */
package com.example.voicechanger

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build links the resources so that every id of the committed R names its resource. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkedResourcesTest {

    @Test
    fun everyIdOfRJavaResolvesToItsResource() {
        val res = RuntimeEnvironment.getApplication().resources
        var checked = 0
        for (type in R::class.java.declaredClasses) {
            val kind = type.simpleName
            // styleable holds attribute arrays and indexes, not resource ids.
            if (kind == "styleable") continue
            for (field in type.declaredFields) {
                // Only the Theme_ part is turned back into Theme., for example Theme_MyApp becomes
                // Theme.MyApp.
                val name = if (kind == "style") field.name.replace("Theme_", "Theme.") else field.name
                assertEquals("com.example.voicechanger:$kind/$name", res.getResourceName(field.getInt(null)))
                checked++
            }
        }
        // The exact count makes any field added to or lost from R fail the test.
        assertEquals(388, checked)
    }

    class EmptyActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate, so AppCompat finds it when the activity is
            // created.
            setTheme(R.style.Theme_MyApp)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(EmptyActivity::class.java).setup().get()
        // Lists the compiled binding classes in the app/databinding directory on the test
        // classpath. This works only while they are files on disk, not entries in a jar.
        val folder = java.io.File(javaClass.classLoader!!.getResource("app/databinding")!!.toURI())
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }
        // A lower bound, so an empty or missing listing fails instead of passing with nothing
        // checked.
        assertTrue(bindings.size >= 35)
        for (name in bindings) {
            val type = Class.forName("app.databinding." + name.removeSuffix(".class"))
            // bind() throws, naming the view, when the layout lacks one of the binding's views.
            type.getMethod("inflate", android.view.LayoutInflater::class.java).invoke(null, activity.layoutInflater)
        }
    }

    @Test
    fun anActivityOpensWithTheMaterialTheme() {
        val activity = Robolectric.buildActivity(EmptyActivity::class.java).setup().get()
        // colorPrimary resolves only if Theme_MyApp comes from a Material theme.
        val attrs = activity.obtainStyledAttributes(intArrayOf(MaterialR.attr.colorPrimary))
        assertTrue(attrs.hasValue(0))
        attrs.recycle()
        assertTrue(activity.window.decorView.isAttachedToWindow)
    }
}

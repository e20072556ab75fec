package com.fensaro.sweethomemobile

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every binding class that is compiled inflates its own layout as an activity of the app does (the app
 *  theme, AppCompat's inflater): a view the binding names that the layout lacks, or of another type, fails. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
        val dir = File(javaClass.getResource("/com/fensaro/sweethomemobile/databinding")!!.toURI())
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        assertTrue(bindings.isNotEmpty())
        for (name in bindings) {
            val binding = Class.forName("com.fensaro.sweethomemobile.databinding.$name")
            val root = binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertTrue(name, binding.getMethod("getRoot").invoke(root) is View)
        }
    }
}

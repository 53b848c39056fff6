/*
 * Lists the source files in two databinding folders, skips the Impl classes, loads each binding
 * class and inflates it. ViewDataBinding subclasses go through DataBindingUtil, with a layout id
 * derived from the class name; the others go through their static inflate(LayoutInflater).
 * Failures are collected rather than thrown, so one run reports every broken binding at once.
 */
package com.fenronor.rbcamera.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fenronor.rbcamera.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every binding class inflates its layout: data bindings through the app's mapper, view bindings through inflate. */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val failures = mutableListOf<String>()
        var count = 0
        for (dir in listOf("com/fenronor/rbcamera/databinding", "com/common/base/databinding")) {
            // The path is relative to the working directory. Run from anywhere other than the
            // module root, list() returns null and the !! fails.
            File("src/main/java/$dir").list()!!.filter { !it.endsWith("Impl.java") }.sorted().forEach { file ->
                val cls = Class.forName(dir.replace('/', '.') + "." + file.removeSuffix(".java"))
                // The layout name comes from the class name. For example, ActivityMainBinding
                // drops Binding, gets an underscore before each capital except the first and is
                // lowercased, giving activity_main.
                val layout = cls.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
                try {
                    val binding: Any? = if (ViewDataBinding::class.java.isAssignableFrom(cls)) {
                        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout::class.java.getField(layout).getInt(null), null, false)
                    } else {
                        cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                    }
                    if (!cls.isInstance(binding)) failures += "${cls.simpleName}: got $binding"
                    count++
                } catch (e: Throwable) {
                    failures += "${cls.simpleName}: ${(e.cause ?: e)}"
                }
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // Guards against the folder scan silently finding too few classes.
        assertTrue(count > 130)
    }
}

/*
 * Checks under Robolectric that every data-bound layout inflates to its generated binding class.
 * Layout ids are read from R.layout by reflection and kept only when DataBinderMapperImpl maps the
 * "layout/<name>_0" tag to that same id. Each kept layout is then inflated with the app theme into
 * a FrameLayout that it is not attached to.
 */
package com.github.kr328.clash.design

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    @Test
    fun everyMappedLayoutInflatesToItsBindingImpl() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.github.kr328.clash.R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val mapper = DataBinderMapperImpl()
        val layouts = R.layout::class.java.fields.map { it.name to it.getInt(null) }
            .filter { (name, id) -> mapper.getLayoutId("layout/${name}_0") == id }

        // This count must be updated whenever a data-bound layout is added or removed.
        assertEquals(59, layouts.size)
        for ((name, id) in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
            // The layout name becomes the expected class name, so "item_profile" must give
            // ItemProfileBindingImpl. The layout name is also the assertion message.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, expected, binding.javaClass.simpleName)
        }
    }
}

/*
 * Inflates each generated binding of the module and checks that its fields point at the expected
 * child views, so a layout change that moves a view out of place fails here first.
 */
package com.evraria.module_main.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.evraria.module_main.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Inflates under a MaterialComponents theme rather than the bare application.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar))

    @Test
    fun eachBindingInflatesItsLayout() {
        val activity = ActivityVideoSelectBinding.inflate(inflater)
        // The title bar must be the first child of the screen's root.
        assertSame(activity.titleBar, activity.root.getChildAt(0))
        assertSame(activity.search, activity.ll.getChildAt(0))
        assertSame(activity.ivNoPermission, activity.rvNull.getChildAt(0))
        val select = ItemFileSelectBinding.inflate(inflater)
        // The checkbox must be the last child of a selectable row.
        assertSame(select.cbSelect, select.root.getChildAt(select.root.childCount - 1))
        val file = ItemFileBinding.inflate(inflater)
        assertSame(file.tvName, file.llMessage.getChildAt(0))
        val item = ItemEnumBinding.inflate(inflater)
        assertSame(item.tvName, item.root.getChildAt(0))
    }
}

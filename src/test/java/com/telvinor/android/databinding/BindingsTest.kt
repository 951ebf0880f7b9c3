/*
 * Checks the generated view bindings. Each one inflates its layout, exposes views that are the
 * same objects found by id under its root, and attaches its root to a parent when asked. bind
 * throws a NullPointerException that names the resource of the required view it cannot find.
 */
package com.telvinor.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    /**
     * Each field must be the very view that findViewById returns under the root, not only a view
     * with the same id.
     */
    private fun assertHolds(binding: ViewBinding, vararg views: View) {
        views.forEach { assertSame(it, binding.root.findViewById(it.id)) }
    }

    @Test
    fun everyBindingInflatesItsLayoutWithItsViewsAndAttachesItWhenAsked() {
        MenuCardColophonBinding.inflate(inflater).run { assertHolds(this, menucardColophonHeader, menucardColophonText) }
        MenuCardInfoDeliveryCostRowBinding.inflate(inflater).run { assertHolds(this, deliveryCostsRowLabel, deliveryCostsRowValue) }
        MenuCardItemBinding.inflate(inflater).run { assertHolds(this, productCard) }
        PreferenceEdittextViewBinding.inflate(inflater).run { assertHolds(this, editText, editTextDescription, editTextTitleView) }
        PreferenceSwitchViewBinding.inflate(inflater).run { assertHolds(this, switchDescription, switchProgress, switchTitle, switchView) }
        PreferenceTextViewBinding.inflate(inflater).run { assertHolds(this, textDescription, textView) }
        RestaurantListSearchBinding.inflate(inflater).run { assertHolds(this, noResult, searchList) }
        WebviewInformationBinding.inflate(inflater).run { assertHolds(this, webViewProgressBar, webview) }

        val parent = FrameLayout(context)
        // Each three-argument inflate with attachToParent set to true must add its root to the
        // same parent.
        listOf<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding>(
            MenuCardColophonBinding::inflate, MenuCardInfoDeliveryCostRowBinding::inflate, MenuCardItemBinding::inflate,
            PreferenceEdittextViewBinding::inflate, PreferenceSwitchViewBinding::inflate, PreferenceTextViewBinding::inflate,
            RestaurantListSearchBinding::inflate, WebviewInformationBinding::inflate
        ).forEach { assertSame(parent, it(inflater, parent, true).root.parent) }
        // Eight bindings attached to one parent give eight children.
        assertEquals(8, parent.childCount)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // An empty LinearLayout holds none of the required views, and the message names the
        // productCard id by its full resource name.
        val error = assertThrows(NullPointerException::class.java) { MenuCardItemBinding.bind(LinearLayout(context)) }
        assertEquals("Missing required view with ID: com.telvinor.android:id/productCard", error.message)

        val switchRow = PreferenceSwitchViewBinding.inflate(inflater)
        (switchRow.switchTitle.parent as ViewGroup).removeView(switchRow.switchTitle)
        val missingTitle = assertThrows(NullPointerException::class.java) { PreferenceSwitchViewBinding.bind(switchRow.root) }
        assertEquals("Missing required view with ID: com.telvinor.android:id/switchTitle", missingTitle.message)
    }
}

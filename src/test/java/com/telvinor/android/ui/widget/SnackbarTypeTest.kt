/*
 * Checks that every SnackbarType resolves to real resources. Its background and icon must load as
 * drawables, and its text and action colours must resolve without an exception.
 */
package com.telvinor.android.ui.widget

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SnackbarTypeTest {

    @Test
    fun everySnackbarStyleResolvesToItsResources() {
        val context = RuntimeEnvironment.getApplication()
        // getColor throws if a colour resource is missing, and icon!! fails the test for any type
        // without an icon.
        SnackbarType.values().forEach {
            assertNotNull(context.getDrawable(it.background))
            context.getColor(it.textColor)
            context.getColor(it.actionColor)
            assertNotNull(context.getDrawable(it.icon!!))
        }
    }
}

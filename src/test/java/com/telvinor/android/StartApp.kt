package com.telvinor.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvinor.android.activity.content.menu.MenuActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command, not a test: Robolectric plays the device, launches the app's
 * launcher activity on a screen tall enough for the whole menu and prints the text it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        println(shownText(activity.window.decorView).joinToString("\n"))
    }

    private fun shownText(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownText(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Checks the loyalty shop dialog, shown over a MenuActivity that is launched after the country and
 * language are written to the config preferences. The tests cover the header and close-button
 * texts, how the points are shown or hidden, and which HTML asset page the web view loads. They
 * also cover progress-bar visibility, width by screen size, and saving and restoring state. Asset
 * pages are found by a language suffix in their file names, and english turns a page name into its
 * English counterpart.
 */
package com.telvinor.android.activity.dialog

import android.view.View
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.telvinor.android.R
import com.telvinor.android.activity.content.menu.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The loyalty shop dialog, opened from the launcher activity in the country and language of the
 * app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyShopWebViewDialogTest {

    /**
     * The preferences are committed before the activity is built, so the dialog sees these
     * settings when it is created.
     */
    private fun launch(country: String = "2", language: String = "EN"): MenuActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
            .putString("country", country).putString("language", language).commit()
        return Robolectric.buildActivity(MenuActivity::class.java).setup().get()
    }

    /**
     * Shows the dialog at once, so its views and web view are ready when the test reads them.
     */
    private fun open(loggedIn: Boolean, points: String?, country: String = "2", language: String = "EN") =
        LoyaltyShopWebViewDialog(launch(country, language), loggedIn, points).apply { show() }

    /** The asset page whose name ends in the language, and the English page of the same country. */
    private fun page(language: String) = "file:///android_asset/html/" +
        RuntimeEnvironment.getApplication().assets.list("html")!!.single { it.endsWith("_$language.html") }

    /**
     * Keeps everything up to the last underscore and adds "_en.html", so a_de.html becomes
     * a_en.html.
     */
    private fun english(page: String) = page.substringBeforeLast('_') + "_en.html"

    @Test
    fun headerPointsMessageAndCloseButtonShowTheirOwnTexts() {
        // With German set as the language, all three texts are in German.
        val dialog = open(true, "150", language = "DE")

        assertEquals("Treueshop", dialog.dialogHeaderRef.text.toString())
        assertEquals("Deine Punkte", dialog.loyaltyShopPointsMessage.text.toString())
        assertEquals("Schließen, Doppeltippen, um den Dialog zu schließen",
            dialog.findViewById<View>(R.id.dialogCloseButton).contentDescription)
    }

    @Test
    fun loggedInShowsFormattedPointsWithOvalIcon() {
        val points = open(true, "1234567").loyaltyShopPoints

        assertEquals(View.VISIBLE, points.visibility)
        // With English settings, 1234567 is grouped in threes with commas.
        assertEquals("1,234,567", points.text.toString())
        // The four compound drawables are left, top, right and bottom; only the left one is set.
        val (left, top, right, bottom) = points.compoundDrawables
        assertTrue(left is VectorDrawableCompat)
        assertEquals(listOf(null, null, null), listOf(top, right, bottom))
    }

    @Test
    fun pointsThatAreNoNumberShowZeroAndAreLogged() {
        // Text that is not a number and a null value both show 0.
        for (text in listOf("abc", null)) {
            assertEquals("0", open(true, text).loyaltyShopPoints.text.toString())
        }

        val logs = ShadowLog.getLogsForTag("Takeaway")
        // Each of the two failed parses logs exactly one entry under the Takeaway tag.
        assertEquals(2, logs.size)
        assertTrue(logs.all { it.throwable is NumberFormatException })
    }

    @Test
    fun loggedOutShowsOnlyTheNotLoggedInMessage() {
        // A dialog built from only an activity behaves like the logged-out case, even with points
        // given to the other one.
        val byActivity = LoyaltyShopWebViewDialog(launch()).apply { show() }
        for (dialog in listOf(byActivity, open(false, "150"))) {
            assertEquals(View.GONE, dialog.loyaltyShopPoints.visibility)
            assertEquals("Log in to collect points", dialog.loyaltyShopPointsMessage.text.toString())
        }
    }

    @Test
    fun loadsThePageOfTheCountryAndLanguageOfTheSettings() {
        // Country 2 has the German page and country 180 the Polish one. Any other language falls
        // back to that country's English page, and country 1 loads no page, so the last URL is
        // null.
        val cases = listOf(
            "2" to "DE" to page("de"),
            "2" to "PL" to english(page("de")),
            "180" to "PL" to page("pl"),
            "180" to "DE" to english(page("pl")),
            "1" to "DE" to null
        )
        // The settings pair is the assertion message, so a failing case names its country and
        // language.
        for ((settings, url) in cases) {
            val webView = open(true, "150", settings.first, settings.second).webView
            assertEquals("$settings", url, shadowOf(webView).lastLoadedUrl)
        }
    }

    @Test
    fun layoutByScreenSizeProgressBarAndCloseButton() {
        val phone = open(true, "150")
        val root = { d: LoyaltyShopWebViewDialog -> d.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) }
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root(phone).layoutParams.width)

        val chrome = shadowOf(phone.webView).webChromeClient
        // Progress at 100 hides the bar and any lower value shows it; the third step shows that it
        // hides again after being shown.
        for ((progress, shown) in listOf(100 to View.GONE, 50 to View.VISIBLE, 100 to View.GONE)) {
            chrome.onProgressChanged(phone.webView, progress)
            assertEquals("$progress", shown, phone.progressBar.visibility)
        }

        phone.findViewById<View>(R.id.dialogCloseButton).performClick()
        assertFalse(phone.isShowing)

        // On a large screen the root is 600dp wide, converted here to pixels with the display
        // density.
        RuntimeEnvironment.setQualifiers("+large")
        val tablet = open(true, "150")
        val width = (600 * tablet.context.resources.displayMetrics.density).toInt()
        assertEquals(width, root(tablet).layoutParams.width)
    }

    @Test
    fun restoreBringsBackTheSavedStateAndNoBundleLoadsThePageFresh() {
        val first = open(true, "150")
        shadowOf(first.webView).pushEntryToHistory(page("de"))
        val state = first.onSaveInstanceState()

        val second = LoyaltyShopWebViewDialog(launch())
        // The bundle from the first dialog carries the points and the web view history into a new
        // dialog.
        second.onRestoreInstanceState(state)

        assertEquals(View.VISIBLE, second.loyaltyShopPoints.visibility)
        assertEquals("150", second.loyaltyShopPoints.text.toString())
        assertEquals(page("de"), second.webView.url)

        // With no bundle the page is loaded again, and launch() defaults to English, so the
        // English page of country 2 is loaded.
        second.restoreDialog(null)
        assertEquals(english(page("de")), shadowOf(second.webView).lastLoadedUrl)
    }
}

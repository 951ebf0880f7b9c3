/*
 * Checks menu rules through a launched menu screen and plain model objects. ProductState keeps
 * each product's chosen size, side-dish choices and quantity apart from other products. The
 * side-dish summary on a card is built from the addition groups of the product's sizes. A
 * category's order times are looked up by the weekday of a country-local time. Saved preferences
 * set the country, language and order mode, and these decide price formatting and a drink's
 * warning text.
 */
package com.telvinor.android.activity.content.menu

import android.widget.Button
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.config.PreferencesConfigRepository
import com.telvinor.android.repositories.menu.model.AdditionGroup
import com.telvinor.android.repositories.menu.model.Category
import com.telvinor.android.repositories.time.ServerTimeRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.Clock
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneOffset

/**
 * The h4000dp qualifier gives a screen tall enough for every list row to be laid out, so
 * MenuScreen.item finds a view holder at each position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class MenuRulesTest {

    @Test
    fun productStateKeepsOneChoiceOfAOneChoiceSideDishSeveralOfAnyOtherAndForgetsAGroupOnClear() {
        // The menu comes from the launched activity's adapter, so these checks use the same data
        // that the screen shows.
        val menu = MenuScreen().activity.adapter.menu
        val state = ProductState().apply {
            orderMode = OrderMode.PICKUP
            country = Country("2", "DE", "EUR", "Europe/Berlin", "PREFETCHED")
            language = Language.EN
        }
        val margherita = menu.productGroups.first { it.id == "margherita" }
        val salami = menu.productGroups.first { it.id == "salami" }

        // Before any size is set, the state reports margherita-26 as the selected size.
        assertEquals("margherita-26", state.getSelectedSize(margherita, menu).id)
        val large = state.getSizes(margherita, menu)[1]
        assertEquals(BigDecimal("9.00"), large.price)
        state.setSelectedSize(margherita, large)
        assertEquals(large, state.getSelectedSize(margherita, menu))

        val toppings = large.sideDishes!!.single()
        // Toppings allow several choices: choices 0 and 1 are selected, then 0 is cleared, so only
        // 1 is left in the map under the group id.
        state.setChoiceSelected(margherita, toppings, toppings.choices[0], true)
        state.setChoiceSelected(margherita, toppings, toppings.choices[1], true)
        state.setChoiceSelected(margherita, toppings, toppings.choices[0], false)
        assertEquals(mapOf("toppings" to listOf(toppings.choices[1])), state.getSelectedChoices(margherita))

        val dips = state.getSizes(salami, menu).single().sideDishes!!.single()
        // Dips allow one choice: selecting choice 1 replaces choice 0 rather than adding to it.
        state.setChoiceSelected(salami, dips, dips.choices[0], true)
        state.setChoiceSelected(salami, dips, dips.choices[1], true)
        assertEquals(mapOf("dips" to listOf(dips.choices[1])), state.getSelectedChoices(salami))

        // The quantity is set to 3 so the clear below can be seen to reset it to 1.
        state.setSelectedQuantity(margherita, 3)
        state.clear(margherita)
        assertEquals("margherita-26", state.getSelectedSize(margherita, menu).id)
        assertNull(state.getSelectedChoices(margherita))
        assertEquals(1, state.getSelectedQuantity(margherita))
        // Clearing one product leaves the choices already made for another product in place.
        assertNotNull(state.getSelectedChoices(salami))
    }

    @Test
    fun theSideDishSummaryNamesAtMostThreeChoicesAndSaysMoreOnlyWhenSomeAreLeft() {
        val screen = MenuScreen()
        val menu = screen.activity.adapter.menu
        // Shows the menu again, with only Salami's sizes pointing at the given addition groups and
        // the toppings group rebuilt from the given choice ids, then returns the card text that
        // starts with "Choice of".
        fun summary(groupIds: List<String>, toppings: List<String>): String {
            screen.activity.showMenu(menu.copy(
                productGroups = menu.productGroups.map { group ->
                    if (group.id != "salami") group else group.copy(productSizes = group.productSizes.mapValues { it.value.copy(additionGroupIds = groupIds) })
                },
                additionGroups = mapOf(
                    "toppings" to AdditionGroup("toppings", "Extra toppings", toppings, 0, 4),
                    "dips" to menu.getAdditionGroup("dips")!!
                )
            ))
            // Position 5 is Salami in the list order that MenuScreen documents.
            return screen.card(5).texts().single { it.startsWith("Choice of") }
        }

        // Exactly three choices are all named, with no "and more".
        assertEquals("Choice of: Extra cheese, Ham, Mushrooms", summary(listOf("toppings"), listOf("cheese", "ham", "mushrooms")))
        // Two toppings plus the dip choices give more than three, so only the first three are
        // named and "and more" is added.
        assertEquals("Choice of: Extra cheese, Ham, Garlic dip and more", summary(listOf("toppings", "dips"), listOf("cheese", "ham")))
    }

    @Test
    fun orderTimesAreThoseOfTheWeekdayInTheCountrysTimeZone() {
        val category = Category(
            "lunch", "Lunch", null, "",
            mapOf(DayOfWeek.MONDAY to listOf("11:00-14:00", "17:00-22:00"), DayOfWeek.TUESDAY to emptyList())
        )
        // 23:30 UTC on Sunday 20 December is 00:30 on Monday 21 December in Berlin, which is UTC+1
        // in winter.
        val sundayNightInUtc = Clock.fixed(Instant.parse("2026-12-20T23:30:00Z"), ZoneOffset.UTC)
        val mondayInBerlin = ServerTimeRepository(sundayNightInUtc).getServerTime(Country("2", "DE", "EUR", "Europe/Berlin", "PREFETCHED"))

        assertEquals("11:00-14:00, 17:00-22:00", category.getOrderTimesStringForWeekDay(mondayInBerlin))
        // Tuesday maps to an empty list and Sunday has no entry, and both give null.
        assertNull(category.getOrderTimesStringForWeekDay(mondayInBerlin.plusDays(1)))
        assertNull(category.getOrderTimesStringForWeekDay(mondayInBerlin.minusDays(1)))
    }

    @Test
    fun theSettingsGiveCountryLanguageAndOrderModeToPricesWarningsAndTheInfoButton() {
        // These preferences are written before the activity launches, so the screen reads country
        // 180, Polish and pickup at start.
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesConfigRepository.PREFERENCES, 0).edit()
            .putString(PreferencesConfigRepository.KEY_COUNTRY, "180")
            .putString(PreferencesConfigRepository.KEY_LANGUAGE, "PL")
            .putString(PreferencesConfigRepository.KEY_ORDER_MODE, "PICKUP")
            .commit()
        val screen = MenuScreen()

        // Polish formatting puts a comma before the decimals and a no-break space before zł.
        assertEquals("7,00\u00A0zł", screen.card(1).texts()[1])
        // Position 9 is the Lager row in the Drinks category.
        val lager = screen.card(9)
        assertEquals(
            listOf("Lager", "3,50\u00A0zł", "Info", "4.9 % alkoholu, tylko dla dorosłych: dowód przy odbiorze\nPlus 0,08\u00A0zł kaucji"),
            lager.texts()
        )
        // The Info button must also be enabled, not only shown.
        assertTrue(lager.shown().first { it is Button && it.text == "Info" }.isEnabled)
    }
}

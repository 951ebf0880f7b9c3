/*
 * Drives the menu screen under Robolectric through a MenuScreen built fresh for each test, and
 * checks what its list shows and does. It covers headings and product cards at fixed adapter
 * positions, opening a card to put size, side dishes and quantity together, the basket that
 * results, and the info, grocery and list picker dialogs. The class-wide 4000dp height is meant to
 * lay out the whole menu, so positions 0 to 11 can be read without scrolling. Tests that need
 * scrolling or a narrow width set their own qualifiers. Positions 1 and 2 hold popular copies of
 * products that appear again further down, and several tests depend on that.
 */
package com.telvinor.android.activity.content.menu

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvinor.android.R
import com.telvinor.android.repositories.cart.model.cartitems.CartProduct
import com.telvinor.android.ui.widget.TakeawayProductCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class MenuActivityTest {
    /**
     * Rebuilt before each test, so no basket contents or open card carry over from another test.
     */
    private lateinit var screen: MenuScreen

    @Before
    fun launch() {
        screen = MenuScreen()
    }

    /**
     * Finds the info button by its label; first throws NoSuchElementException when the card shows
     * no button labelled Info.
     */
    private fun TakeawayProductCardView.infoButton() = shown().first { it is Button && it.text == "Info" }

    @Test
    fun headingsListPopularProductsFirstThenEachCategoryWithTodaysOrderTimes() {
        assertEquals(listOf("Popular dishes"), screen.item(0).texts())
        // Positions 1 and 2 are the popular products; only each card's first text, its name, is
        // compared.
        assertEquals(listOf("Pizza Margherita", "Lager"), listOf(1, 2).map { screen.card(it).texts().first() })

        // Position 3 is the Pizza heading; its time and description show because both texts are
        // non-empty.
        val pizza = screen.item(3).findViewById<View>(R.id.categoryCard)
        assertEquals(listOf("Pizza", "Available 11:00-22:00", "Stone-baked, 26 or 32 cm"), pizza.texts())
        // The image path is read back from the tag, since showImagePath loads no image.
        assertEquals("images/pizza.jpg", pizza.shown().single { it is ImageView }.tag)
        assertEquals("Category: PizzaStone-baked, 26 or 32 cm. Available 11:00-22:00", pizza.contentDescription)
        assertEquals(listOf("Drinks"), screen.item(7).texts())
        // Drinks is at 7 and Lemonade at 10, so Cola and Lager sit at 8 and 9 between them.
        assertEquals(listOf("Lemonade"), listOf(10).map { screen.card(it).texts().first() })
    }

    @Test
    fun productCardsShowPriceSideDishesWarningsAndAvailabilityUnderThePopularHeading() {
        val popularMargherita = screen.card(1)
        assertEquals(
            listOf("Pizza Margherita", "7,50\u00A0€", "Info", "Tomato sauce, mozzarella, basil", "Orderable 11:00-22:00",
                "Choice of: Extra cheese, Ham, Mushrooms and more"),
            popularMargherita.texts()
        )
        assertEquals(
            "Pizza Margherita, 7,50 €, Choice of: Extra cheese, Ham, Mushrooms and more Double tap to choose side dishes",
            popularMargherita.contentDescription
        )
        // current gives the drawable now drawn when the background is state-based; the popular
        // card uses the highlight colour.
        assertEquals(screen.activity.getColor(R.color.highlight), (popularMargherita.background.current as ColorDrawable).color)
        assertTrue(popularMargherita.infoButton().isEnabled)
        // The same product under its category at position 4 shows no orderable line; only the
        // popular copy does.
        assertFalse("Orderable 11:00-22:00" in screen.card(4).texts())

        val lager = screen.card(9)
        // Lager's warning carries the deposit on a second line, and its last line marks a size
        // that does not count towards the minimum order.
        assertEquals(
            listOf("Lager", "3,90\u00A0€", "Info", "4.9 % alcohol by volume, for adults only: ID check on delivery\nPlus 0,08\u00A0€ deposit",
                "Does not count towards the minimum order"),
            lager.texts()
        )
        assertEquals(
            "Lager, 3,90 €. Double tap to add to the basket Note: 4.9 % alcohol by volume, for adults only: ID check on delivery. " +
                "Plus 0,08 € deposit",
            lager.contentDescription
        )
        // Lager's info button is disabled, unlike Margherita's.
        assertFalse(lager.infoButton().isEnabled)
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    fun scrolledCardsShowTheirOwnProductAndNoWarningOfAnother() {
        // Adapter position to expected name. Position 0 and the headings at 3 and 7 are left out.
        val names = mapOf(1 to "Pizza Margherita", 2 to "Lager", 4 to "Pizza Margherita", 5 to "Pizza Salami",
            6 to "Garlic bread", 8 to "Cola", 9 to "Lager", 10 to "Lemonade")
        val list = screen.activity.findViewById<RecyclerView>(R.id.menuList)
        (List(40) { 60 } + List(40) { -60 } + List(40) { 60 }).forEach { dy ->
            list.scrollBy(0, dy)
            // Runs pending main-looper work so that rebinding finishes before the cards are read.
            shadowOf(Looper.getMainLooper()).idle()
            // Only attached rows have a view holder; the others give null and are skipped.
            names.keys.mapNotNull { list.findViewHolderForAdapterPosition(it) }.forEach { holder ->
                val texts = holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).texts()
                assertEquals(names[holder.bindingAdapterPosition], texts.first())
                // Lager sits at 2 and 9 and Cola at 8, so a deposit line is allowed only there; on
                // any other card it would be text left from a recycled row.
                assertTrue(holder.bindingAdapterPosition in listOf(2, 8, 9) || texts.none { "deposit" in it })
            }
        }
    }

    @Test
    fun theColophonEndsTheListAndIsHiddenWhenBlank() {
        // Position 11, after the last product at 10, is the colophon.
        assertEquals("Imprint", screen.item(11).texts().first())
        assertTrue(screen.item(11).texts()[1].startsWith("Trattoria Telvino GmbH"))

        // A colophon of a single space counts as blank and must leave the row without visible
        // text.
        screen.activity.showMenu(screen.activity.adapter.menu.copy(colophon = " "))
        assertEquals(emptyList<String>(), screen.item(11).texts())
    }

    @Test
    fun aTapAddsAPlainProductAndOpensAnyOtherToPutSizeSideDishesAndQuantityTogether() {
        // Garlic bread at 6 has nothing to choose, so a tap adds it at once.
        screen.card(6).performClick()
        assertEquals("Basket: 1 items, 3,90\u00A0€", screen.basket())

        // Margherita at 4 has sizes and side dishes, so a tap opens its container instead of
        // adding it.
        screen.card(4).performClick()
        assertEquals(View.VISIBLE, screen.card(4).getSideDishContainer().visibility)
        screen.click(4, "32 cm")
        screen.click(4, "Extra cheese")
        screen.click(4, "+")
        // 32 cm with extra cheese, times the quantity of 2 after the + tap, totals 21,00.
        assertTrue("Add for 21,00\u00A0€" in screen.item(4).texts())
        screen.click(4, "Add for")

        val menu = screen.activity.adapter.menu
        val margherita = menu.productGroups.first { it.id == "margherita" }
        val plain = menu.productGroups.first { it.id == "garlic-bread" }
        // The basket maps each cart product, with its size and chosen additions, to its count.
        assertEquals(
            mapOf(
                CartProduct(plain, plain.defaultSize) to 1,
                CartProduct(margherita, margherita.productSizes.getValue("margherita-32"), listOf(menu.getAddition("cheese")!!)) to 2
            ),
            screen.activity.basket
        )
        // 1 + 2 items, and 3,90 + 21,00 = 24,90.
        assertEquals("Basket: 3 items, 24,90\u00A0€", screen.basket())
        // Adding to the basket closes the card again.
        assertEquals(View.GONE, screen.card(4).getSideDishContainer().visibility)
    }

    @Test
    @Config(qualifiers = "h400dp")
    fun theOpenCardKeepsItsChoicesWhenThePopularCopyOfItsProductIsScrolledPast() {
        val list = screen.activity.findViewById<RecyclerView>(R.id.menuList)
        // At 400dp the list must scroll, so the popular copy at 1 and the card at 4 are not both
        // bound at once.
        list.scrollToPosition(4)
        screen.card(4).performClick()
        screen.click(4, "32 cm")
        screen.click(4, "+")
        // Scrolling to the top binds the popular copy of the same product, then scrolling back
        // rebinds position 4.
        list.scrollToPosition(0)
        assertEquals("Pizza Margherita", screen.card(1).texts().first())
        list.scrollToPosition(4)
        screen.click(4, "Add for")
        // The 32 cm size and quantity 2 survived the scroll: 2 items for 19,00, so that size costs
        // 9,50.
        assertEquals("Basket: 2 items, 19,00\u00A0€", screen.basket())
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    fun eachButtonOfTheOpenCardGetsTheWidthOfItsWholeText() {
        screen.card(1).performClick()
        val buttons = screen.item(1).shown().filterIsInstance<Button>()
        assertTrue(buttons.any { it.text.startsWith("Add for") })
        // Measuring with UNSPECIFIED reports the width the whole label wants; a wider result than
        // the laid-out width means the text is cut.
        val squeezed = buttons.filter {
            it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            it.measuredWidth > it.width
        }
        assertEquals(emptyList<String>(), squeezed.map { it.text.toString() })
    }

    @Test
    fun oneCardIsOpenAtATimeAndCloseCollapsesIt() {
        screen.card(4).performClick()
        // Opening a second card closes the first.
        screen.card(5).performClick()
        assertEquals(View.GONE, screen.card(4).getSideDishContainer().visibility)
        assertEquals(View.VISIBLE, screen.card(5).getSideDishContainer().visibility)

        screen.click(5, "Close")
        assertEquals(View.GONE, screen.card(5).getSideDishContainer().visibility)
        // Closing adds nothing to the basket.
        assertEquals(emptyMap<CartProduct, Int>(), screen.activity.basket)
    }

    @Test
    @Config(qualifiers = "h470dp")
    fun showMoreListsAllChoicesAndScrollsTheListByWhatItAdded() {
        screen.card(1).performClick()
        // Only the first three choices show at first, matching VISIBLE_CHOICES.
        assertEquals(3, screen.item(1).shown().count { it is CheckBox })

        screen.click(1, "Show more")
        // All five choices show after Show more.
        assertEquals(5, screen.item(1).shown().count { it is CheckBox })
        // At 470dp the added height makes the list scroll, so its offset moves above zero.
        assertTrue(screen.activity.findViewById<RecyclerView>(R.id.menuList).computeVerticalScrollOffset() > 0)
        // The adapter records the expanded state under the side dish id toppings.
        assertEquals(mapOf("toppings" to true), screen.activity.adapter.productState.showMoreLessState)
    }

    @Test
    fun theInfoButtonShowsTheSizesAdditivesAndAllergens() {
        // Pizza Salami at 5; the info button opens the dialog without opening the card.
        screen.card(5).infoButton().performClick()

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Additives and allergens", shadowOf(dialog).title)
        // Additives come first and allergens second, each on its own line.
        assertEquals("Additives: Preservative, Antioxidant\nAllergens: Gluten, Milk", shadowOf(dialog).message)
    }

    @Test
    fun groceryProductsShowTheirDetailsAndAreAddedByTheAddButton() {
        // Grocery mode: a card tap shows the product's details, and the add button adds it.
        screen.activity.showMenu(screen.activity.adapter.menu.copy(isGrocery = true))

        screen.card(6).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Garlic bread", shadowOf(dialog).title)
        assertEquals("With herb butter\n3,90\u00A0€", shadowOf(dialog).message)
        // The details tap leaves the basket empty.
        assertEquals("Basket: 0 items, 0,00\u00A0€", screen.basket())

        screen.card(6).addButton.performClick()
        assertEquals("Basket: 1 items, 3,90\u00A0€", screen.basket())
        // Lemonade's add button at 10 stays hidden, even in grocery mode.
        assertEquals(View.GONE, screen.card(10).addButton.visibility)
    }

    @Test
    fun aSideDishPickedInTheListPickerComesBackThroughTheAdapter() {
        screen.card(5).performClick()
        // This side dish of Salami offers a single choice, so it shows a Please choose picker
        // instead of check boxes.
        screen.click(5, "Please choose")
        // Item 1 of the dialog is the BBQ dip; the pick goes from the host through the adapter
        // back to the item view.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)

        assertTrue("BBQ dip (+0,60\u00A0€)" in screen.item(5).texts())
        // The label starts Add for 9,10: the size price plus 0,60 for the dip, so that size costs
        // 8,50.
        screen.click(5, "Add for 9,10")
        val salami = screen.activity.basket.keys.single()
        assertEquals(listOf("bbq-dip"), salami.additions.map { it.id })
    }
}

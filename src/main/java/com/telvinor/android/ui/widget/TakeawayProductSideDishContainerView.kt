/*
 * Builds the open part of a product card and keeps the state behind its price: the offered sizes,
 * the picked size, the quantity and the choices picked per side dish id. setSizes fills the size
 * radio group, and restoreContainerState or a radio tap runs showSize. showSize rebuilds one
 * TakeawayProductSideDishItemView per side dish of that size and routes its callbacks to this
 * view's listeners. Each change of size, choice or quantity ends in showPrice, which rewrites the
 * add button's label. A size has to be shown before the quantity, info or price paths run, because
 * they read the lateinit selectedSize.
 */
package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.telvinor.android.common.TextProvider
import com.telvinor.android.deprecateddata.AdditivesAllergensProvider
import com.telvinor.android.ui.widget.model.Choice
import com.telvinor.android.ui.widget.model.SideDish
import com.telvinor.android.ui.widget.model.Size
import java.math.BigDecimal

/**
 * The open part of a product card: its sizes, the side dishes of the picked size, the quantity,
 * and the buttons to see the size's additives and allergens, to close and to add to the basket
 * (which shows the price of all that is picked).
 */
class TakeawayProductSideDishContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val sizeGroup = RadioGroup(context)
    private val sideDishViews = LinearLayout(context).apply { orientation = VERTICAL }
    private val decreaseButton = Button(context).apply { text = "−" }
    private val quantityText = TakeawayTextView(context)
    private val increaseButton = Button(context).apply { text = "+" }
    private val infoButton = Button(context).apply { text = TextProvider.get("menu", "card", "info") }
    private val closeButton = Button(context).apply { text = TextProvider.get("menu", "sidedish", "close") }
    private val addButton = Button(context)

    /**
     * Formats the add button's total. Until setCurrencyStringCreator is called it is
     * BigDecimal.toPlainString, which keeps the number's scale and adds no currency sign.
     */
    private var currencyStringCreator: (BigDecimal) -> String = BigDecimal::toPlainString
    private var sizes = emptyList<Size>()
    /**
     * Set only by showSize. showPrice and the info button read it, so they throw until a size has
     * been shown.
     */
    private lateinit var selectedSize: Size
    /**
     * Starts at 1. The decrease button never takes it below 1, but setProductQuantity accepts any
     * value.
     */
    private var quantity = 1
    /**
     * Choices picked so far, keyed by side dish id. Entries for side dishes the current size lacks
     * are kept, but showPrice leaves them out of the price.
     */
    private val choicesBySideDish = mutableMapOf<String, List<Choice>>()
    /**
     * Side dish id to whether all of its choices show. Only restoreContainerState replaces it; a
     * show-more tap is only reported outward through onShowMoreLess.
     */
    private var showMoreLessState: Map<String, Boolean> = emptyMap()

    private var onQuantityChanged: ((Int) -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var onAddToBasket: (() -> Unit)? = null
    private var onFoodInfoClick: ((AdditivesAllergensProvider, View) -> Unit)? = null
    private var onChoiceSelected: ((SideDish, Choice, Boolean) -> Unit)? = null
    private var onSizeSelected: ((Size) -> Unit)? = null
    private var onListPickerOpened: ((TakeawayProductSideDishItemView) -> Unit)? = null
    /**
     * Receives the height a side dish added when it expanded, so the host can scroll by that much.
     */
    private var scrollBy: ((Int) -> Unit)? = null
    private var onShowMoreLess: ((String, Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(sizeGroup)
        addView(sideDishViews)
        addView(LinearLayout(context).apply {
            listOf(decreaseButton, quantityText, increaseButton).forEach { addView(it) }
        })
        addView(LinearLayout(context).apply {
            listOf(infoButton, closeButton).forEach { addView(it) }
        })
        addView(addButton)
        decreaseButton.setOnClickListener {
            // At quantity 1 the decrease button closes the card.
            if (quantity == 1) {
                onClose?.invoke()
            } else {
                changeQuantity(quantity - 1)
            }
        }
        increaseButton.setOnClickListener { changeQuantity(quantity + 1) }
        // The picked size goes out as the AdditivesAllergensProvider, since Size delegates that
        // interface, together with the tapped button.
        infoButton.setOnClickListener { onFoodInfoClick?.invoke(selectedSize, it) }
        closeButton.setOnClickListener { onClose?.invoke() }
        addButton.setOnClickListener { onAddToBasket?.invoke() }
    }

    fun setCurrencyStringCreator(creator: (BigDecimal) -> String) {
        currencyStringCreator = creator
    }

    /**
     * Drops every callback but keeps the size, choices and quantity. The item lambdas built by
     * showSize read these fields when they fire, so afterwards they reach nothing outside this
     * view.
     */
    fun clearListeners() {
        onQuantityChanged = null
        onClose = null
        onAddToBasket = null
        onFoodInfoClick = null
        onChoiceSelected = null
        onSizeSelected = null
        onListPickerOpened = null
        scrollBy = null
        onShowMoreLess = null
    }

    /**
     * Only sets the number and its text. Unlike changeQuantity, it neither tells onQuantityChanged
     * nor reprices, so the label changes on the next showPrice.
     */
    fun setProductQuantity(quantity: Int) {
        this.quantity = quantity
        quantityText.text = quantity.toString()
    }

    fun setCountDecreseContentDescription(text: String) {
        decreaseButton.contentDescription = text
    }

    fun setCountIncreaseContentDescription(text: String) {
        increaseButton.contentDescription = text
    }

    /**
     * Offers the sizes (a choice only when there are several), then calls onSizesSet.
     */
    fun setSizes(productName: String, sizes: List<Size>, onSizesSet: () -> Unit) {
        // Kept so that showSize can find a size's radio button by its index in this list.
        this.sizes = sizes
        sizeGroup.removeAllViews()
        sizeGroup.contentDescription = productName
        // With a single size no radio button is added, so the product shows its only size without
        // a choice.
        if (sizes.size > 1) {
            sizes.forEach { size ->
                sizeGroup.addView(RadioButton(context).apply {
                    text = "${size.name}  ${size.priceText}"
                    // onSizeSelected hears of the new size before the side dish views are rebuilt
                    // for it.
                    setOnClickListener {
                        onSizeSelected?.invoke(size)
                        showSize(size)
                    }
                })
            }
        }
        // Runs whether or not radio buttons were added, once the group holds the new sizes.
        onSizesSet()
    }

    /**
     * Shows the size with the side dishes chosen so far (by side dish id) and which lists of
     * choices show all of them.
     */
    fun restoreContainerState(size: Size, choices: Map<String, List<Choice>>?, showMoreLessState: Map<String, Boolean>) {
        // Cleared first so that choices from an earlier call add nothing to the price; a null map
        // means nothing is picked.
        choicesBySideDish.clear()
        choices?.let(choicesBySideDish::putAll)
        this.showMoreLessState = showMoreLessState
        showSize(size)
    }

    fun setOnQuantityChangedListener(listener: (Int) -> Unit) {
        onQuantityChanged = listener
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        onClose = listener
    }

    fun setOnAddToBasketClickListener(listener: () -> Unit) {
        onAddToBasket = listener
    }

    fun setOnFoodInfoClickListener(listener: (AdditivesAllergensProvider, View) -> Unit) {
        onFoodInfoClick = listener
    }

    fun setOnChoiceSelectedListener(listener: (SideDish, Choice, Boolean) -> Unit) {
        onChoiceSelected = listener
    }

    fun setOnSizeSelectedListener(listener: (Size) -> Unit) {
        onSizeSelected = listener
    }

    fun setOnListPickerOpenedListener(listener: (TakeawayProductSideDishItemView) -> Unit) {
        onListPickerOpened = listener
    }

    fun setScrollBy(scrollBy: (Int) -> Unit) {
        this.scrollBy = scrollBy
    }

    fun setOnShowMoreLessListener(listener: (String, Boolean) -> Unit) {
        onShowMoreLess = listener
    }

    private fun showSize(size: Size) {
        // Set first, because showPrice at the end of this method reads it.
        selectedSize = size
        (sizeGroup.getChildAt(sizes.indexOf(size)) as? RadioButton)?.isChecked = true
        // All side dish views are rebuilt. choicesBySideDish survives the switch, so a side dish
        // id shared by both sizes comes back with its picks.
        sideDishViews.removeAllViews()
        size.sideDishes.orEmpty().forEach { sideDish ->
            sideDishViews.addView(TakeawayProductSideDishItemView(context).apply {
                // Expanded only when the stored state is exactly true; a missing id shows the
                // collapsed list.
                setSideDish(sideDish, choicesBySideDish[sideDish.id].orEmpty(), showMoreLessState[sideDish.id] == true)
                // Stores the item's whole selection rather than one choice, so removals and the
                // maxChoices 1 replacement both reach the map before the price is recomputed.
                onChoiceSelected = { choice, isSelected ->
                    choicesBySideDish[sideDish.id] = selectedChoices.toList()
                    this@TakeawayProductSideDishContainerView.onChoiceSelected?.invoke(sideDish, choice, isSelected)
                    showPrice()
                }
                onListPickerOpened = { this@TakeawayProductSideDishContainerView.onListPickerOpened?.invoke(it) }
                // Reports the side dish id with its new state, then scrolls by the added height,
                // which the item view gives as 0 when collapsing.
                onShowMoreLess = { showsAll, addedHeight ->
                    this@TakeawayProductSideDishContainerView.onShowMoreLess?.invoke(sideDish.id, showsAll)
                    scrollBy?.invoke(addedHeight)
                }
            })
        }
        // Runs even for a size without side dishes, so the label always matches the shown size.
        showPrice()
    }

    /**
     * Sets the shown number, then tells the listener, then reprices, so the listener and the label
     * both see the new quantity.
     */
    private fun changeQuantity(quantity: Int) {
        setProductQuantity(quantity)
        onQuantityChanged?.invoke(quantity)
        showPrice()
    }

    /**
     * The add button's price: the size with the side dishes chosen for it, times the quantity.
     */
    private fun showPrice() {
        // Only the current size's side dish ids count, so choices kept from another size add
        // nothing.
        val sideDishIds = selectedSize.sideDishes.orEmpty().map { it.id }
        // Example: a size at 9.00 with one choice at 1.50 and quantity 2 gives (9.00 + 1.50) × 2 =
        // 21.00. With nothing picked it is the size price times the quantity.
        val price = choicesBySideDish.filterKeys { it in sideDishIds }.values.flatten()
            .fold(selectedSize.price) { sum, choice -> sum + choice.price } * quantity.toBigDecimal()
        // The literal $price in the text is replaced by the formatted total; a text without it
        // shows unchanged.
        addButton.text = TextProvider.get("menu", "sidedish", "add").replace("\$price", currencyStringCreator(price))
    }
}

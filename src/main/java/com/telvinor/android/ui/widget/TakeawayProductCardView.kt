package com.telvinor.android.ui.widget

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.telvinor.android.R
import com.telvinor.android.common.TextProvider

/**
 * A product of the menu: image, name and price, info and add buttons, description, availability,
 * side dishes, warnings, and the side-dish container of the layout (menu_card_item) below them.
 */
class TakeawayProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val image = placeholderImage(context)
    private val name = TakeawayTextView(context).apply { setTextAppearance(android.R.style.TextAppearance_Material_Subhead) }
    private val price = TakeawayTextView(context)
    private val infoButton = Button(context).apply { text = TextProvider.get("menu", "card", "info") }
    private val description = TakeawayTextView(context)
    private val availability = TakeawayTextView(context)
    private val sideDishes = TakeawayTextView(context)
    private val warning = TakeawayTextView(context)
    private val xfmMessage = TakeawayTextView(context)

    /**
     * Shown only in grocery mode, where a tap on the card opens the product's details.
     */
    val addButton: View = Button(context).apply {
        text = TextProvider.get("menu", "card", "add")
        visibility = GONE
    }

    init {
        orientation = VERTICAL
        isClickable = true
        addView(image)
        addView(LinearLayout(context).apply {
            addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(price)
            addView(infoButton)
            addView(addButton)
        })
        listOf(description, availability, sideDishes, warning, xfmMessage).forEach { addView(it) }
    }

    fun setBackground(resId: Int) = setBackgroundResource(resId)

    fun setProductName(text: String) {
        name.text = text
    }

    fun setProductPrice(text: String) {
        price.text = text
    }

    fun setProductImage(imagePath: String) = image.showImagePath(imagePath)

    fun setProductDescription(text: String?) = description.showText(text)

    fun setProductAvailability(text: String?) = availability.showText(text)

    fun setProductSidedishes(text: String) = sideDishes.showText(text)

    fun setProductWarning(text: String) = warning.showText(text)

    fun setXfmMessage(text: String?) = xfmMessage.showText(text)

    fun setInfoButtonEnabled(isEnabled: Boolean) {
        infoButton.isEnabled = isEnabled
    }

    fun setInfoContentDescription(text: String) {
        infoButton.contentDescription = text
    }

    fun setInfoButtonClickListener(listener: () -> Unit) {
        infoButton.setOnClickListener { listener() }
    }

    /**
     * An unavailable product is greyed out and takes no touches.
     */
    fun setProductEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        alpha = if (isEnabled) 1f else DISABLED_ALPHA
    }

    /**
     * An unavailable grocery product is greyed out; its details can still be opened.
     */
    fun setGroceryProductEnabled(isEnabled: Boolean) {
        alpha = if (isEnabled) 1f else DISABLED_ALPHA
    }

    fun getSideDishContainer(): TakeawayProductSideDishContainerView = findViewById(R.id.sideDishContainerView)

    /**
     * Marks the card open (activated) or closed.
     */
    fun setCardState(isExpanded: Boolean, animate: Boolean) {
        if (animate) {
            TransitionManager.beginDelayedTransition(this)
        }
        isActivated = isExpanded
    }

    private companion object {
        const val DISABLED_ALPHA = 0.5f
    }
}

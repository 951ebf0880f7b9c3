package com.telvinor.android.activity.content.menu

import com.telvinor.android.asCurrencyString
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.menu.model.Menu
import com.telvinor.android.repositories.menu.model.products.ProductGroup
import com.telvinor.android.ui.widget.model.Choice
import com.telvinor.android.ui.widget.model.SideDish
import com.telvinor.android.ui.widget.model.Size

/**
 * What the user has picked on the menu's open product card: size, side dishes and quantity, per
 * product group; and which card is open. Prices are for orderMode, written for country and
 * language; the adapter sets those three.
 */
class ProductState {
    lateinit var orderMode: OrderMode
    lateinit var country: Country
    lateinit var language: Language

    /**
     * The adapter position of the open card, or -1.
     */
    var sideDishExpandedPosition = -1

    /**
     * Per side dish id, whether its list of choices shows all of them.
     */
    val showMoreLessState = mutableMapOf<String, Boolean>()

    private val selectedSizeIds = mutableMapOf<String, String>()
    private val selectedQuantities = mutableMapOf<String, Int>()
    private val selectedChoices = mutableMapOf<String, MutableMap<String, List<Choice>>>()

    fun getSizes(productGroup: ProductGroup, menu: Menu): List<Size> = productGroup.productSizes.values.map { size ->
        val price = size.getPrice(orderMode)
        Size(
            size.id,
            size.name,
            price,
            price.asCurrencyString(country, language),
            menu.getAdditionGroups(size.id).map { group ->
                SideDish(group.id, group.name, group.maxChoices, group.additionIds.mapNotNull(menu::getAddition).map {
                    Choice(it.id, it.name, it.price, it.price.asCurrencyString(country, language))
                })
            },
            size.isExcludedFromMinCost,
            size
        )
    }

    /**
     * The size picked for the group, else its default size.
     */
    fun getSelectedSize(productGroup: ProductGroup, menu: Menu): Size {
        val sizes = getSizes(productGroup, menu)
        return sizes.firstOrNull { it.id == selectedSizeIds[productGroup.id] } ?: sizes.first { it.id == productGroup.defaultSize.id }
    }

    fun setSelectedSize(productGroup: ProductGroup, size: Size) {
        selectedSizeIds[productGroup.id] = size.id
    }

    fun getSelectedQuantity(productGroup: ProductGroup): Int = selectedQuantities[productGroup.id] ?: 1

    fun setSelectedQuantity(productGroup: ProductGroup, quantity: Int) {
        selectedQuantities[productGroup.id] = quantity
    }

    /**
     * The chosen side dishes per side dish id, or null when none was chosen for the group.
     */
    fun getSelectedChoices(productGroup: ProductGroup): Map<String, List<Choice>>? = selectedChoices[productGroup.id]

    fun setChoiceSelected(productGroup: ProductGroup, sideDish: SideDish, choice: Choice, isSelected: Boolean) {
        val choices = selectedChoices.getOrPut(productGroup.id) { mutableMapOf() }
        val others = choices[sideDish.id].orEmpty() - choice
        choices[sideDish.id] = when {
            !isSelected -> others
            sideDish.maxChoices == 1 -> listOf(choice)
            else -> others + choice
        }
    }

    fun setShowMoreLessState(sideDishId: String, isExpanded: Boolean) {
        showMoreLessState[sideDishId] = isExpanded
    }

    fun clearShowMoreState() {
        showMoreLessState.clear()
    }

    /**
     * Forgets the group's size, side dishes and quantity.
     */
    fun clear(productGroup: ProductGroup) {
        selectedSizeIds.remove(productGroup.id)
        selectedQuantities.remove(productGroup.id)
        selectedChoices.remove(productGroup.id)
    }
}

package com.telvinor.android.repositories.menu.model

import com.telvinor.android.repositories.menu.model.products.ProductGroup

/**
 * A restaurant's menu. isGrocery is set for a grocery shop, whose products open their details
 * instead of being put together.
 */
data class Menu(
    val restaurantName: String,
    val isGrocery: Boolean,
    val colophon: String,
    val categories: List<Category>,
    val productGroups: List<ProductGroup>,
    private val additionGroups: Map<String, AdditionGroup>,
    private val additions: Map<String, Addition>
) {
    fun getAdditionGroup(id: String): AdditionGroup? = additionGroups[id]

    /**
     * The addition groups of a product size, in the size's order.
     */
    fun getAdditionGroups(sizeId: String): List<AdditionGroup> =
        getProductGroupBySizeId(sizeId)?.productSizes?.get(sizeId)?.additionGroupIds.orEmpty().mapNotNull(additionGroups::get)

    fun getAddition(id: String): Addition? = additions[id]

    fun getProductGroupBySizeId(sizeId: String): ProductGroup? = productGroups.firstOrNull { sizeId in it.productSizes }
}

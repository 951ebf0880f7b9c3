package com.telvinor.android.repositories.menu.model.products

import com.telvinor.android.deprecateddata.MenuViewType
import com.telvinor.android.repositories.menu.model.Category

/**
 * A product in one or more sizes, keyed by size id in the menu's order.
 */
data class ProductGroup(
    val id: String,
    val name: String,
    val category: Category,
    val imagePath: String,
    val productSizes: Map<String, ProductSize>,
    val isHighlighted: Boolean,
    val isAvailable: Boolean,
    val isPopular: Boolean
) : MenuViewType {
    /**
     * The first size.
     */
    val defaultSize: ProductSize
        get() = productSizes.values.first()
}

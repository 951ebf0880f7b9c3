package com.telvinor.android.repositories.cart.model.cartitems

import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.menu.model.Addition
import com.telvinor.android.repositories.menu.model.products.ProductGroup
import com.telvinor.android.repositories.menu.model.products.ProductSize
import java.math.BigDecimal

/**
 * One product for the basket: a size of a product group with the side dishes chosen for it.
 */
data class CartProduct(
    val productGroup: ProductGroup,
    val productSize: ProductSize,
    val additions: List<Addition> = emptyList()
) {
    /**
     * The price of one: the size's price for the order mode plus its side dishes.
     */
    fun getPrice(orderMode: OrderMode): BigDecimal =
        additions.fold(productSize.getPrice(orderMode)) { sum, addition -> sum + addition.price }
}

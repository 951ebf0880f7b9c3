package com.telvinor.android.repositories.menu.model.products

import com.telvinor.android.deprecateddata.AdditivesAllergensProvider
import com.telvinor.android.domain.ordermode.OrderMode
import java.math.BigDecimal

/**
 * A size of a product. isExcludedFromMinCost is set when its price does not count towards the
 * minimum order amount.
 */
data class ProductSize(
    val id: String,
    val name: String,
    val deliveryPrice: BigDecimal,
    val pickupPrice: BigDecimal,
    val description: String?,
    val additionGroupIds: List<String>,
    val foodInformation: FoodInformation?,
    private val additivesAllergens: AdditivesAllergens?,
    val isExcludedFromMinCost: Boolean
) : AdditivesAllergensProvider {

    fun getPrice(orderMode: OrderMode): BigDecimal =
        if (orderMode == OrderMode.DELIVERY) deliveryPrice else pickupPrice

    override fun getAdditivesAllergens() = additivesAllergens
}

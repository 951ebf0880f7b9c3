package com.telvinor.android.repositories.menu.model.products

import java.math.BigDecimal

/**
 * What a customer must be told before ordering: alcohol by volume in percent, bottle deposit.
 */
data class FoodInformation(
    val alcoholPercentage: BigDecimal?,
    val deposit: BigDecimal?
)

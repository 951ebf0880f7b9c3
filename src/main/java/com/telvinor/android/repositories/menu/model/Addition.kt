package com.telvinor.android.repositories.menu.model

import java.math.BigDecimal

/**
 * A side dish, with its price on top of the product's.
 */
data class Addition(
    val id: String,
    val name: String,
    val price: BigDecimal
)

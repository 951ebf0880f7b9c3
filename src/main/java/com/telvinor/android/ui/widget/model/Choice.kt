package com.telvinor.android.ui.widget.model

import java.math.BigDecimal

/**
 * A side dish that can be chosen, with its price as a number and as text.
 */
data class Choice(
    val id: String,
    val name: String,
    val price: BigDecimal,
    val priceText: String
)

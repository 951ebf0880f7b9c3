package com.telvinor.android.ui.widget.model

import com.telvinor.android.deprecateddata.AdditivesAllergensProvider
import java.math.BigDecimal

/**
 * A product size as the side-dish container offers it: its price for the order mode, that price
 * as text, and its side dishes. isXfm is set when it does not count towards the minimum order.
 */
data class Size(
    val id: String,
    val name: String,
    val price: BigDecimal,
    val priceText: String,
    val sideDishes: List<SideDish>?,
    val isXfm: Boolean,
    private val additivesAllergensProvider: AdditivesAllergensProvider
) : AdditivesAllergensProvider by additivesAllergensProvider

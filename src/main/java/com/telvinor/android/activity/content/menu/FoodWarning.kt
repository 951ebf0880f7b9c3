package com.telvinor.android.activity.content.menu

import com.telvinor.android.asCurrencyString
import com.telvinor.android.common.TextProvider
import com.telvinor.android.common.tools.toAccessibilityString
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.menu.model.products.FoodInformation

/**
 * A product card's food warning, one line each for alcohol (with the ID check of the order mode),
 * deposit and additives, and the same for screen readers. Both are empty when there is nothing to
 * tell.
 */
fun getFoodWarningInfo(
    foodInformation: FoodInformation,
    orderMode: OrderMode,
    country: Country,
    language: Language,
    additives: List<String>?
): Pair<String, String> {
    val warnings = listOfNotNull(
        foodInformation.alcoholPercentage?.let {
            TextProvider.get("menu", "menu", if (orderMode == OrderMode.DELIVERY) "alcohol_delivery" else "alcohol_pickup")
                .replace("\$percentage", it.toPlainString())
        },
        foodInformation.deposit?.let {
            TextProvider.get("menu", "menu", "deposit").replace("\$price", it.asCurrencyString(country, language))
        },
        additives?.takeIf { it.isNotEmpty() }?.let {
            TextProvider.get("menu", "menu", "additives").replace("\$additives", it.joinToString(", "))
        }
    )
    if (warnings.isEmpty()) {
        return Pair("", "")
    }
    return Pair(
        warnings.joinToString("\n"),
        TextProvider.get("accessibility", "menu", "food_warning") + warnings.joinToString(". ").toAccessibilityString()
    )
}

/*
 * Additive and allergen names for one product size.
 */
package com.telvinor.android.repositories.menu.model.products

data class AdditivesAllergens(
    val additives: List<String>,
    val allergens: List<String>
)

package com.telvinor.android.deprecateddata

import com.telvinor.android.repositories.menu.model.products.AdditivesAllergens

/**
 * Something whose additives and allergens can be shown, such as a product size.
 */
interface AdditivesAllergensProvider {
    fun getAdditivesAllergens(): AdditivesAllergens?

    /**
     * True when at least one additive or allergen is known.
     */
    fun hasAdditivesAllergens(): Boolean =
        getAdditivesAllergens()?.let { it.additives.isNotEmpty() || it.allergens.isNotEmpty() } == true
}

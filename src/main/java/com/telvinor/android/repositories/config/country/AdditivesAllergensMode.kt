package com.telvinor.android.repositories.config.country

import com.telvinor.android.domain.country.Country

/**
 * How a country provides additives and allergens: fetched when asked for, or with the menu.
 */
enum class AdditivesAllergensMode {
    ON_DEMAND,
    PREFETCHED
}

val Country.additivesAllergensMode: AdditivesAllergensMode
    get() = AdditivesAllergensMode.valueOf(additivesAllergens)

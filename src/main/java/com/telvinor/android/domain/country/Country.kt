package com.telvinor.android.domain.country

/**
 * A country the app serves, as assets/config/countries.json lists it. additivesAllergens names
 * the country's AdditivesAllergensMode.
 */
data class Country(
    val id: String,
    val isoCode: String,
    val currency: String,
    val timeZone: String,
    val additivesAllergens: String
)

package com.telvinor.android

import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The amount in the country's currency, written by Java's format for the language in that country,
 * e.g. 7.5 in Germany gives "7,50 €" in German and in English alike.
 */
fun BigDecimal.asCurrencyString(country: Country, language: Language): String =
    NumberFormat.getCurrencyInstance(Locale(language.iso, country.isoCode)).run {
        currency = Currency.getInstance(country.currency)
        format(this@asCurrencyString)
    }

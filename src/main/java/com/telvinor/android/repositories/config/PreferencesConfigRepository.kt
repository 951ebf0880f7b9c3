/*
 * Reads each setting as a string from private shared preferences, or from a resource default when
 * it is absent, and turns it into its domain type. The country is looked up in the bundled country
 * list; language and order mode are found by enum name. Nothing here writes the preferences.
 */
package com.telvinor.android.repositories.config

import android.content.Context
import com.telvinor.android.R
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import org.json.JSONArray

/**
 * Settings kept in the shared preferences "config"; a setting that is not there yet takes its
 * default from the resources. The countries are those of assets/config/countries.json.
 */
class PreferencesConfigRepository(private val context: Context) : ConfigRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The stored string wins over the default, and both are read again on every call.
     */
    private fun setting(key: String, default: Int): String =
        preferences.getString(key, null) ?: context.getString(default)

    override fun countryMatches(countryId: String) = setting(KEY_COUNTRY, R.string.default_country) == countryId

    override fun getCountry(): Country {
        val countryId = setting(KEY_COUNTRY, R.string.default_country)
        val countries = JSONArray(context.assets.open("config/countries.json").bufferedReader().use { it.readText() })
        // first throws NoSuchElementException when no listed country has the id.
        val json = (0 until countries.length()).map { countries.getJSONObject(it) }.first { it.getString("id") == countryId }
        return Country(
            json.getString("id"),
            json.getString("isoCode"),
            json.getString("currency"),
            json.getString("timeZone"),
            json.getString("additivesAllergens")
        )
    }

    /**
     * valueOf needs the exact enum name, such as "EN", not the ISO code; any other string throws
     * IllegalArgumentException.
     */
    override fun getCurrentLanguage() = Language.valueOf(setting(KEY_LANGUAGE, R.string.default_language))

    override fun getOrderMode() = OrderMode.valueOf(setting(KEY_ORDER_MODE, R.string.default_order_mode))

    companion object {
        const val PREFERENCES = "config"
        const val KEY_COUNTRY = "country"
        const val KEY_LANGUAGE = "language"
        const val KEY_ORDER_MODE = "order_mode"
    }
}

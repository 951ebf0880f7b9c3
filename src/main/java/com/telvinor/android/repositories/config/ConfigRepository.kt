/*
 * MenuActivity reads this through the order flow component.
 */
package com.telvinor.android.repositories.config

import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode

/**
 * The user's settings: country, language and order mode.
 */
interface ConfigRepository {
    /**
     * True when the selected country's id equals the given one.
     */
    fun countryMatches(countryId: String): Boolean
    fun getCountry(): Country
    fun getCurrentLanguage(): Language
    fun getOrderMode(): OrderMode
}

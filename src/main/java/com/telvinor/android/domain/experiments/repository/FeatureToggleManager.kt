/*
 * Exposes feature flags and remote configuration through getters only, and each use case here
 * reads one property and wraps it in a result. Nullable properties leave the default to the
 * caller: IsMinimumDeliveryCostFromEnabled turns null into false, while ETARangeEnabled passes
 * null through.
 */
package com.telvinor.android.domain.experiments.repository

import com.telvinor.android.domain.experiments.model.FeatureTestCountryCodes
import com.telvinor.android.domain.experiments.model.HighlightGroceries
import com.telvinor.android.domain.experiments.model.StampCardsFeature
import com.telvinor.android.domain.loyalty.model.LoyaltyBannerDomainModel
import com.telvinor.android.domain.promotions.model.PromotionSchedule
import com.telvinor.android.domain.promotions.model.UefaMatchDayToggle
import com.telvinor.android.domain.support.chat.model.ZendeskCredentialsDomainModel

interface FeatureToggleManager {
    /**
     * Holds texts keyed by language, and GetUefaMatchDayToggle picks the first entry whose
     * language equals the current ISO code.
     */
    val uefaMatchDayToggle: UefaMatchDayToggle?
    val promotionSchedule: PromotionSchedule?
    val minimumDeliveryCostFromEnabled: Boolean?
    val highlightGroceriesEnabled: HighlightGroceries
    val stampCardsFeature: StampCardsFeature?
    val loyaltyBannerContent: LoyaltyBannerDomainModel?
    val loyaltyFeatureTestCountries: FeatureTestCountryCodes
    /**
     * Stays nullable up to ETARangeEnabled's callers, who must handle unset as well as true and
     * false.
     */
    val etaRangeEnabled: Boolean?
    val paymentsHubEnabled: Boolean?
    val recalculateDeliveryAreaEnabled: Boolean?
    val chatConfiguration: ZendeskCredentialsDomainModel?
}

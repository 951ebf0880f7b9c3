/*
 * Gives a fixed answer to every FeatureToggleRepository call, whatever ISO code is passed. The
 * stamp cards feature comes back with both flags false, and every other lookup returns null. It
 * holds no state, so the one shared object serves all callers.
 */
package com.telvinor.android.domain.search.repository

import com.telvinor.android.domain.experiments.model.StampCardsFeature
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository
import com.telvinor.android.domain.loyalty.model.LoyaltyBannerDomainModel
import com.telvinor.android.domain.support.chat.model.ZendeskCredentialsDomainModel

object FakeFeatureToggleRepository : FeatureToggleRepository {

    override fun getStampCardsFeature(isoCode: String): StampCardsFeature {
        return StampCardsFeature(false, false)
    }

    override fun getLoyaltyBannerContent(isoCode: String): LoyaltyBannerDomainModel? {
        return null
    }

    /**
     * Through IsGroceriesBannerEnabled, this null reads as a disabled banner, giving
     * Success(false).
     */
    override fun getGroceriesBannerEnabled(isoCode: String): Boolean? {
        return null
    }

    override fun getEtaRangeEnabled(isoCode: String): Boolean? {
        return null
    }

    override fun getChatConfiguration(isoCode: String): ZendeskCredentialsDomainModel? {
        return null
    }

    override fun getPaymentsHubEnabled(isoCode: String): Boolean? {
        return null
    }
}

/*
 * Reports whether the promotion banner experiment put the current country in VARIANT_1. It looks
 * up the country and asks ExperimentRepository for the PromotionBannerOnRL variation keyed by its
 * ISO code. It wraps the comparison in Success, and without a country it returns an Error instead.
 */
package com.telvinor.android.optimizely.usecase

import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.domain.base.NoParamsResultUseCase
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.experiments.model.optimizely.PromotionBannerOnRL
import com.telvinor.android.domain.experiments.model.optimizely.Variation
import com.telvinor.android.domain.experiments.repository.ExperimentRepository
import javax.inject.Inject

class IsPromotionBannerOnBottomABTest @Inject constructor(
    private val countryRepository: CountryRepository,
    private val experimentRepository: ExperimentRepository
) : NoParamsResultUseCase<Boolean> {

    override suspend fun execute(): TResult<Boolean, Exception> {
        countryRepository.getCountry()?.let { country ->

            val variation = experimentRepository.get(PromotionBannerOnRL(country.isoCode))

            // Compares the variations' value fields, so any variant whose value differs from
            // VARIANT_1's yields Success(false).
            return TResult.Success(variation.variation.value == Variation.VARIANT_1.value)
        } ?: run {
            return TResult.Error(Exception("No country"))
        }
    }
}

/*
 * Reports whether the groceries banner is on by reading the current country, then the feature
 * toggle for its ISO code.
 */
package com.telvinor.android.domain.restaurantlist.usecase

import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.domain.base.NoParamsResultUseCase
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository
import javax.inject.Inject

class IsGroceriesBannerEnabled @Inject constructor(
    private val countryRepository: CountryRepository,
    private val featureToggleRepository: FeatureToggleRepository
) : NoParamsResultUseCase<Boolean> {

    override suspend fun execute(): TResult<Boolean, Exception> {
        // A null toggle becomes Success(false), and only a missing country yields an Error, so
        // callers can tell the two cases apart.
        return countryRepository.getCountry()?.let { country ->
            TResult.Success(
                featureToggleRepository.getGroceriesBannerEnabled(country.isoCode) ?: false
            )
        } ?: TResult.Error(Exception("No country"))
    }
}

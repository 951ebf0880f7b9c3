/*
 * Turns the stamp card experiment result for the current country into the restaurant-list
 * StampCardDomainModel. The country's ISO code keys the StampCardOnRL lookup in
 * ExperimentRepository. The returned experiment Variation is then mapped to the restaurant-list
 * Variation of the same name. The two enums share names, so the domain one is imported under an
 * alias.
 */
package com.telvinor.android.optimizely.usecase

import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.domain.base.NoParamsResultUseCase
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.experiments.model.optimizely.StampCardOnRL
import com.telvinor.android.domain.experiments.model.optimizely.Variation
import com.telvinor.android.domain.experiments.repository.ExperimentRepository
import com.telvinor.android.domain.restaurantlist.model.StampCardDomainError
import com.telvinor.android.domain.restaurantlist.model.StampCardDomainModel
import com.telvinor.android.domain.restaurantlist.model.Variation as RestaurantListVariation
import javax.inject.Inject

class StampCardOnRLABTest @Inject constructor(
    private val countryRepository: CountryRepository,
    private val experimentRepository: ExperimentRepository
) : NoParamsResultUseCase<StampCardDomainModel> {

    override suspend fun execute(): TResult<StampCardDomainModel, StampCardDomainError> {
        // The returns inside let and run leave execute directly, so the run branch is reached only
        // when getCountry returns null.
        countryRepository.getCountry()?.let { country ->

            val variation: Variation =
                experimentRepository.get(StampCardOnRL(country.isoCode)).variation

            // Any experiment variation besides the four named ones maps to INVALID and is still
            // returned as Success, not as an error.
            return TResult.Success(
                when (variation) {
                    Variation.VARIANT_1 -> StampCardDomainModel(
                        RestaurantListVariation.VARIANT_1
                    )
                    Variation.VARIANT_2 -> StampCardDomainModel(
                        RestaurantListVariation.VARIANT_2
                    )
                    Variation.VARIANT_3 -> StampCardDomainModel(
                        RestaurantListVariation.VARIANT_3
                    )
                    Variation.CONTROL -> StampCardDomainModel(
                        RestaurantListVariation.CONTROL
                    )
                    else -> StampCardDomainModel(
                        RestaurantListVariation.INVALID
                    )
                }
            )
        } ?: run {
            // A missing country is the only failure path, reported as CountryUnavailableError.
            return TResult.Error(StampCardDomainError.CountryUnavailableError)
        }
    }
}

/*
 * Checks whether the delivery address saved for the selected location still gets the same delivery
 * terms from a restaurant. It geocodes that address, builds a location from the new coordinates,
 * and fetches the restaurant's delivery details for it. It then compares those details with the
 * ones for the stored selected location. The execute method works in a fixed order: precondition
 * checks that return errors, then handling for missing details, then the minimum order value
 * comparison, then the delivery cost comparison. The first change found is returned, and any later
 * checks are skipped.
 */
package com.telvinor.android.core.deliveryarea

import com.telvinor.android.commonkotlin.cachepolicy.CachePolicy
import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.commonkotlin.result.getSuccessValueOrNull
import com.telvinor.android.core.cart.BasketTools
import com.telvinor.android.core.checkout.form.deliveryaddress.mapper.DeliveryAddressMapper
import com.telvinor.android.domain.base.ResultUseCase
import com.telvinor.android.domain.country.repository.CountryRepository
import com.telvinor.android.domain.language.repository.LanguageRepository
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.ordermode.repository.OrderModeAndOrderFlowRepository
import com.telvinor.android.domain.selectedlocation.SelectedLocationRepository
import com.telvinor.android.domain.config.model.SelectedLocation
import com.telvinor.android.optimizely.feature.FeatureManager
import com.telvinor.android.optimizely.feature.RecalculateCoordinates
import com.telvinor.android.optimizely.feature.RecalculateDeliveryArea
import com.telvinor.android.optimizely.feature.RecalculateDeliveryAreaValidateDc
import com.telvinor.android.optimizely.feature.RecalculateDeliveryAreaValidateMov
import com.telvinor.android.optimizely.feature.RecalculateDeliveryAreaValidateOutsideDeliveryArea
import com.telvinor.android.repositories.basket.BasketRepository
import com.telvinor.android.repositories.checkout.deliveryaddress.repository.DeliveryAddressRepository
import com.telvinor.android.repositories.config.country.isPolygonOnly
import com.telvinor.android.repositories.googleplaces.GeocodeRepository
import com.telvinor.android.repositories.googleplaces.model.GeocodeParams
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.restaurant.RestaurantRepository
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.repository.deliveryarea.DeliveryDetailsParameters

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Holds only injected collaborators and keeps no mutable state, so separate calls to execute share
 * nothing. googleApiKeyFallback is used only when the country has no autocomplete key configured.
 */
class ValidateDeliveryArea @Inject constructor(
    private val geocodeRepository: GeocodeRepository,
    private val restaurantRepository: RestaurantRepository,
    private val countryRepository: CountryRepository,
    private val languageRepository: LanguageRepository,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val selectedLocationRepository: SelectedLocationRepository,
    private val basketRepository: BasketRepository,
    private val menuRepository: MenuRepository,
    private val orderModeRepository: OrderModeAndOrderFlowRepository,
    private val serverTimeRepository: ServerTimeRepository,
    private val deliveryAddressMapper: DeliveryAddressMapper,
    private val featureManager: FeatureManager,
    private val googleApiKeyFallback: String
) : ResultUseCase<ValidateDeliveryArea.Parameters,
    ValidateDeliveryArea.DeliveryAreaValidation,
    ValidateDeliveryArea.DeliveryAreaValidationError> {

    /**
     * Each error matches one early return in execute: a missing input, the wrong order mode, or a
     * feature flag switched off. None of these errors means the address lies outside the delivery
     * area; that case is reported as a success value.
     */
    sealed class DeliveryAreaValidationError {
        object NoCountry : DeliveryAreaValidationError()
        object NoSelectedLocation : DeliveryAreaValidationError()
        object NoAddress : DeliveryAreaValidationError()
        object NoCoordinates : DeliveryAreaValidationError()
        object NoRestaurant : DeliveryAreaValidationError()
        object NoCurrentDeliveryArea : DeliveryAreaValidationError()
        object NoMenu : DeliveryAreaValidationError()
        object InvalidOrderMode : DeliveryAreaValidationError()
        object RecalculateCoordinatesFeatureTurnedOff : DeliveryAreaValidationError()
        object RecalculateDeliveryAreaFeatureTurnedOff : DeliveryAreaValidationError()
    }

    /**
     * Successful outcomes. Success is also returned when no delivery details are found and the
     * outside-area flag is not on.
     */
    sealed class DeliveryAreaValidation {
        object Success : DeliveryAreaValidation()
        /**
         * remainingAmount is the new minimum minus the basket subtotal after discounts. For
         * example, a new minimum of 15.00 and a subtotal of 12.50 give 2.50.
         */
        data class MinimumOrderValueChanged(
            val restaurantName: String,
            val newMinimumOrderValue: BigDecimal,
            val remainingAmount: BigDecimal
        ) : DeliveryAreaValidation()
        /**
         * Built only when the cost from the geocoded location's ranges is strictly greater than
         * the current cost for the same subtotal.
         */
        data class DeliveryCostIncreased(
            val restaurantName: String,
            val currentDeliveryCost: BigDecimal,
            val newDeliveryCost: BigDecimal
        ) : DeliveryAreaValidation()
        /**
         * Returned only when the geocoded location yields no delivery details and the outside-area
         * flag is true.
         */
        data class NoDeliveryAreaFound(val restaurantName: String) : DeliveryAreaValidation()
    }

    data class Parameters(
        val restaurantId: String
    )

    /**
     * Returns an Error only when an input is missing or a gating flag is off. Every comparison
     * result is wrapped in a Success.
     */
    override suspend fun execute(params: Parameters): TResult<DeliveryAreaValidation, DeliveryAreaValidationError> {
        /**
         * Any order mode other than DELIVERY ends the call here. The mode is kept because the
         * basket and discount calculations below need it.
         */
        val orderMode = orderModeRepository.getOrderMode()
            .takeIf { it == OrderMode.DELIVERY }
            ?: return TResult.Error(DeliveryAreaValidationError.InvalidOrderMode)

        val country = countryRepository.getCountry()
            ?: return TResult.Error(DeliveryAreaValidationError.NoCountry)

        /**
         * Only an explicit false stops these two checks. The later flags are compared with true,
         * so their blocks run only when the flag is explicitly on.
         */
        if (featureManager[RecalculateCoordinates()].value == false) {
            return TResult.Error(DeliveryAreaValidationError.RecalculateCoordinatesFeatureTurnedOff)
        }

        if (featureManager[RecalculateDeliveryArea()].value == false) {
            return TResult.Error(DeliveryAreaValidationError.RecalculateDeliveryAreaFeatureTurnedOff)
        }

        val selectedLocation = selectedLocationRepository.getSelectedLocation()
            ?: return TResult.Error(DeliveryAreaValidationError.NoSelectedLocation)

        /**
         * The stored address is looked up by the selected location's delivery area id and the
         * country ISO code. A missing address, or one the mapper turns into null, gives NoAddress.
         */
        val address = deliveryAddressRepository.getAddress(
            selectedLocation.deliveryAreaId,
            country.isoCode
        )?.let { deliveryAddressMapper.toDomainModel(it) }
            ?: return TResult.Error(DeliveryAreaValidationError.NoAddress)

        val language = languageRepository.getCurrentLanguage()
        /**
         * The geocoding query joins the street and house number, the postcode and the city into
         * one string.
         */
        val formattedAddress = "${address.streetAndHouseNumber}, ${address.postcode} ${address.city}"
        val googleApiKey = country.autocompleteInfo.googleAutocomplete?.key ?: googleApiKeyFallback
        val geocodeResult = geocodeRepository.get(GeocodeParams(googleApiKey, formattedAddress, language.iso))
        /**
         * Takes the first geocode result that has a location and ignores all later results. A
         * failed request, an empty list or no located result all give NoCoordinates.
         */
        val geocode = geocodeResult.successBody
            ?.results
            ?.firstOrNull { it.geometry?.location != null }
            ?.geometry
            ?.location
            ?: return TResult.Error(DeliveryAreaValidationError.NoCoordinates)

        /**
         * Latitude and longitude are checked one by one, so a location missing either one still
         * gives NoCoordinates.
         */
        val latitude = geocode.lat ?: return TResult.Error(DeliveryAreaValidationError.NoCoordinates)
        val longitude = geocode.lng ?: return TResult.Error(DeliveryAreaValidationError.NoCoordinates)

        /**
         * The restaurant is needed only for its name, which goes into each outcome that describes
         * a change.
         */
        val restaurant = restaurantRepository.get(RestaurantParameters(params.restaurantId, language))
            .successBody
            ?.restaurant
            ?: return TResult.Error(DeliveryAreaValidationError.NoRestaurant)

        /**
         * In polygon-only countries, the District keeps the stored delivery area id and only swaps
         * in the new coordinates. Elsewhere, the delivery area id is derived again from the
         * address postcode, and a postcode without text gives NoAddress.
         */
        val selectedLocationBasedOnGeocodeResults = if (country.isPolygonOnly()) {
            SelectedLocation.District(
                deliveryAreaId = selectedLocation.deliveryAreaId,
                latitude = latitude,
                longitude = longitude
            )
        } else {
            address.postcode?.text
                ?.let {
                    val deliveryAreaId = country.postcodeToDeliveryAreaId(it)
                    SelectedLocation.Postcode(
                        deliveryAreaId = deliveryAreaId,
                        latitude = latitude,
                        longitude = longitude,
                        postcode = it
                    )
                }
                ?: return TResult.Error(DeliveryAreaValidationError.NoAddress)
        }

        /**
         * Details for the geocoded location are requested with the ALWAYS cache policy. Any
         * failure becomes null through getSuccessValueOrNull.
         */
        val deliveryDetailsBasedOnGeocodeResults = restaurantRepository.getDeliveryDetails(
            DeliveryDetailsParameters(
                country.isoCode,
                language,
                params.restaurantId,
                selectedLocationBasedOnGeocodeResults
            ),
            CachePolicy(CachePolicy.Type.ALWAYS)
        ).getSuccessValueOrNull()

        /**
         * Null details are treated as the address being outside every delivery area. The flag only
         * decides whether this is reported or passed off as Success. In both cases the MOV and
         * delivery cost checks are skipped.
         */
        if (deliveryDetailsBasedOnGeocodeResults == null) {
            return if (featureManager[RecalculateDeliveryAreaValidateOutsideDeliveryArea()].value == true) {
                TResult.Success(DeliveryAreaValidation.NoDeliveryAreaFound(restaurant.name))
            } else {
                TResult.Success(DeliveryAreaValidation.Success)
            }
        }

        // MOV
        if (featureManager[RecalculateDeliveryAreaValidateMov()].value == true) {
            // Details for the currently stored selected location give the baseline for the
            // comparison. If they cannot be loaded, the result is an error, not a Success.
            val currentDeliveryDetails = restaurantRepository.getDeliveryDetails(
                DeliveryDetailsParameters(country.isoCode, language, params.restaurantId, selectedLocation)
            ).getSuccessValueOrNull() ?: return TResult.Error(DeliveryAreaValidationError.NoCurrentDeliveryArea)

            val menu = menuRepository.get(MenuParameters(params.restaurantId, language), true)
                .successBody
                ?.menu
                ?: return TResult.Error(DeliveryAreaValidationError.NoMenu)

            val basket = basketRepository.getBasket(params.restaurantId)
            val discounts = menu.getDiscounts(serverTimeRepository.getServerTime(country), orderMode)
            val plasticBag = menu.plasticBag
            // Checks whether the basket, after discounts and the plastic bag, reaches the minimum
            // order value of the geocoded location, not the current one.
            val isMovReachedBasedOnGeocodeResults = BasketTools.isMinimumOrderValueReached(
                deliveryDetailsBasedOnGeocodeResults,
                basket,
                orderMode,
                discounts,
                plasticBag
            )
            // True when the new minimum is strictly higher than the current one. A change is
            // reported only if the minimum rose and the basket falls short of it. For example, a
            // current minimum of 10 and a new one of 15 with a basket of 12 is reported. A new
            // minimum of 8, or a basket of 16, is not reported.
            val isOldMovSmallerThanNewOne =
                deliveryDetailsBasedOnGeocodeResults.minimumOrderCost > currentDeliveryDetails.minimumOrderCost
            if (isOldMovSmallerThanNewOne && !isMovReachedBasedOnGeocodeResults) {
                // The subtotal is the products total minus the discount amount, both computed with
                // discounts enabled. This is the amount that remainingAmount is measured against.
                val basketSubTotal =
                    BasketTools.calculateBasketProductsTotal(basket, orderMode, isDiscountsCalculationEnabled = true)
                        .subtract(
                            BasketTools.calculateDiscountAmount(
                                basket,
                                discounts,
                                orderMode,
                                plasticBag,
                                isDiscountsCalculationEnabled = true
                            )
                        )
                // This can only be positive here, since the basket did not reach the new minimum
                // according to the check above.
                val remainingAmount = deliveryDetailsBasedOnGeocodeResults.minimumOrderCost.subtract(basketSubTotal)

                return TResult.Success(
                    DeliveryAreaValidation.MinimumOrderValueChanged(
                        restaurantName = restaurant.name,
                        newMinimumOrderValue = deliveryDetailsBasedOnGeocodeResults.minimumOrderCost,
                        remainingAmount = remainingAmount
                    )
                )
            }
        }

        /**
         * This check also runs when the MOV flag is on but found no qualifying change. It repeats
         * the current details and basket lookups on its own.
         */
        if (featureManager[RecalculateDeliveryAreaValidateDc()].value == true) {
            val currentDeliveryDetails = restaurantRepository.getDeliveryDetails(
                DeliveryDetailsParameters(country.isoCode, language, params.restaurantId, selectedLocation)
            ).getSuccessValueOrNull() ?: return TResult.Error(DeliveryAreaValidationError.NoCurrentDeliveryArea)

            val basket = basketRepository.getBasket(params.restaurantId)
            val menu = menuRepository.get(MenuParameters(params.restaurantId, language))
                .successBody
                ?.menu
                ?: return TResult.Error(DeliveryAreaValidationError.NoMenu)

            // One subtotal is computed, with no mop details and discount calculation disabled, and
            // both cost lookups use it. The two costs therefore differ only through their delivery
            // cost ranges.
            val orderSubTotal = BasketTools.calculateOrderSubtotal(
                basket,
                orderMode,
                mopDetails = null,
                menu.getDiscounts(serverTimeRepository.getServerTime(country), orderMode),
                plasticBag = menu.plasticBag,
                isDiscountsCalculationEnabled = false
            )
            // The current cost comes from the stored location's ranges, and the new cost from the
            // geocoded location's ranges.
            val currentDeliveryCost =
                BasketTools.calculateDeliveryCosts(currentDeliveryDetails.deliveryCostRanges, orderSubTotal)
            val newDeliveryCost =
                BasketTools.calculateDeliveryCosts(deliveryDetailsBasedOnGeocodeResults.deliveryCostRanges, orderSubTotal)

            // Only an increase of the delivery costs is reported
            if (newDeliveryCost > currentDeliveryCost) {
                return TResult.Success(
                    DeliveryAreaValidation.DeliveryCostIncreased(
                        restaurantName = restaurant.name,
                        currentDeliveryCost = currentDeliveryCost,
                        newDeliveryCost = newDeliveryCost
                    )
                )
            }
        }

        /**
         * Reached when every enabled comparison found no change, or when both comparison flags are
         * off.
         */
        return TResult.Success(DeliveryAreaValidation.Success)
    }
}

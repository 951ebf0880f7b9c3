package com.telvinor.android.optimizely.usecase

import com.telvinor.android.commonkotlin.error.CommonError
import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.domain.base.ResultUseCase
import com.telvinor.android.domain.experiments.repository.FeatureToggleManager
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.domain.promotions.model.PromotionSchedule
import com.telvinor.android.repositories.restaurant.model.RestaurantList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * This use-case indicates the following:
 * - Should we display the "Free Delivery" CTA and "Free Delivery" dialog?
 * IE, should we be running the UEFA promotion?
 *
 * in order to indicate this it retrieves the uefa feature flag and obtains and compares the current date against different intervals
 * taken from the uefa feature flag. From this comparison we indicate whether we should run the promotion or not. If any of the
 * conditions are not satisfied we do not display the "Free Delivery" CTA nor the "Free Delivery" dialog.
 */
class IsUefaDisplayed @Inject constructor(val featureManager: FeatureToggleManager):
    ResultUseCase<IsUefaDisplayed.Parameters, Boolean, CommonError> {
    override suspend fun execute(params: Parameters): TResult<Boolean, CommonError> {
        // Hiding the promotion is a successful false result, not an error.
        val freeDeliveryNotDisplayed = TResult.Success(false)
        val promotionSchedule = featureManager.promotionSchedule
        // With no schedule or an empty list of display dates, the promotion has no date limit and
        // the date check passes.
        val possibleDisplayDates = promotionSchedule?.displayDates
        // Check if date of today is inside the intervals for the display dates
        var isDisplayDates = possibleDisplayDates.isNullOrEmpty()
        // One matching interval is enough; the loop checks them all and never resets the flag to
        // false.
        possibleDisplayDates?.forEach { timeInterval ->
            if (isInInterval(timeInterval)) {
                isDisplayDates = true
            }
        }

        // All three must hold: at least one free-delivery restaurant, delivery mode, and now
        // inside a display window.
        return if (params.restaurantList.filterFreeDelivery(true).isNotEmpty()
            && params.orderMode == OrderMode.DELIVERY
            && isDisplayDates
        ) {
            TResult.Success(true)
        } else {
            freeDeliveryNotDisplayed
        }
    }

    private fun isInInterval(timeInterval: PromotionSchedule.TimeInterval?) =
        timeInterval?.run {
            // The pattern has no zone, so times are read in the device's default time zone. Text
            // that does not match the pattern makes parse throw.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val startDate = sdf.parse(startTime)
            val endDate = sdf.parse(endTime)
            val now = Date(System.currentTimeMillis())

            // Both bounds are exclusive, so a moment exactly at startTime or endTime is outside. A
            // null interval counts as outside.
            now.after(startDate) && now.before(endDate)
        } ?: false

    data class Parameters(val restaurantList: RestaurantList, val orderMode: OrderMode)
}

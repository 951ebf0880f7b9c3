/*
 * Sends one analytics transaction event for an order, gathering the order, basket, currency, age
 * restrictions, location and payment composition through the view model's use cases. Steps run in
 * order: a missing order, basket or currency ends the method without sending the transaction. A
 * missing age-restriction result, location or payment composition falls back to a default instead.
 */
package com.telvinor.android.orderdetails.revamp

import com.telvinor.android.analytics.AnalyticsCheckoutType
import com.telvinor.android.core.payment.GetPaymentComposition
import com.telvinor.android.domain.orderdetails.OrderDetailsReferralScreen
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.orderdetails.model.OrderDetails
import com.telvinor.android.usecase.GetAgeRestrictionsForBasket
import com.telvinor.android.usecase.GetBasket
import com.telvinor.android.usecase.GetCurrentOrder
import com.telvinor.android.util.Result
import java.text.NumberFormat
import java.util.Locale

internal class RevampedOrderDetailsViewModelTrackTransaction(
    val referralScreen: OrderDetailsReferralScreen,
    val viewModel: RevampedOrderDetailsViewModel,
    val orderDetails: OrderDetails,
    private val hasPlasticBag: Boolean,
    private val isReorder: Boolean
) {
    // Only orders opened from the checkout are tracked as transactions
    suspend fun trackTransaction() {
        // Any other referral screen returns before any use case is called, so nothing is tracked.
        if (referralScreen != OrderDetailsReferralScreen.CHECKOUT) {
            return
        }
        val order = viewModel.successValue(viewModel.getCurrentOrder.execute(GetCurrentOrder.Parameters(this.viewModel.orderNumber)))
            ?: return

        // The pickup event is sent before the basket and currency lookups, so it can be recorded
        // even when the transaction itself is later skipped.
        if (orderDetails.orderMode == OrderMode.PICKUP) {
            viewModel.trackingManager.trackPickupOrder(
                viewModel.analyticsTitleManager.getPickupOrderPhone(),
                viewModel.analyticsTitleManager.getPickupOrderTablet()
            )
        }

        val basket = viewModel.successValue(viewModel.getBasket.execute(GetBasket.Parameters(orderDetails.restaurantId)))
            ?: return

        // Builds the locale from the country's first language and its ISO code, for example "nl"
        // and "NL" giving EUR; this assumes the country lists at least one language.
        val currency = NumberFormat.getCurrencyInstance(Locale(
            viewModel.country.languages[0].iso,
            viewModel.country.isoCode
        )).currency ?: return

        // True only when the lookup yields a non-empty collection; a null result counts as not age
        // restricted.
        val ageRestricted = viewModel.successValue(viewModel.getAgeRestrictionsForBasket.execute(
            GetAgeRestrictionsForBasket.Parameters(orderDetails.restaurantId)
        ))
            ?.run { isNotEmpty() }
            ?: false

        // The bag counts as one extra item, so 3 products plus a bag report 4.
        val plasticBags = if (hasPlasticBag) 1 else 0
        // Any result other than Result.Success leaves location null.
        val location = (viewModel.getSelectedLocation.execute() as? Result.Success)?.value
        // A failed lookup, or coordinates that are missing or invalid, are reported as "Empty".
        val userHasAvailableLocation = location?.hasValidCoordinates ?: false

        // A null composition does not stop tracking; only the voucher name becomes null.
        val paymentComposition = viewModel.successValue(viewModel.getPaymentComposition.execute(
            GetPaymentComposition.Parameters(orderDetails.restaurantId)
        ))
        viewModel.trackingManager.trackTransaction(
            viewModel.analyticsTitleManager.getTransaction(),
            orderDetails.restaurantId,
            orderDetails.orderNumber,
            orderDetails.orderInformation ?: "",
            order.adjustClientId,
            paymentComposition?.selectedVoucher?.voucher?.name,
            orderDetails.totalPrice,
            orderDetails.voucher,
            orderDetails.products.size + plasticBags,
            orderDetails.deliveryCost,
            orderDetails.transactionCost,
            basket.productIdsForGtm,
            currency,
            isReorder,
            viewModel.analyticsPaymentMethodMapper.map(orderDetails.paymentMethodReference),
            viewModel.analyticsDeliveryType,
            AnalyticsCheckoutType.V2,
            order.isRecurringPayment,
            ageRestricted,
            if (userHasAvailableLocation) "Available" else "Empty",
            viewModel.getPartnerType()?.type
        )
    }
}

/*
 * Describes the recalculate_delivery_area feature for one country, with decline_change_cta as its
 * default variation.
 */
package com.telvinor.android.optimizely.feature

class RecalculateDeliveryAreaDeclineChangeCTA(
    val countryIso: String
) : Feature<String>(
    featureKey = "recalculate_delivery_area",
    defaultVariation = "decline_change_cta",
    attributes = mutableMapOf("country" to countryIso)
)

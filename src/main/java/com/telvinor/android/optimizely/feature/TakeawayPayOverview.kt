/*
 * Describes the takeaway_pay_overview_screen feature, tagged with the given country ISO code.
 */
package com.telvinor.android.optimizely.feature

class TakeawayPayOverview(
    val countryIso: String
) : Feature<String>(
    featureKey = "takeaway_pay_overview_screen",
    attributes = mutableMapOf("country" to countryIso)
)

/*
 * Holds one restaurant-list stamp card variation as a domain result.
 */
package com.telvinor.android.domain.restaurantlist.model

data class StampCardDomainModel(
    val variation: Variation
)

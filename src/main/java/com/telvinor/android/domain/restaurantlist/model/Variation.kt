/*
 * Restaurant-list stamp card variations, with INVALID standing for any unmatched experiment
 * result.
 */
package com.telvinor.android.domain.restaurantlist.model

enum class Variation {
    INVALID,
    VARIANT_1,
    VARIANT_2,
    VARIANT_3,
    CONTROL,
}

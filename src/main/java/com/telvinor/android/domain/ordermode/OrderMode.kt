/*
 * How an order reaches the customer; it chooses each size's price.
 */
package com.telvinor.android.domain.ordermode

enum class OrderMode {
    DELIVERY,
    PICKUP
}

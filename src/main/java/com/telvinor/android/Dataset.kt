package com.telvinor.android

/**
 * What the application tells its screens about the device.
 */
interface Dataset {
    val isAccessibilityEnabled: Boolean
}

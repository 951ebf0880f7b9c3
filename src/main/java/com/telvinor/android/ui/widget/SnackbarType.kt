/*
 * Defines three snackbar styles, each pairing a background drawable with text and action color
 * resource IDs and an optional icon drawable.
 */
package com.telvinor.android.ui.widget

import com.telvinor.android.ui.R

/**
 * The icon is nullable, so a style may have no icon, but every constant declared below supplies
 * one.
 */
enum class SnackbarType(val background: Int, val textColor: Int,
                         val actionColor: Int, val icon: Int?) {

    TYPE_DEFAULT(R.drawable.snackbar_default, android.R.color.white,
            R.color.jet_digital_orange, R.drawable.ic_info_white),

    TYPE_SUCCESS(R.drawable.snackbar_success, android.R.color.white,
            android.R.color.white, R.drawable.happy_white),

    TYPE_ERROR(R.drawable.snackbar_error, android.R.color.white,
            android.R.color.white, R.drawable.error)
}

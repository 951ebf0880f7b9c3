/*
 * Writes a throwable's message and stack trace to the error log.
 */
package com.telvinor.android.common.logs

import android.util.Log

object TakeawayLog {
    private const val TAG = "Takeaway"

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}

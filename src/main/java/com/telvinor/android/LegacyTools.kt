package com.telvinor.android

import android.content.Context
import java.text.NumberFormat

class LegacyTools private constructor() {

    /**
     * Points with the grouping of the context's locale, e.g. 12500 gives "12,500" in English.
     */
    fun getPointsFormated(context: Context, points: Int): CharSequence =
        NumberFormat.getIntegerInstance(context.resources.configuration.locales[0]).format(points)

    companion object {
        private val instance = LegacyTools()

        @JvmStatic
        fun getInstance(): LegacyTools = instance
    }
}

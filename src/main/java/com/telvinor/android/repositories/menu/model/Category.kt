package com.telvinor.android.repositories.menu.model

import com.telvinor.android.deprecateddata.CategoryType
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * A menu category. orderTimes holds, for each weekday it can be ordered on, its time ranges such
 * as "11:00-14:00"; a category without any can be ordered whenever the restaurant is open.
 */
data class Category(
    val id: String,
    val name: String,
    val description: String?,
    val imagePath: String,
    val orderTimes: Map<DayOfWeek, List<String>>
) : CategoryType {

    /**
     * The ranges of now's weekday joined by ", ", or null when there are none that day.
     */
    fun getOrderTimesStringForWeekDay(now: ZonedDateTime): String? =
        orderTimes[now.dayOfWeek]?.takeIf { it.isNotEmpty() }?.joinToString(", ")
}

package com.telvinor.android.repositories.time

import com.telvinor.android.domain.country.Country
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The time that orders are taken by: now, in the country's time zone.
 */
class ServerTimeRepository(private val clock: Clock = Clock.systemUTC()) {
    fun getServerTime(country: Country): ZonedDateTime = ZonedDateTime.now(clock).withZoneSameInstant(ZoneId.of(country.timeZone))
}

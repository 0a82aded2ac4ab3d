package com.draronex.gratitudejournal.base.extensions

import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Epoch milliseconds of this date-time read in the device's default time zone, as AlarmManager
 * expects.
 */
fun LocalDateTime.toMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

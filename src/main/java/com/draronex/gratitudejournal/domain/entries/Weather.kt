/*
 * Lists the weather an entry can carry, pairing each constant with a numeric type and a drawable;
 * parse recovers a constant from a stored type.
 */
package com.draronex.gratitudejournal.domain.entries

import androidx.annotation.DrawableRes
import com.draronex.gratitudejournal.R

enum class Weather(val type: Int, @DrawableRes val drawableRes: Int) {

    /**
     * NO is the fallback for unmatched types, with 0 in place of a drawable.
     */
    NO(0, 0),

    LIGHT_SNOW(1, R.drawable.ic_weather_light_snow),
    SNOW(2, R.drawable.ic_weather_snow),
    SLEET(3, R.drawable.ic_weather_sleet),
    PARTLY_CLOUDLY_DAY(4, R.drawable.ic_weather_partly_cloudy_day),
    SUMMER(5, R.drawable.ic_weather_summer),
    RAIN(6, R.drawable.ic_weather_rain),
    LIGHT_RAIN(7, R.drawable.ic_weather_light_rain),
    MODERATE_RAIN(8, R.drawable.ic_weather_moderate_rain),
    RAIN_CLOUD(9, R.drawable.ic_weather_rain_cloud),
    WINDY_WEATHER(10, R.drawable.ic_weather_windy_weather),
    STORMY_WEATHER(11, R.drawable.ic_weather_stormy_weather),
    STORM(12, R.drawable.ic_weather_storm);

    companion object {

        fun parse(type: Int): Weather {
            // For example, parse(6) gives RAIN and parse(-1) gives NO; if two constants shared a
            // type, find would return the one declared first.
            return values().find { it.type == type } ?: NO
        }
    }
}

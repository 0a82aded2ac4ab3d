package com.draronex.gratitudejournal.domain.app

import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.domain.OutputUseCase
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * [OutputUseCase] for checking the need of showing InAppReview
 */
class NeedShowInAppReview(
    private val settings: SettingsDataStore
) : OutputUseCase<Boolean> {

    // multiplier applied to the delay between review prompts
    private val ratio = 1.62f

    override suspend fun execute(): Boolean {
        val now = LocalDate.now()

        // Both reads are suspending calls on the settings store.
        if (now < settings.getStartInAppReviewDate()) {
            // not the time yet
            return false
        }

        // get current delay in days
        val delayDays = settings.getInAppReviewDays()

        // update the delay by multiplying the existing one with the ratio
        val newDelayDays = (delayDays * ratio).roundToInt()
        // The delay grows geometrically: 10 days becomes 16, then 26.
        settings.setInAppReviewDays(newDelayDays)
        val nextReviewDate = now.plusDays(newDelayDays.toLong())
        // The next prompt is counted from today, not from the previous start date.
        settings.setStartInAppReviewDate(nextReviewDate)

        // Returning true has already pushed the next date forward, so each call shows the review
        // at most once per window.
        return true
    }
}

package com.draronex.gratitudejournal.domain

/**
 * Base interface for all UseCases, which has no input params and no output
 */
interface UseCase {
    /**
     * Suspending; neither takes input nor returns a value.
     */
    suspend fun execute()
}

package com.draronex.gratitudejournal.domain

/**
 * Base interface for all UseCases, which have no input params, but has some output
 */
interface OutputUseCase<OutputT> {
    /**
     * Suspending; takes nothing and returns the produced value.
     */
    suspend fun execute(): OutputT
}

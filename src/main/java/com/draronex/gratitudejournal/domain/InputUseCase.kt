package com.draronex.gratitudejournal.domain

/**
 * Base interface for all UseCases, which have some [InputT] params, but no output
 */
interface InputUseCase<InputT> {
    /**
     * Suspending; completes with no result once the work is done.
     */
    suspend fun execute(params: InputT)
}

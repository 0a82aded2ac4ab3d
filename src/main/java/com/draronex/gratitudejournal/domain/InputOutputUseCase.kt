package com.draronex.gratitudejournal.domain

/**
 * [UseCase] with some [InputT] and [OutputT] params
 */
interface InputOutputUseCase<InputT, OutputT> {
    /**
     * Suspending, so callers must run it from a coroutine.
     */
    suspend fun execute(params: InputT): OutputT
}

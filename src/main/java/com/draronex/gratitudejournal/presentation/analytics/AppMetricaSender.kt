package com.draronex.gratitudejournal.presentation.analytics

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class AppMetricaSender(app: Application) : AnalyticsSender {

    /**
     * Placeholder value in the key's form (a UUID); activation with the app's real key goes here.
     */
    private val apiKey = "00000000-0000-0000-0000-000000000000"

    /**
     * Activation runs once per construction, so construct this sender only once per process.
     */
    init {
        val config = YandexMetricaConfig.newConfigBuilder(apiKey).build()
        YandexMetrica.activate(app, config)
        // Automatic tracking of user activity
        YandexMetrica.enableActivityAutoTracking(app)
    }

    override fun sendEvent(event: AnalyticsEvent) {
        YandexMetrica.reportEvent(event.action, event.params)
    }

    override fun report(error: Throwable) {
        // Errors without a message are reported under a fixed "Unknown error" label.
        report("Unknown error", error)
    }

    override fun report(message: String, error: Throwable) {
        YandexMetrica.reportError(message, error)
    }
}

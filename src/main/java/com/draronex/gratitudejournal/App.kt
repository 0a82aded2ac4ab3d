/*
 * Application startup that starts Koin with appModule, registers two analytics senders with
 * Analytics, then reads the stored theme and applies it as the app-wide night mode. The settings
 * field is resolved from Koin, so setupKoinDI must run before onCreate first reads it.
 */
package com.draronex.gratitudejournal

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.draronex.gratitudejournal.data.app.SettingsDataStore
import com.draronex.gratitudejournal.di.appModule
import com.draronex.gratitudejournal.domain.app.Theme
import com.draronex.gratitudejournal.presentation.analytics.Analytics
import com.draronex.gratitudejournal.presentation.analytics.AppMetricaSender
import com.draronex.gratitudejournal.presentation.analytics.FirebaseAnalyticsSender
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    /**
     * Resolved lazily through Koin's inject, so nothing is fetched until the first read, which
     * happens after setupKoinDI.
     */
    private val settings: SettingsDataStore by inject()

    override fun onCreate() {
        super.onCreate()
        setupTimber()
        setupKoinDI()
        setupAnalytics()
        // Apply the stored theme before any UI is shown
        runBlocking {
            // runBlocking holds the main thread until getTheme returns, so the mode is set before
            // onCreate ends; DEFAULT maps to following the system setting.
            AppCompatDelegate.setDefaultNightMode(
                when (settings.getTheme()) {
                    Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                    Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                    Theme.DEFAULT -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
            )
        }
    }

    private fun setupTimber() {
    }

    private fun setupKoinDI() {
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }

    private fun setupAnalytics() {
        Analytics.register(FirebaseAnalyticsSender())
        Analytics.register(AppMetricaSender(this))
    }
}

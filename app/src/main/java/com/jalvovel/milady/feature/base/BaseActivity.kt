/*
 * Gives every subclassing activity two behaviours: its base context is wrapped with the app
 * locale, and the app-wide AppCompat night mode is set from the night bits of the current
 * configuration. attachBaseContext does both once, when the activity is attached.
 * onConfigurationChanged picks the night mode again and recreates the activity when the bits say
 * plainly on or off.
 */
package com.jalvovel.milady.feature.base

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.utils.LocaleService

import timber.log.Timber

/**
 * Base activity that applies the app locale and follows the device dark mode setting.
 */
open class BaseActivity: AppCompatActivity() {

    private var prefStorage: PreferenceStorage? = null

    override fun attachBaseContext(newBase: Context) {
        // The locale must be applied before super receives the context, because the context passed
        // to super becomes the activity's base context.
        super.attachBaseContext(LocaleService.updateBaseContextLocale(newBase))
        val token = prefStorage?.token

        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits; any other value, such as
        // undefined, falls back to light mode.
        when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {

            Configuration.UI_MODE_NIGHT_NO -> {
                Timber.tag("DarkMode attachBaseContext").d("OFF")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                Timber.tag("DarkMode attachBaseContext").d("ON")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            else -> {
                Timber.tag("DarkMode attachBaseContext").d("UNKNOWN")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_NO -> {
                // Night mode is not active on device
                Timber.tag("DarkMode onConfigurationChanged").d("OFF")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                // recreate() rebuilds the activity so that themed resources load for the new mode.
                recreate()

            }
            Configuration.UI_MODE_NIGHT_YES -> {
                // Night mode is active, we're using dark theme
                Timber.tag("DarkMode onConfigurationChanged").d("ON")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                recreate()
            }
            else -> {
                Timber.tag("DarkMode onConfigurationChanged").d("UNKNOWN")
                // The unknown case sets light mode but does not recreate, so the current screen
                // keeps its theme until it is next created.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }
}

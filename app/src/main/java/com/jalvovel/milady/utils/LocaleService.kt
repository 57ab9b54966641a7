/*
 * Wraps a Context so that its resources use the language saved in preferences, and on the same
 * call records the Burmese font found on the device. updateBaseContextLocale reads the language,
 * stores the font through MDetect, sets the process default Locale and returns a new Context built
 * from a copied configuration.
 */
package com.jalvovel.milady.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.jalvovel.milady.data.preference.PreferenceStorageImpl
import java.util.Locale
import timber.log.Timber

object LocaleService {
    fun updateBaseContextLocale(context: Context): Context {
        val language = getLanguageFromPreferences(context)
        // Runs on every call and rewrites the saved font; MDetect caches its answer, so only the
        // first successful call measures text.
        val fontTemp = detectFontAndSavePreferences(context)
        if (fontTemp == BurmeseFont.ZAWGYI.name) {
            Timber.tag("TZW").d(language)
        }

        val locale = Locale(language)
        // setDefault changes the locale for the whole process, not just for the returned Context.
        Locale.setDefault(locale)

        return updateResourcesLocale(context, locale)
    }

    fun detectFontAndSavePreferences(context: Context): String {
        val preferenceStorage = PreferenceStorageImpl(context)
        val detectFont: BurmeseFont = MDetect.identifyFont(context)
        preferenceStorage.saveMMFont(detectFont.name)
        return detectFont.name
    }

    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        // Copying leaves the original Context's configuration untouched, and
        // createConfigurationContext returns a separate Context.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        Timber.tag("TZW").d("locale is ${locale.language}")
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        Timber.tag("TZW").d("locale is ${locale.language}")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    private fun getLanguageFromPreferences(context: Context): String {
        val preferenceStorage = PreferenceStorageImpl(context)
        return preferenceStorage.language.toString()
    }
}

/*
 * Runs as the language picker at launch. It reads the stored token, user data and language,
 * applies the stored language as the default locale, and sends users who already have saved user
 * data straight to MainActivity along with the incoming extras. Everyone else picks a radio
 * button, which saves "en" or "my" and moves on to InitialActivity. Separately, attachBaseContext
 * wraps the base context in a configuration for the locale stored in shared preferences, so this
 * activity's resources load in that language from the start.
 */
package com.jalvovel.milady.feature.language

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.widget.RadioButton
import android.widget.TextView

import androidx.multidex.MultiDex

import com.jalvovel.milady.R
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.entry.initial.InitialActivity
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.utils.LocaleService

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class LanguageActivity : Hilt_LanguageActivity() {

	private var locale: String? = null

	/**
	 * Hilt injects this field during super.onCreate, so it is only read after that call.
	 */
	@Inject
	lateinit var preferenceStorage: PreferenceStorage
	private var token: String? = null
	private var userData: MainTokenData? = null

	@SuppressLint("SetTextI18n")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_language)

		Timber.tag("LanguagePageName").i(intent.extras?.getString("pageName"))
		Timber.tag("LanguageSlug").i(intent.extras?.getString("slug"))

		//token verify
		token = preferenceStorage.token
		userData = preferenceStorage.mainToken
		locale = preferenceStorage.language

		//device detection
		if (LocaleService.detectFontAndSavePreferences(applicationContext) == "ZAWGYI" && locale == "my") {
			Timber.tag("TZW").d(locale.toString())
		}
		// With two arguments this call resolves to the private member setAppLocale, not to the
		// Context extension below.
		setAppLocale(this, locale.toString())
		if (userData.toString() != "" && userData != null) {
			val intent = Intent(this, MainActivity::class.java)
			// userData!!.user!! throws if the stored token data has no user.
			intent.putExtra("N", userData!!.user!!.userType)
			// Passes a tapped notification's pageName/slug on the way MyFirebaseMessagingService does.
			intent.putExtra("extrasData", this.intent.extras)

			startActivity(intent)
			this.finish()
		}


		// Choosing a language saves it and moves on to InitialActivity, finishing this screen so
		// that back does not return here.
		findViewById<RadioButton>(R.id.rdEnglish).setOnClickListener {
			setAppLocale(this, "en")
			preferenceStorage.saveLanguage("en")
			val intent = Intent(this, InitialActivity::class.java)
			this.startActivity(intent)

			this.finish()
		}
		findViewById<RadioButton>(R.id.rdMyanmar).setOnClickListener {
			setAppLocale(this, "my")
			preferenceStorage.saveLanguage("my")
			val intent = Intent(this, InitialActivity::class.java)
			startActivity(intent)

			this.finish()

		}

		findViewById<TextView>(R.id.appVersion).text = "Version 3.3"
	}

	override fun attachBaseContext(newBase: Context) {
		// Reads the "locale" key from the "mi_Lady_app" preferences, defaulting to "en"; this runs
		// before onCreate, so the injected preferenceStorage is not available yet.
		val preferences = newBase.getSharedPreferences("mi_Lady_app", MODE_PRIVATE)

		super.attachBaseContext(ContextWrapper(newBase.setAppLocale(preferences.getString("locale", "en").toString())))
		// MultiDex.install runs after super.attachBaseContext, once the activity has a base
		// context.
		MultiDex.install(this)
	}

	/**
	 * Unlike the two-argument overload, this returns the configured context for the caller to use,
	 * and it also sets the layout direction from the locale.
	 */
	private fun Context.setAppLocale(language: String): Context {
		val locale = Locale(language)
		Locale.setDefault(locale)

		val configuration = Configuration(resources.configuration)
		configuration.setLocale(locale)
		configuration.setLayoutDirection(locale)
		return createConfigurationContext(configuration)
	}

	/**
	 * Locale.setDefault changes the process-wide default locale. The screens that follow apply the
	 * stored locale to their own context; this activity's resources are left as they are, since
	 * updating them in place also changed the resources other screens share.
	 */
	private fun setAppLocale(baseContext: Context, newLocale: String) {

		val locale = Locale(newLocale)
		Locale.setDefault(locale)

		val resources: Resources = baseContext.resources

		val configuration = Configuration(resources.configuration)
		configuration.setLocale(locale)

		baseContext.createConfigurationContext(configuration)


	}
}

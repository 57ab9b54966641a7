package com.jalvovel.milady.data.preference

import android.content.Context
import android.content.SharedPreferences

import com.jalvovel.milady.data.network.response.MainTokenData
import com.google.gson.Gson

import javax.inject.Inject

/**
 * Tokens go to the "auth" file and everything else to "mi_Lady_app". flush() can then sign out
 * without losing the language, walkthrough or sync state.
 */
class PreferenceStorageImpl @Inject constructor(context: Context) : PreferenceStorage {

    private val sharedPreferences =
        context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    private val preferences: SharedPreferences =
        context.getSharedPreferences("mi_Lady_app", Context.MODE_PRIVATE)

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a read
     * straight after sees the new value.
     */
    override fun storeToken(token: String) {
        with(sharedPreferences.edit()) {
            putString("auth_token", token)
            apply()
        }
    }

    override val token: String? get() = sharedPreferences.getString("auth_token", null)

    /**
     * Clears only the "auth" file. Locale, font, walkthrough flag, versions and dates stay.
     */
    override fun flush() {
        with(sharedPreferences.edit()) {
            clear()
            apply()
        }
    }

    /**
     * A null argument is written as the JSON text "null", which Gson reads back as null in
     * getMainToken.
     */
    override fun storeMainToken(mainTokenData: MainTokenData?) {
        with(sharedPreferences.edit()) {
            putString("main_token", Gson().toJson(mainTokenData))
            apply()
        }
    }

    override fun saveLanguage(locale: String){
        with(preferences.edit()){
            putString("locale", locale)
            apply()
        }
    }

    override val language : String? get() {
        // Returns "" rather than null when no locale was saved, despite the nullable type.
        return preferences.getString("locale", "")
    }

    /**
     * Returns null when nothing was stored, because Gson maps a null input string to null.
     */
    override val mainToken: MainTokenData? get() =
        Gson().fromJson(sharedPreferences.getString("main_token", null), MainTokenData::class.java)

    override fun skipWalkThrough(): Boolean {
        return preferences.getBoolean("walk_through", false)
    }

    override fun saveWalkThrough(toggle: Boolean) {
        with(preferences.edit()){
            putBoolean("walk_through", toggle)
            apply()
        }
    }

    override fun saveMMFont(fontName: String) {
        with(preferences.edit()){
            putString("mm_font", fontName)
            apply()
        }
    }
    override fun getMMFont(): String {
        // The !! relies on the non-null default. saveMMFont only ever stores a non-null String.
        return preferences.getString("mm_font", "UNICODE")!!
    }

    /**
     * 0 means no version has been recorded yet.
     */
    override var refDataVersion: Int
        get() = preferences.getInt("ref_data_version", 0)
        set(versionNo) {
            with(preferences.edit()){
                putInt("ref_data_version", versionNo)
                apply()
            }
        }

    override var refTrainingDataVersion: Int
        get() = preferences.getInt("ref_training_data_version", 0)
        set(versionNo) {
            with(preferences.edit()){
                putInt("ref_training_data_version", versionNo)
                apply()
            }
        }

    override var serviceDirectoryVersion: Int
        get() = preferences.getInt("service_directory_data_version", 0)
        set(versionNo) {
            with(preferences.edit()){
                putInt("service_directory_data_version", versionNo)
                apply()
            }
        }

    /**
     * An empty string means no date has been stored for this data set.
     */
    override var refDataPostLastUpdatedDate: String
        get() = preferences.getString("ref_data_post_last_date", "")!!
        set(date) {
            with(preferences.edit()){
                putString("ref_data_post_last_date", date)
                apply()
            }
        }

    override var refDataPostCategoryLastUpdatedDate: String
        get() = preferences.getString("ref_data_post_category_last_date", "")!!
        set(date) {
            with(preferences.edit()){
                putString("ref_data_post_category_last_date", date)
                apply()
            }
        }

    override var refDataLessonLastUpdatedDate: String
        get() = preferences.getString("ref_data_lesson_last_date", "")!!
        set(date) {
            with(preferences.edit()){
                putString("ref_data_lesson_last_date", date)
                apply()
            }
        }

    override var refDataQuestionLastUpdatedDate: String
        get() = preferences.getString("ref_data_question_last_date", "")!!
        set(date) {
            with(preferences.edit()){
                putString("ref_data_question_last_date", date)
                apply()
            }
        }

    override var refDataServiceDirectoryLastUpdatedDate: String
        get() = preferences.getString("ref_data_service_directory_last_date", "")!!
        set(date) {
            with(preferences.edit()){
                putString("ref_data_service_directory_last_date", date)
                apply()
            }
        }

    override var refDataMediaLastUpdatedDate: String
        get() = preferences.getString("ref_data_media_last_date", "")!!
        set(date) {
            with(preferences.edit()){
                putString("ref_data_media_last_date", date)
                apply()
            }
        }

    override var lessonVideoSeekTime: Int
        get() = preferences.getInt("lesson_video_seek_time", 0)
        set(time) {
            with(preferences.edit()){
                putInt("lesson_video_seek_time", time)
                apply()
            }
        }

    /**
     * Passing null removes the key, so the getter then returns "" again rather than null.
     */
    override var notificationPageName: String?
        get() = preferences.getString("notification_data", "")
        set(pageName) {
            with(preferences.edit()){
                putString("notification_data", pageName)
                apply()
            }
        }
}

/*
 * Backs PreferenceStorage with two private SharedPreferences files: the one opened under
 * PREF_MILADY_AUTH holds the plain token and the Gson-serialized MainTokenData, and the one under
 * PREF_MILADY_NAME holds every other setting. Each write opens an editor, puts one value and calls
 * apply(). apply() updates the in-memory map at once and writes to disk in the background, so a
 * read right after a write already sees the new value. Every read passes a default, so an unset
 * key yields null, false, 0, an empty string or "UNICODE".
 */
package com.jalvovel.milady.data.preference

import android.content.Context
import android.content.SharedPreferences

import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.helper.Constants.NOTIFICATION_PAGE_NAME
import com.jalvovel.milady.helper.Constants.PREF_KEY_TOKEN
import com.jalvovel.milady.helper.Constants.PREF_LESSON_VIDEO_SEEK_TIME
import com.jalvovel.milady.helper.Constants.PREF_LOCALE_NAME
import com.jalvovel.milady.helper.Constants.PREF_MAIN_TOKEN
import com.jalvovel.milady.helper.Constants.PREF_MILADY_AUTH
import com.jalvovel.milady.helper.Constants.PREF_MILADY_NAME
import com.jalvovel.milady.helper.Constants.PREF_MM_FONT
import com.jalvovel.milady.helper.Constants.PREF_REF_DATA_LESSON_LAST_DATE
import com.jalvovel.milady.helper.Constants.PREF_REF_DATA_MEDIA_LAST_DATE
import com.jalvovel.milady.helper.Constants.PREF_REF_DATA_POST_CATEGORY_LAST_DATE
import com.jalvovel.milady.helper.Constants.PREF_REF_DATA_POST_LAST_DATE
import com.jalvovel.milady.helper.Constants.PREF_REF_DATA_QUESTION_LAST_DATE
import com.jalvovel.milady.helper.Constants.PREF_REF_DATA_SERVICE_DIRECTORY_LAST_DATE
import com.jalvovel.milady.helper.Constants.PREF_REF_DATA_VERSION
import com.jalvovel.milady.helper.Constants.PREF_REF_TRAINING_DATA_VERSION
import com.jalvovel.milady.helper.Constants.PREF_SERVICE_DIRECTORY_DATA_VERSION
import com.jalvovel.milady.helper.Constants.PREF_WALK_THROUGH
import com.google.gson.Gson

import javax.inject.Inject

class PreferenceStorageImpl @Inject constructor(context: Context) : PreferenceStorage {

    /**
     * Auth file. flush() clears only this file, so the tokens go while language, walkthrough flag,
     * versions and dates in the second file remain.
     */
    private val sharedPreferences =
        context.getSharedPreferences(PREF_MILADY_AUTH, Context.MODE_PRIVATE)

    /**
     * General settings file, kept apart from the auth file so it outlives flush().
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_MILADY_NAME, Context.MODE_PRIVATE)

    override fun storeToken(token: String) {
        with(sharedPreferences.edit()) {
            putString(PREF_KEY_TOKEN, token)
            apply()
        }
    }

    override val token: String? get() = sharedPreferences.getString(PREF_KEY_TOKEN, null)

    /**
     * Removes every key in the auth file, both PREF_KEY_TOKEN and PREF_MAIN_TOKEN, so afterwards
     * token and mainToken read as null.
     */
    override fun flush() {
        with(sharedPreferences.edit()) {
            clear()
            apply()
        }
    }

    /**
     * Stores the object as JSON text. Gson serializes a null argument as the string "null", which
     * mainToken parses back to null.
     */
    override fun storeMainToken(mainTokenData: MainTokenData?) {
        with(sharedPreferences.edit()) {
            putString(PREF_MAIN_TOKEN, Gson().toJson(mainTokenData))
            apply()
        }
    }

    override fun saveLanguage(locale: String){
        with(preferences.edit()){
            putString(PREF_LOCALE_NAME, locale)
            apply()
        }
    }

    /**
     * The default is an empty string, not null, so a locale that was never saved reads as "".
     */
    override val language : String? get() {
        return preferences.getString(PREF_LOCALE_NAME, "")
    }

    /**
     * Decodes the JSON written by storeMainToken with a fresh Gson instance. When the key is
     * missing, getString returns null and Gson returns null for a null string, so mainToken is
     * null before the first store and after flush().
     */
    override val mainToken: MainTokenData? get() =
        Gson().fromJson(sharedPreferences.getString(PREF_MAIN_TOKEN, null), MainTokenData::class.java)

    /**
     * Returns false until saveWalkThrough(true) has run.
     */
    override fun skipWalkThrough(): Boolean {
        return preferences.getBoolean(PREF_WALK_THROUGH, false)
    }

    override fun saveWalkThrough(toggle: Boolean) {
        with(preferences.edit()){
            putBoolean(PREF_WALK_THROUGH, toggle)
            apply()
        }
    }

    override fun saveMMFont(fontName: String) {
        with(preferences.edit()){
            putString(PREF_MM_FONT, fontName)
            apply()
        }
    }
    /**
     * The !! can only fail if getString returns null, which the non-null default rules out while
     * the key is absent.
     */
    override fun getMMFont(): String {
        return preferences.getString(PREF_MM_FONT, "UNICODE")!!
    }

    /**
     * The version counters default to 0 when never set, and each of the three uses its own key in
     * the general file.
     */
    override var refDataVersion: Int
        get() = preferences.getInt(PREF_REF_DATA_VERSION, 0)
        set(versionNo) {
            with(preferences.edit()){
                putInt(PREF_REF_DATA_VERSION, versionNo)
                apply()
            }
        }

    override var refTrainingDataVersion: Int
        get() = preferences.getInt(PREF_REF_TRAINING_DATA_VERSION, 0)
        set(versionNo) {
            with(preferences.edit()){
                putInt(PREF_REF_TRAINING_DATA_VERSION, versionNo)
                apply()
            }
        }

    override var serviceDirectoryVersion: Int
        get() = preferences.getInt(PREF_SERVICE_DIRECTORY_DATA_VERSION, 0)
        set(versionNo) {
            with(preferences.edit()){
                putInt(PREF_SERVICE_DIRECTORY_DATA_VERSION, versionNo)
                apply()
            }
        }

    /**
     * Date strings are stored as given, with no parsing or format check, and an unset key reads as
     * "".
     */
    override var refDataPostLastUpdatedDate: String
        get() = preferences.getString(PREF_REF_DATA_POST_LAST_DATE, "")!!
        set(date) {
            with(preferences.edit()){
                putString(PREF_REF_DATA_POST_LAST_DATE, date)
                apply()
            }
        }

    override var refDataPostCategoryLastUpdatedDate: String
        get() = preferences.getString(PREF_REF_DATA_POST_CATEGORY_LAST_DATE, "")!!
        set(date) {
            with(preferences.edit()){
                putString(PREF_REF_DATA_POST_CATEGORY_LAST_DATE, date)
                apply()
            }
        }

    override var refDataLessonLastUpdatedDate: String
        get() = preferences.getString(PREF_REF_DATA_LESSON_LAST_DATE, "")!!
        set(date) {
            with(preferences.edit()){
                putString(PREF_REF_DATA_LESSON_LAST_DATE, date)
                apply()
            }
        }

    override var refDataQuestionLastUpdatedDate: String
        get() = preferences.getString(PREF_REF_DATA_QUESTION_LAST_DATE, "")!!
        set(date) {
            with(preferences.edit()){
                putString(PREF_REF_DATA_QUESTION_LAST_DATE, date)
                apply()
            }
        }

    override var refDataServiceDirectoryLastUpdatedDate: String
        get() = preferences.getString(PREF_REF_DATA_SERVICE_DIRECTORY_LAST_DATE, "")!!
        set(date) {
            with(preferences.edit()){
                putString(PREF_REF_DATA_SERVICE_DIRECTORY_LAST_DATE, date)
                apply()
            }
        }

    override var refDataMediaLastUpdatedDate: String
        get() = preferences.getString(PREF_REF_DATA_MEDIA_LAST_DATE, "")!!
        set(date) {
            with(preferences.edit()){
                putString(PREF_REF_DATA_MEDIA_LAST_DATE, date)
                apply()
            }
        }

    /**
     * Stored as a plain Int with default 0, in whatever unit callers pass.
     */
    override var lessonVideoSeekTime: Int
        get() = preferences.getInt(PREF_LESSON_VIDEO_SEEK_TIME, 0)
        set(time) {
            with(preferences.edit()){
                putInt(PREF_LESSON_VIDEO_SEEK_TIME, time)
                apply()
            }
        }

    /**
     * Android treats putString with null as removing the key. So after notificationPageName =
     * null, the getter returns "" rather than null.
     */
    override var notificationPageName: String?
        get() = preferences.getString(NOTIFICATION_PAGE_NAME, "")
        set(pageName) {
            with(preferences.edit()){
                putString(NOTIFICATION_PAGE_NAME, pageName)
                apply()
            }
        }
}

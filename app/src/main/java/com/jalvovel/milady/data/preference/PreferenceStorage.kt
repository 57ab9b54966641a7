/*
 * Declares the app's key-value settings contract: the auth token and a serialized main token, UI
 * language, walkthrough flag, font name, reference-data version counters and last-updated date
 * strings, a lesson video seek position and a notification page name. Callers read and write these
 * through properties and paired save/get methods.
 */
package com.jalvovel.milady.data.preference

import com.jalvovel.milady.data.network.response.MainTokenData

interface PreferenceStorage {
    fun storeToken(token: String)
    val token: String?
    fun flush()
    fun storeMainToken(mainTokenData: MainTokenData?)
    fun saveLanguage(locale: String)
    val language: String?
    val mainToken: MainTokenData?
    fun skipWalkThrough():Boolean
    fun saveWalkThrough(toggle: Boolean)
    fun saveMMFont(fontName: String)
    fun getMMFont(): String
    var refDataVersion: Int
    var refTrainingDataVersion: Int
    var serviceDirectoryVersion: Int
    var refDataPostLastUpdatedDate: String
    var refDataPostCategoryLastUpdatedDate: String
    var refDataLessonLastUpdatedDate: String
    var refDataQuestionLastUpdatedDate: String
    var refDataServiceDirectoryLastUpdatedDate: String
    var refDataMediaLastUpdatedDate: String
    var lessonVideoSeekTime: Int
    var notificationPageName: String?
}

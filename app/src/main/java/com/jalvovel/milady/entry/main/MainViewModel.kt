/*
 * Holds the main screen's shared selections (user data and font) and derives a numeric language id
 * from stored preferences. It passes post and media lookups through to the repositories. On
 * creation it starts a reference-data sync: it fetches the server's last-updated dates and
 * compares them with the dates kept in PreferenceStorage. If the dates relevant to the signed-in
 * user's type differ, it requests reference data for that type. Each stage's outcome is written
 * into a progress state flow as a copy of its current value.
 */
package com.jalvovel.milady.entry.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.network.response.UserData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.media.model.Media
import com.jalvovel.milady.domain.feature.media.repository.MediaRepository
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.post.model.PostListData
import com.jalvovel.milady.domain.feature.post.repository.PostRepository
import com.jalvovel.milady.domain.feature.ref.model.ReferenceDataLastUpdatedDate
import com.jalvovel.milady.domain.feature.ref.repository.ReferenceDataRepository
import com.jalvovel.milady.domain.feature.servicedirectory.repository.ServiceDirectoryRepository
import com.jalvovel.milady.helper.Result
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies all five collaborators, and the view model mostly reads preferences and delegates
 * to repositories.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val postRepository: PostRepository,
    private val serviceDirectoryRepository: ServiceDirectoryRepository,
    private val referenceDataRepository: ReferenceDataRepository,
    private val mediaRepository: MediaRepository,
    private val preferenceStorage: PreferenceStorage
) : ViewModel() {

    /**
     * Has no initial value, so something must assign it before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var postList: LiveData<List<Post>>
    private val contentList = MutableLiveData<Result<PostListData>>()

    private val mutableSelectedItem = MutableLiveData<UserData>()
    private val mutableFontItem = MutableLiveData<String>()

    /**
     * Read-only view of mutableSelectedItem, so observers cannot change the selection except
     * through selectItem.
     */
    val userType: LiveData<UserData> get() = mutableSelectedItem
    /**
     * Starts at 1 and is rewritten by updateLanguageId; getMediaByUrl refreshes it before every
     * media lookup.
     */
    var languageId = 1

    /**
     * Every update emits a copy of the current value, so fields a stage does not name keep their
     * earlier value. For example, the start of a new sync does not reset success back to an empty
     * string.
     */
    private val _viewReferenceDataProgressState =
        MutableStateFlow(ReferenceDataProgressViewState())

    /**
     * The sync starts as soon as the view model is created, before any UI call.
     */
    init {
        downloadRefDataVersionData()
    }

    fun selectItem(item: UserData) {
        mutableSelectedItem.value = item
    }

    fun selectFont(font: String) {
        mutableFontItem.value = font
    }

    fun updateLanguageId() {
        // A stored language of "my" gives 2; any other value, including null, gives 1.
        languageId = if (preferenceStorage.language== "my") 2 else 1
    }

    /**
     * Re-read from preferences on every access, not cached.
     */
    val pushNotificationPageName get() = preferenceStorage.notificationPageName

    fun updatePushNotificationPageName() {
        // Clears the stored page name by overwriting it with an empty string.
        preferenceStorage.notificationPageName = ""
    }

    fun getMediaByUrl(url: String): Media {
        // Refreshes languageId first so the lookup uses the language currently stored, not one
        // read earlier.
        updateLanguageId()
        return mediaRepository.getMediaByUrl(url, languageId)
    }

    /**
     * Authentication here means only that a main token is stored; the token's contents are not
     * checked.
     */
    fun isAuthenticated(): Boolean = preferenceStorage.mainToken != null

    fun downloadRefDataVersionData() {
        Timber.tag("downloadRefDataVersionData").d("calling api")
        try {
            // The work runs in viewModelScope and is cancelled when the view model is cleared.
            // This method returns before any network call finishes.
            viewModelScope.launch {
                // Marks the sync as loading and clears any earlier error before the first request.
                _viewReferenceDataProgressState.emit(
                    _viewReferenceDataProgressState.value.copy(
                        loading = true,
                        error = false,
                        errorMessage = null
                    )
                )
                // The result type decides the path: Loading and Error only update the state, and
                // only Success can lead to a second request.
                when (val apiResponse = referenceDataRepository.referenceDataLastUpdatedDate()) {

                    is Result.Loading -> {

                        _viewReferenceDataProgressState.emit(
                            _viewReferenceDataProgressState.value.copy(
                                loading = true,
                                error = false,
                                errorMessage = null
                            )
                        )
                    }

                    is Result.Success -> {
                        // isDownload tracks the five-date check used for non-"N" users, and
                        // isDataNPPostDownload (1 or 0) tracks the three-date check used for "N"
                        // users.
                        var isDownload = false
                        val isDataNPPostDownload: Int
                        val preferenceVal: MainTokenData? = preferenceStorage.mainToken
                        val refDataPostLastUpdatedDatePref: String? = preferenceStorage.refDataPostLastUpdatedDate
                        val refDataPostCategoryLastUpdatedDatePref: String? = preferenceStorage.refDataPostCategoryLastUpdatedDate
                        val refDataLessonLastUpdatedDatePref: String? = preferenceStorage.refDataLessonLastUpdatedDate
                        val refDataQuestionLastUpdatedDatePref: String? = preferenceStorage.refDataQuestionLastUpdatedDate
                        val refDataServiceDirectoryLastUpdatedDatePref: String? = preferenceStorage.refDataServiceDirectoryLastUpdatedDate

                        // Success data is cast directly, so a payload of any other type would
                        // throw here inside the coroutine.
                        val lastUpdatedDates = apiResponse.data as ReferenceDataLastUpdatedDate

                        // Provider data depends on every reference date; non-provider data skips lessons and questions
                        val refPostStatus = refDataPostLastUpdatedDatePref == lastUpdatedDates.postLastDate && refDataPostCategoryLastUpdatedDatePref == lastUpdatedDates.postCategoryLastDate && refDataLessonLastUpdatedDatePref == lastUpdatedDates.lessonLastDate && refDataQuestionLastUpdatedDatePref == lastUpdatedDates.questionLastDate && refDataServiceDirectoryLastUpdatedDatePref == lastUpdatedDates.serviceDirectoryLastDate

                        // Any one of the five stored dates differing from the server's sets the
                        // flag. For example, a changed lesson date alone sets isDownload, but it
                        // leaves the three-date check equal, so isDataNPPostDownload becomes 0.
                        if (!refPostStatus) {
                            isDownload = true
                            Timber.tag("RefDownload").d("Downlading Provider Data")
                        }

                        // Checks only the post, post-category and service-directory dates, leaving
                        // out lessons and questions.
                        val refNonProviderStatus = refDataPostLastUpdatedDatePref == lastUpdatedDates.postLastDate && refDataPostCategoryLastUpdatedDatePref == lastUpdatedDates.postCategoryLastDate && refDataServiceDirectoryLastUpdatedDatePref == lastUpdatedDates.serviceDirectoryLastDate

                        if (!refNonProviderStatus) {
                            isDataNPPostDownload = 1
                            Timber.tag("RefDownload").d("Downlading Non Provider Data")
                        } else {
                            isDataNPPostDownload = 0
                        }

                        // With no stored token, nothing further is requested or emitted, so the
                        // state stays as set at the start: loading true, no error.
                        preferenceVal?.let {

                            // The type sent to referenceData is lowercase: "p" only when the
                            // stored user type is "P", otherwise "n".
                            var preferenceUserType = "N".toLowerCase(Locale.ROOT)

                            if (preferenceVal.user?.userType == "P") {
                                preferenceUserType = "P".toLowerCase(Locale.ROOT)
                            }

                            // Any user type other than "N" takes this branch, including "P", null
                            // or an absent user. A user without a type therefore goes through the
                            // five-date check but requests data with "n".
                            if (preferenceVal.user?.userType != "N") {
                                if (isDownload) {
                                    // The inner result is mapped to state the same way as the
                                    // outer one. A Success is recorded by setting success to
                                    // "success" while loading remains true.
                                    when (val apiResponse = referenceDataRepository.referenceData(preferenceUserType)) {

                                        is Result.Loading -> {

                                            _viewReferenceDataProgressState.emit(
                                                _viewReferenceDataProgressState.value.copy(
                                                    loading = true,
                                                    error = false,
                                                    errorMessage = null
                                                )
                                            )
                                        }

                                        is Result.Success -> {
                                            _viewReferenceDataProgressState.emit(
                                                _viewReferenceDataProgressState.value.copy(
                                                    loading = true,
                                                    success = "success",
                                                    error = false,
                                                    errorMessage = null
                                                )
                                            )

                                        }

                                        is Result.Error -> {
                                            _viewReferenceDataProgressState.emit(
                                                _viewReferenceDataProgressState.value.copy(
                                                    loading = true,
                                                    error = true,
                                                    errorMessage = apiResponse.exception
                                                )
                                            )
                                        }

                                        else -> {}
                                    }


                                }

                            } else {
                                // For "N" users, a second request happens only when the three-date
                                // check found a difference, meaning isDataNPPostDownload is 1.
                                isDataNPPostDownload.let {
                                    if (isDataNPPostDownload != 0) {
                                        when (val apiResponse = referenceDataRepository.referenceData(preferenceUserType)) {

                                            is Result.Loading -> {

                                                _viewReferenceDataProgressState.emit(
                                                    _viewReferenceDataProgressState.value.copy(
                                                        loading = true,
                                                        error = false,
                                                        errorMessage = null
                                                    )
                                                )
                                            }

                                            is Result.Success -> {
                                                _viewReferenceDataProgressState.emit(
                                                    _viewReferenceDataProgressState.value.copy(
                                                        loading = true,
                                                        success = "success",
                                                        error = false,
                                                        errorMessage = null
                                                    )
                                                )

                                            }

                                            is Result.Error -> {
                                                _viewReferenceDataProgressState.emit(
                                                    _viewReferenceDataProgressState.value.copy(
                                                        loading = true,
                                                        error = true,
                                                        errorMessage = apiResponse.exception
                                                    )
                                                )
                                            }

                                            else -> {}
                                        }

                                    }
                                }

                            }
                        }




                    }

                    is Result.Error -> {
                        // A failure fetching the dates stores the exception as the message, with
                        // loading left true.
                        _viewReferenceDataProgressState.emit(
                            _viewReferenceDataProgressState.value.copy(
                                loading = true,
                                error = true,
                                errorMessage = apiResponse.exception
                            )
                        )
                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while calling launch are logged here, at info level.
            Timber.tag("RefDownload Error").i(e)
        }

    }

    /**
     * Starts a media download in viewModelScope without waiting for it; any result is discarded.
     */
    private fun downloadAllMediaLibrary() {
        viewModelScope.launch {
            mediaRepository.downloadMedia()
        }
    }

    /**
     * Starts a post download in viewModelScope; the call's result is not kept.
     */
    private fun downloadAllPosts() {
        viewModelScope.launch {
            postRepository.downloadPost()
        }
    }

    /**
     * Fetches post categories in viewModelScope; the returned value is not stored.
     */
    private fun downloadAllCategory() {
        viewModelScope.launch {
            postRepository.getPostCategories()
        }
    }

    /**
     * Returns the repository's LiveData directly, so observers receive its updates for this query
     * and language.
     */
    fun searchPost(q: String, languageId: Int): LiveData<List<Post>> {
        return postRepository.searchPost(q, languageId)
    }

    fun getPostByCategory(categorySlug: String, userType: String, languageId: Int): List<Post> {

        // User type "N" maps to id "1"; every other value, including "P", maps to "2".
        var userTypeId = "2"
        if (userType == "N") userTypeId = "1"

        return postRepository.getPostByCategory(categorySlug, userTypeId, languageId)
    }

    fun getPostBySlug(slug: String, userType: String, languageId: Int): Post? {

        // Uses the same "N" to "1", otherwise "2" mapping as getPostByCategory, then returns null
        // when the repository finds no match.
        var userTypeId = "2"
        if (userType == "N") userTypeId = "1"

        return postRepository.getPostBySlug(slug, userTypeId, languageId)
    }

    /**
     * Describes one snapshot of sync progress. error and errorMessage are var, but this class only
     * changes them through copy and emit.
     */
    data class ReferenceDataProgressViewState(
        val loading: Boolean = false,
        val success: String = "",
        var error: Boolean = false,
        var errorMessage: String? = null
    )

}

package com.jalvovel.milady.feature.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovel.milady.domain.feature.media.model.Media
import com.jalvovel.milady.domain.feature.media.repository.MediaRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val mediaRepository: MediaRepository
): ViewModel(){
    private var _viewState : MutableStateFlow<LibraryViewState> = MutableStateFlow(LibraryViewState())
    val viewState: StateFlow<LibraryViewState> = _viewState.asStateFlow()

    /**
     * Starts on position 0, the first tab. Emitting the position already held does not notify
     * collectors, since StateFlow drops equal values.
     */
    val selectedTabItem = MutableStateFlow(0)
    /**
     * Null until the first getMedia call completes; afterwards it holds the most recently fetched
     * list.
     */
    var mediaList : List<Media>? = null

    data class LibraryViewState(
        val type: String? = null,
        val loading: Boolean = false,
        var mediaList: List<Media>? = null,
        var error: Boolean = false,
        var errorMessage: String? = null
    )

    /**
     * Updates tab position
     * @param position new tab position
     */
    fun updateTabItem(position: Int) {
        viewModelScope.launch {
            selectedTabItem.emit(position)
        }
    }

    /***
     * Gets media
     * @param type type of media
     */
    fun getMedia(type: String, languageId:Int) {
        viewModelScope.launch {
            mediaList = mediaRepository.getMedia(type, languageId)
            // Clears any earlier error and sets errorMessage to an empty string, not null. The
            // type field is never set here, so it keeps its earlier value.
            _viewState.update { it.copy(loading = false, mediaList =  mediaList, error = false, errorMessage = "") }
        }
    }

    /**
     * Gets a media item by ID
     * @param mediaId id of the media object
     * @param languageId id of the language
     */
    fun getMediaById(mediaId:String,languageId: Int): Media {
        // Runs on the calling thread rather than in viewModelScope, and so do the two update
        // methods below.
        return mediaRepository.getMediaById(mediaId,languageId)
    }

    /**
     * Updates download progress
     * @param downloadProgress The updated value for download progress
     * @param mediaId id of the media object
     * @param languageId id of the language
     */
    fun updateMediaDownloadProgress(downloadProgress: Int, mediaId:String, languageId:Int) {
        mediaRepository.updateDownloadProgress(downloadProgress,mediaId,languageId)
    }

    /**
     * Updates the status of mediaObject
     * @param totalFileSize Updated value for total file size
     * @param isDownloaded Updated boolean that determines whether object is downloaded or not
     * @param mediaId id of the media object
     * @param languageId id of the language
     */
    fun updateMediaStatus(totalFileSize: Int, isDownloaded: Boolean, mediaId: String, languageId: Int) {
        mediaRepository.updateMediaStatus(totalFileSize,isDownloaded,mediaId,languageId)
    }
}

/*
 * Keeps a user screen's state. The selected user data and font name live in LiveData, and
 * favorite-post loading is published through a StateFlow of UserViewState. Most methods hand
 * straight to UserRepository and return its result, so callers unwrap the Result themselves.
 * getFavoritePosts launches in viewModelScope and moves the view state from loading to either a
 * post list or an error. updateUserDataStorage writes user data back into the stored main token so
 * it persists beyond this ViewModel.
 */
package com.jalvovel.milady.feature.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovel.milady.data.network.request.DeleteAccountRequest
import com.jalvovel.milady.data.network.request.DeleteEmailAccountRequest
import com.jalvovel.milady.data.network.request.FavoriteCreateRequest
import com.jalvovel.milady.data.network.request.FavoriteRemoveRequest
import com.jalvovel.milady.data.network.request.UpdateUserProfileRequest
import com.jalvovel.milady.data.network.response.ResponseMessageData
import com.jalvovel.milady.data.network.response.UserData
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.user.model.Favorite
import com.jalvovel.milady.domain.feature.user.respository.UserRepository
import com.jalvovel.milady.helper.Result

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserViewModel@Inject constructor(private val userRepository: UserRepository,
                                       private var prefStorage: PreferenceStorage) :
    ViewModel() {
    /**
     * Read through getUserData and written only by selectItem. Setting value directly means
     * selectItem and selectFont must be called on the main thread.
     */
    private val mutableSelectedItem = MutableLiveData<UserData>()
    private val mutableFontItem = MutableLiveData<String>()

    /**
     * uid records which user the latest favorite load was for. postList stays null until a load
     * succeeds.
     */
    data class UserViewState(
        val uid: Int? = null,
        val loading: Boolean = false,
        val success: String = "",
        val postList: List<Post>? = null,
        var error : Boolean = false,
        var errorMessage : String? = null
    )

    data class UserUpdateViewState(
        val loading: Boolean = false,
        val success: String = "",
        var error : Boolean = false,
        var errorMessage : String? = null
    )

    /**
     * Every update copies the current value, so fields that are not named keep their previous
     * contents.
     */
    private var _viewState = MutableStateFlow(UserViewState())
    val viewState: StateFlow<UserViewState> = _viewState.asStateFlow()

    private var _updateUserViewState = MutableStateFlow(UserUpdateViewState())
    val updateUserViewState: StateFlow<UserUpdateViewState> = _updateUserViewState.asStateFlow()

    /**
     * Profile form values with starting defaults, held for as long as the ViewModel lives.
     */
    var gender: String = "f"
    var fullname: String = ""
    var maritalStatus: String = "single"
    var stateRegion: String = ""
    var countryCode: String = ""
    var providerType: String = "Doctor"
    var organization: String = ""
    var userType = "N"

    var age = ""


    fun getUserData(): LiveData<UserData> {
        return mutableSelectedItem
    }

    fun getFontName(): LiveData<String> {
        return mutableFontItem
    }

    fun selectItem(userData: UserData) {
        mutableSelectedItem.value = userData
    }

    fun selectFont(font: String) {
        mutableFontItem.value = font
    }

    fun updateUserDataStorage(userData: UserData) {
        // Reads the stored token, swaps in the new user and stores it again. If no token is
        // stored, the safe call skips the assignment and null is passed to storeMainToken.
        var token = prefStorage.mainToken
        token?.user = userData
        prefStorage.storeMainToken(token)
    }


    /**
     * The suspend methods must be called from a coroutine, and the caller chooses its scope.
     */
    suspend fun saveFavorite(fav: FavoriteCreateRequest): Result<Favorite> {
        return userRepository.saveFavorite(fav)
    }

    suspend fun removeFavoritePostOnline(favReq: FavoriteRemoveRequest): Result<Boolean> {
        return userRepository.removeFavoritePostOnline(favReq)
    }

    /**
     * The non-suspend favorite methods run the repository call on the caller's thread.
     */
    fun checkFavoritePost(userID: Int, postID: Int): Boolean {
        return userRepository.checkFavoritePost(userID, postID)
    }

    fun getFavoritePost(userID: Int, postID: Int): Favorite? {
        return userRepository.getFavoritePost(userID, postID)
    }

    fun addFavoritePost(fav: Favorite): Boolean {
        return userRepository.addFavoritePost(fav)
    }

    fun removeFavoritePost(userID: Int, postID: Int): Boolean {
        return userRepository.removeFavoritePost(userID, postID)
    }

    fun getFavoritePostsFromDevice(uid: Int): List<Post> {
        return userRepository.getFavoriteList(uid)
    }

    suspend fun updateProfile(userProf: UpdateUserProfileRequest): Result<ResponseMessageData> {
        return userRepository.updateProfile(userProf)
    }

    suspend fun deleteAccount(req: DeleteAccountRequest): Result<Boolean> {
        return userRepository.deleteProfile(req)
    }

    suspend fun deleteAccountByEmail(req: DeleteEmailAccountRequest): Result<Boolean> {
        return userRepository.deleteProfileByEmail(req)
    }

    /* Fetches the posts this user has marked as favorite and publishes them in the view state */
    fun getFavoritePosts(uid: Int) {
        viewModelScope.launch {
            // Loading and uid are published before the request, so observers show progress even if
            // the call fails.
            _viewState.emit(value = _viewState.value.copy(loading = true, uid = uid))
            when (val result = userRepository.getFavorite(uid)) {
                is Result.Loading -> {
                    _viewState.emit(value = _viewState.value.copy(loading = true))
                }
                is Result.Success -> {
                    // Success clears both error fields, setting errorMessage to an empty string
                    // rather than null, and casts the data to List<Post>.
                    _viewState.emit(value = _viewState.value.copy(loading = false, postList = (result.data as List<Post>), error = false, errorMessage = ""))
                }
                is Result.Error -> {
                    // An error leaves postList as it was, so a list from an earlier success stays
                    // visible alongside the error.
                    _viewState.emit(value = _viewState.value.copy(loading = false, error = true, errorMessage = result.exception))
                }
            }
        }
    }

}

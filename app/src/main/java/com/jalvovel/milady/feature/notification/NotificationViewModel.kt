/*
 * Loads one fixed page of notifications through the repository and publishes progress, list and
 * error as a single StateFlow of NotificationViewState. getNotificationList launches a coroutine
 * in viewModelScope. It first emits a loading state, then suspends on the repository call, then
 * emits a state chosen by the Result branch. Each emission copies the current viewState value, so
 * fields it does not set, such as uid and success, carry over unchanged.
 */
package com.jalvovel.milady.feature.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovel.milady.data.network.request.NotificationListRequest
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.notification.model.Notification
import com.jalvovel.milady.domain.feature.notification.repository.NotificationRepository
import com.jalvovel.milady.helper.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private var prefStorage: PreferenceStorage
) : ViewModel() {

    /**
     * Snapshot observed by the UI; loading, error and errorMessage together tell which phase the
     * last request reached.
     */
    data class NotificationViewState(
        val uid: Int? = null,
        val loading: Boolean = false,
        val success: String = "",
        val notificationList : List<Notification>? = null,
        var error: Boolean = false,
        var errorMessage: String? = null
    )

    lateinit var notifications: List<Notification>

    /**
     * Only this ViewModel emits; collectors get the read-only viewState built from it below.
     */
    private var _viewState = MutableStateFlow(NotificationViewState())
    val viewState = _viewState.asStateFlow()


    fun getNotificationList() {
        /**
         * Parameters are constant, so each call reloads the same first page of up to 20 items
         * rather than paging forward.
         */
        val notificationListRequest =
            NotificationListRequest(
                page = "1",
                limit = "20",
                userType = "all"
            )
        Timber.tag("Notification Request").d(notificationListRequest.toString())
        viewModelScope.launch {
            // Emitted before the request so observers drop any stale list and error and can show
            // progress while the call suspends.
            _viewState.emit(
                viewState.value.copy(
                    loading = true,
                    notificationList = arrayListOf(),
                    error = false,
                    errorMessage = null
                )
            )
            // Suspends until the repository returns; viewModelScope cancels this coroutine when
            // the ViewModel is cleared.
            val response = notificationRepository.getNotificationList(notificationListRequest)
            when (response) {
                is Result.Success -> {
                    // On success errorMessage becomes an empty string, whereas the loading state
                    // sets it to null.
                    _viewState.emit(
                        viewState.value.copy(
                            loading = false,
                            notificationList = response.data as List<Notification>,
                            error = false,
                            errorMessage = ""
                        )
                    )
                }

                is Result.Error -> {
                    // On failure the list is emptied and the repository's exception text is shown
                    // through errorMessage.
                    _viewState.emit(
                        viewState.value.copy(
                            loading = false, notificationList = arrayListOf(), error = true,
                            errorMessage = response.exception
                        )
                    )
                }

                is Result.Loading -> {
                    _viewState.emit(
                        viewState.value.copy(
                            loading = true, notificationList = arrayListOf(), error = false,
                            errorMessage = null
                        )
                    )
                }

                else -> {

                }
            }
        }
    }
}

/*
 * Fetches notifications from the remote service and converts them to domain models, with nothing
 * cached locally. Both methods wrap the service call in apiRequest from SafeApiRequest. Each maps
 * the response's data field with NotificationMapper inside the trailing lambda, so the caller
 * receives a Result holding the mapped value.
 */
package com.jalvovel.milady.data.repository

import com.jalvovel.milady.data.network.api.MiLadyService
import com.jalvovel.milady.data.network.mapper.NotificationMapper
import com.jalvovel.milady.data.network.request.NotificationListRequest
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.domain.feature.notification.model.Notification
import com.jalvovel.milady.domain.feature.notification.repository.NotificationRepository
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.SafeApiRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationRepositoryImpl @Inject constructor(
        private val api: MiLadyService,
        private val preferenceStorage: PreferenceStorage,
        private val notificationMapper: NotificationMapper
): SafeApiRequest(), NotificationRepository {

    /**
     * The request object goes unchanged to getNotificationListByUserType, and the whole data list
     * is mapped in one call.
     */
    override suspend fun getNotificationList(request: NotificationListRequest): Result<List<Notification>> {
        return apiRequest({ api.getNotificationListByUserType(request) }) {
            notificationMapper.toNotificationList(
                it.data
            )
        }
    }

    /**
     * A single notification is fetched by notificationId alone, and its data is mapped with
     * toNotification.
     */
    override suspend fun getNotificationDetail(notificationId: String): Result<Notification> {
        return apiRequest({ api.getNotificationDetail(notificationId) }) { notificationMapper.toNotification(it.data) }
    }

}

/*
 * Declares how notifications are fetched: a list from a request object, or one entry by id, both
 * suspending inside Result.
 */
package com.jalvovel.milady.domain.feature.notification.repository

import com.jalvovel.milady.data.network.request.NotificationListRequest
import com.jalvovel.milady.domain.feature.notification.model.Notification
import com.jalvovel.milady.helper.Result

interface NotificationRepository {
    suspend fun getNotificationList(request: NotificationListRequest): Result<List<Notification>>
    suspend fun getNotificationDetail(notificationId: String): Result<Notification>
}

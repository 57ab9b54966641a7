/*
 * Converts notification responses, whose fields may be null, into domain Notification values with
 * no nulls, either one at a time or as a whole list. Both paths apply the same fallbacks: "0" for
 * a missing id and an empty string for missing text.
 */
package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.NotificationData
import com.jalvovel.milady.domain.feature.notification.model.Notification
import javax.inject.Inject

/**
 * Holds no state, so one instance can serve any number of calls.
 */
class NotificationMapper @Inject constructor() {


    /**
     * An empty input list yields an empty list. scheduleAt is always "";
     * the response carries no such field.
     */
    fun toNotificationList(data : List<NotificationData>) : List<Notification> {
        return data.map {mapper ->
            Notification(
                id = mapper.id ?: "0",
                title = mapper.title ?: "",
                message = mapper.message ?: "",
                imageUrl = mapper.imageUrl ?: "",
                userType = mapper.userType ?: "",
                status = mapper.status ?: "",
                scheduleAt = "",
                createdDate = mapper.createdDate ?: "",
                updatedDate = mapper.updatedDate ?: ""
            )
        }
    }

    /**
     * A null argument still yields a Notification, with id "0" and every text field empty, so
     * callers never get null back.
     */
    fun toNotification(data : NotificationData?) : Notification {
        return Notification(
            id = data?.id ?: "0",
            title = data?.title ?: "",
            message = data?.message ?: "",
            imageUrl = data?.imageUrl ?: "",
            userType = data?.userType ?: "",
            status = data?.status ?: "",
            scheduleAt = "",
            createdDate = data?.createdDate ?: "",
            updatedDate = data?.updatedDate ?: ""
        )

    }

}

package com.jalvovel.milady.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Android identifies a channel by this id; changing it creates a new channel, and user settings on
 * the old one are not carried over.
 */
const val CHANNEL_ID_GENERAL = "MILADY_RH_CHANNEL"
const val CHANNEL_NAME_GENERAL = "Reproductive Health"

object NotificationHelper {
    /**
     * Creates the channel notifications are posted on (Android 8+). Creating an existing channel
     * again changes nothing, so callers may call this before every notification.
     */
    fun createChannel(context: Context, channelId: String, channelName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}

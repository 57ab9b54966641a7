@file:JvmName("MyFirebaseInstanceIDServiceKt")

package com.jalvovel.milady.utils

/**
 * These differ from CHANNEL_ID_GENERAL, the channel the notification builders in this package post
 * to.
 */
const val channelName = "notificationchannel"
const val channelId = "notificationchannel"
private const val TAG = "Firebase Noti:"

@file:JvmName("NotificationHelperKt")

package com.jalvovel.milady.utils

/**
 * Android identifies a channel by this id; changing it creates a new channel, and user settings on
 * the old one are not carried over.
 */
const val CHANNEL_ID_GENERAL = "MILADY_RH_CHANNEL"
const val CHANNEL_NAME_GENERAL = "Reproductive Health"

/*
 * Turns each incoming FCM message into a notification that opens MainActivity. onMessageReceived
 * maps the message to MyFirebaseMessagingService.MiladyNotificationPayload, copies every data
 * entry into a Bundle and hands both to sendNotification. That method saves the pageName and slug
 * entries to preferences, wraps the Bundle in a one-shot pending intent and posts the notification
 * on the general channel under a time-based id. onNewToken only logs the new token.
 */
package com.jalvovel.milady.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.jalvovel.milady.R
import com.jalvovel.milady.data.preference.PreferenceStorageImpl
import com.jalvovel.milady.entry.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

const val channelName = "notificationchannel"
const val channelId = "notificationchannel"
private const val TAG = "Firebase Noti:"

class MyFirebaseInstanceIDService : FirebaseMessagingService()
{
  /**
   * Fills R.layout.notification with the title, message and app logo; the package is given as a
   * literal string.
   */
  private fun getRemoteView(title: String, message: String): RemoteViews {
    val icon = R.drawable.milady_logo
    val remoteViews = RemoteViews("com.jalvovel.milady", R.layout.notification)
    remoteViews.apply {
      setTextViewText(R.id.title, title)
      setTextViewText(R.id.description, message)
      setImageViewResource(R.id.app_logo, icon)
    }
    return remoteViews
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage)
  {
    Timber.tag("MyFirebaseMsgService").d("From: %s", remoteMessage.from)
    // map runs before the try block, so anything it throws is not caught below.
    val notificationPayload: MyFirebaseMessagingService.MiladyNotificationPayload = map(remoteMessage)
    try
    {
      // Both branches post a notification; the check only decides whether the extras Bundle
      // carries the data entries or is empty.
      if (remoteMessage.data.isNotEmpty())
      {
        Timber.e("Noti.data: ${remoteMessage.data}")
        Timber.e("Noti.payload: $notificationPayload")
        val params = Bundle().apply {
          for ((key, value) in remoteMessage.data) putString(key, value)
        }
        sendNotification(
          this,
          notificationPayload,
          params
        )
      } else {
        sendNotification(
          this,
          notificationPayload,
          Bundle()
        )
      }
    } catch (e: Throwable) {
      Timber.e(e,"Error parsing FCM message")
    }
    remoteMessage.notification?.let {
      Timber.tag(TAG).d("Message Notification Body: ${it.body}")
    }
  }

  /**
   * Called when a new token is generated.
   *
   * @param token The token used for sending messages to this application instance.
   */
  override fun onNewToken(token: String)
  {
    Timber.tag(TAG).i("Refreshed token: $token")
    sendRegistrationToServer(token)
  }

  // Only logs the token; nothing is sent.
  private fun sendRegistrationToServer(token: String?) {
    Timber.tag(TAG).d("sendRegistrationTokenToServer($token)")
  }

  /**
   * Missing keys map to null, and title and body come only from the notification block, so a
   * data-only message gives a null title and body.
   */
  private fun map(message: RemoteMessage): MyFirebaseMessagingService.MiladyNotificationPayload {
    val data = message.data
    val toTextOrNull: (key: String) -> String? = { key -> data[key] }
    return MyFirebaseMessagingService.MiladyNotificationPayload(
      status = toTextOrNull("status"),
      action = toTextOrNull("action"),
      title = message.notification?.title,
      body = message.notification?.body,
      deepLinkUrl = toTextOrNull("deeplinkUrl")
    )
  }

  private fun sendNotification(
    context: Context,
    payload: MyFirebaseMessagingService.MiladyNotificationPayload,
    extras: Bundle
  ) {
    val intent = Intent(context, MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // MainActivity receives all data entries as a nested Bundle under the key extrasData.
    intent.putExtra("extrasData", extras)
    Timber.tag("extrasData").d(extras.toString())
    val preferenceStorageImpl = PreferenceStorageImpl(context)
    // Saves pageName and slug joined by a comma: pageName offer and slug summer give
    // "offer,summer", and a missing key becomes the text null, so an empty Bundle stores
    // "null,null". Each new message overwrites the stored value.
    preferenceStorageImpl.notificationPageName= (extras.getString("pageName") +","+extras.getString("slug"))

    // A fresh id per message makes notifications stack instead of replacing each other; the
    // millisecond value is truncated to Int, and two messages in the same millisecond share an id.
    // As request code it gives each notification its own pending intent, so FLAG_UPDATE_CURRENT
    // leaves earlier notifications' extras alone and FLAG_ONE_SHOT lets each fire once.
    // FLAG_IMMUTABLE declares the mutability Android 12 requires; without it getActivity throws.
    val notificationId = System.currentTimeMillis().toInt()
    val pendingIntent = PendingIntent.getActivity(
      this, notificationId, intent,
      PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    // The channel is set up before every post, since from Android 8 a notification on a channel
    // that does not exist is not shown.
    NotificationHelper.createChannel(context, CHANNEL_ID_GENERAL, CHANNEL_NAME_GENERAL)

    val notBuilder = NotificationCompat.Builder(context, CHANNEL_ID_GENERAL)
      .setContentText(payload.body)
      .setStyle(NotificationCompat.BigTextStyle().bigText(payload.body))
      .setSmallIcon(R.drawable.milady_logo_200px)
      .setColor(ContextCompat.getColor(context, R.color.n_primaryDarkColor))
      .setAutoCancel(true)
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setContentIntent(pendingIntent)
      .setSound(soundUri)
      .setCategory(NotificationCompat.CATEGORY_ALARM)
      .setChannelId(CHANNEL_ID_GENERAL)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    // Without a title the notification shows no content title line.
    if (!payload.title.isNullOrEmpty()) notBuilder.setContentTitle(payload.title)

    notificationManager.notify(
      notificationId,
      notBuilder.build()
    )
  }
}

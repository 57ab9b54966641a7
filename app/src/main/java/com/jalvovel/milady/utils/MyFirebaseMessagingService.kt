package com.jalvovel.milady.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.jalvovel.milady.R
import com.jalvovel.milady.data.preference.PreferenceStorageImpl
import com.jalvovel.milady.entry.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService()
{
  companion object
  {
    const val TAG = "MyFirebaseMsgService"
  }
  /**
   * All fields are nullable because each comes from an optional data key or notification field.
   */
  data class MiladyNotificationPayload(
    val status: String?,
    val action: String?,
    val title: String?,
    val body: String?,
    val deepLinkUrl: String?
  )

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    Timber.tag(TAG).d("From: %s", remoteMessage.from)

    val notificationPayload: MiladyNotificationPayload = map(remoteMessage)

    // Check if message contains a data payload.
    try
    {
      // Both branches post a notification; only the extras differ.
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
      }
      else
      {
          sendNotification(
            this,
            notificationPayload,
            Bundle()
          )
      }
    } catch (e: Throwable) {
      Timber.e(e,"Error parsing FCM message")
    }
    // Check if message contains a notification payload.
    remoteMessage.notification?.let {
      Timber.tag(TAG).d("Message Notification Body: %s", it.body)
    }
  }

  /**
   * Called when the FCM registration token is updated.
   */
  override fun onNewToken(token: String) {
    Timber.tag(TAG).d("Refreshed token: %s", token)
    sendRegistrationToServer(token)
  }

  /**
   * Only logs the new token; nothing is sent.
   *
   * @param token The new token.
   */
  private fun sendRegistrationToServer(token: String) {
    Timber.tag(TAG).d("sendRegistrationTokenToServer($token)")
  }

  /**
   * Create and show a notification for the received FCM message.
   */
  private fun sendNotification(
    context: Context,
    payload: MiladyNotificationPayload,
    extras: Bundle
  ) {
    val intent = Intent(context, MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra("extrasData", extras)
    Timber.tag("extrasData").d(extras.toString())
    val preferenceStorageImpl = PreferenceStorageImpl(context)
    // A null key becomes the text "null", so "pageName" alone yields "news,null".
    preferenceStorageImpl.notificationPageName= (extras.getString("pageName") +","+extras.getString("slug"))

    // FLAG_IMMUTABLE fixes the extras at creation and meets Android 12's requirement to declare
    // mutability. The notification id as request code gives each notification its own pending
    // intent, so a newer message neither rewrites an earlier one's extras nor shares its one shot.
    // Millisecond time truncated to Int gives each message its own id, so notifications stack;
    // same-millisecond messages overwrite each other.
    val notificationId = System.currentTimeMillis().toInt()
    val pendingIntent = PendingIntent.getActivity(
      this, notificationId, intent,
      PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    // Creating the channel each time keeps it present even after the user or system deletes it;
    // the builder below refers to it by id.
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
    if (!payload.title.isNullOrEmpty()) notBuilder.setContentTitle(payload.title)

    notificationManager.notify(
        notificationId,
        notBuilder.build()
      )
  }
  private fun map(message: RemoteMessage): MiladyNotificationPayload {
    val data = message.data
    // Absent keys yield null rather than throwing.
    val toTextOrNull: (key: String) -> String? = { key -> data[key] }
    return MiladyNotificationPayload(
      status = toTextOrNull("status"),
      action = toTextOrNull("action"),
      title = message.notification?.title,
      body = message.notification?.body,
      deepLinkUrl = toTextOrNull("deeplinkUrl")
    )
  }

}

package com.jalvovel.milady.utils

import android.content.Context
import android.net.ConnectivityManager
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.jalvovel.milady.data.preference.PreferenceStorageImpl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Small helpers the screens share: language id, font, connectivity, keyboard, HTML text, push
 * topics and the parallel key/value arrays of the resources.
 */
class Tools {

    /**
     * 2 when the stored locale is "my" (Myanmar), 1 (English) for anything else.
     */
    fun getLanguage(context: Context): Int {
        return if (PreferenceStorageImpl(context).language == "my") 2 else 1
    }

    /**
     * True when the font detected and stored at start-up is Zawgyi.
     */
    fun isZawgyi(context: Context): Boolean {
        return PreferenceStorageImpl(context).getMMFont() == BurmeseFont.ZAWGYI.name
    }

    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun pushNotificationSubscribe(context: Context, topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
            Timber.tag("pushNotification").d("subscribe $topic: ${task.isSuccessful}")
        }
    }

    fun showSoftKeyboard(view: View, context: Context?) {
        if (view.requestFocus()) {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * A null text gives an empty result.
     */
    fun fromHtmlString(html: String?): Spanned {
        return HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * keyArray and valueArray are parallel. Returns the key at the index of value,
     * or value itself when valueArray does not hold it.
     */
    fun getKeyByValue(value: String, keyArray: Array<String>, valueArray: Array<String>): String {
        val index = valueArray.indexOf(value)
        return if (index in keyArray.indices) keyArray[index] else value
    }

    /**
     * The reverse of getKeyByValue: the value at the index of key, or key itself when keyArray
     * does not hold it.
     */
    fun getValueByKey(key: String, keyArray: Array<String>, valueArray: Array<String>): String {
        val index = keyArray.indexOf(key)
        return if (index in valueArray.indices) valueArray[index] else key
    }

    /**
     * Now, as the server writes its dates: yyyy-MM-dd HH:mm:ss.
     */
    fun getCurrentDateTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    }
}

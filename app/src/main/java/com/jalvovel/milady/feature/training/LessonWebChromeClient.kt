/*
 * Sends each web page console message, with its line number and source id, to the debug log, then
 * returns the default handling's result. A null message logs the text "null" in each place.
 */
package com.jalvovel.milady.feature.training

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

import timber.log.Timber

class LessonWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Timber.tag("MiladyApp").d(consoleMessage?.message() + " -- From line "
                + consoleMessage?.lineNumber() + " of "
                + consoleMessage?.sourceId())
        return super.onConsoleMessage(consoleMessage)
    }
}

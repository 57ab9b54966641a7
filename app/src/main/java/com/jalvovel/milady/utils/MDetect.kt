/*
 * Decides whether the device draws Burmese text with a Unicode or a Zawgyi font by measuring text
 * widths in an off-screen TextView. The first successful answer is cached for the life of the
 * process.
 */
package com.jalvovel.milady.utils

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

object MDetect {
    /**
     * Null until a measurement succeeds; it is set only at the end of the try block.
     */
    private var detectedFont: BurmeseFont? = null
    fun identifyFont(context: Context): BurmeseFont {
        if (detectedFont != null) {
            return detectedFont!!
        }
        return try {
            // Check width.
            // A Unicode font stacks the second consonant, so the width stays that of a single one.
            val tv = TextView(context, null)
            tv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv.text = "\u1000"
            tv.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val aungWidth = tv.measuredWidth
            tv.text = "\u1000\u1039\u1000"
            tv.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val tarWidth = tv.measuredWidth
            // Equal widths mean the three-code-point sequence drew as one glyph, so the font is
            // taken as Unicode; any difference gives Zawgyi.
            val font = if (aungWidth == tarWidth) {
                BurmeseFont.UNICODE
            } else {
                BurmeseFont.ZAWGYI
            }
            detectedFont = font
            font
        } catch (ex: Exception) {
            // This fallback is not cached, so a later call measures again.
            BurmeseFont.UNICODE
        }
    }
}

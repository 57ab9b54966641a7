package com.jalvovel.milady.utils

/**
 * The two encodings of Burmese text a device font may render; MDetect tells which one is in use
 * and its name is stored as mm_font.
 */
enum class BurmeseFont {
    UNICODE,
    ZAWGYI
}

package com.jalvovel.milady.feature.setting

/**
 * Code that uses this constant reads the value "locale", not the constant's name.
 */
private const val PREF_TITLE_LANG = "locale"

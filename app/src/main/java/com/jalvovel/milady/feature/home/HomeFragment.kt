package com.jalvovel.milady.feature.home

import com.google.android.play.core.assetpacks.AssetPackManager

private const val ARG_CATEGORY_NAME = "category_name"
private const val ARG_CATEGORY_SLUG = "category_slug"
private const val ARG_PARAM2 = "param2"
/**
 * This is a public top-level var, so any code can overwrite this shared value.
 */
var loginPhoneNo = "param1"
private var assetPackManager : AssetPackManager? = null
private const val USER_TYPE = "User_Type"

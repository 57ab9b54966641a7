package com.jalvovel.milady.feature.content.Post

private const val ARG_POST_CATEGORY_NAME = "postCategoryName"
private const val ARG_POST = "post"
private const val ARG_FROM_WHERE = "fromWhere"
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_WEBVIEW_STATE = "WebView"

private const val TAG = "PostFragment"

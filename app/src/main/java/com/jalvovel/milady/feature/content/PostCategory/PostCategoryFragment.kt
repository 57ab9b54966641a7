package com.jalvovel.milady.feature.content.PostCategory

private const val ARG_CATEGORY = "post_category"
private const val ARG_CATEGORY_NAME = "category_name"
private const val ARG_CATEGORY_SLUG = "category_slug"

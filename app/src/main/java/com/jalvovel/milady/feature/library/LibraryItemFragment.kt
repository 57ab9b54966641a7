package com.jalvovel.milady.feature.library

/**
 * Same key string as the "media_type" argument in LibraryFragment.
 */
const val ARG_OBJECT = "media_type"
const val ARG_FILE_NAME = "file_name"

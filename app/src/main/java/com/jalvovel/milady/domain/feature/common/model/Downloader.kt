/*
 * Contract for downloading a file from a URL, yielding a Long result.
 */
package com.jalvovel.milady.domain.feature.common.model

interface Downloader {
    fun downloadFile(url:String) : Long
}

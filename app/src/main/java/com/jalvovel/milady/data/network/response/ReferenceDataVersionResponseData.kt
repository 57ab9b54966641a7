/*
 * Carries three integer data versions, whose property names double as JSON keys.
 */
package com.jalvovel.milady.data.network.response

 data class ReferenceDataVersionResponseData(
    val data_version: Int,
    val training_data_version: Int,
    val service_directory_data_version:Int)

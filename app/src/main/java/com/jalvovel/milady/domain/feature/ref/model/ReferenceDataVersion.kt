/*
 * Holds three integer version numbers for general, training and service directory data.
 */
package com.jalvovel.milady.domain.feature.ref.model

data class ReferenceDataVersion(
    var data_version: Int,
    var training_data_version: Int,
    var service_directory_data_version: Int
)

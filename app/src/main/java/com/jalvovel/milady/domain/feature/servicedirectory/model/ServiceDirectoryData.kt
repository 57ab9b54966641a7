/*
 * Bundles service directory entries with a data version number and a force-update flag.
 */
package com.jalvovel.milady.domain.feature.servicedirectory.model

data class ServiceDirectoryData(
    val list: List<ServiceDirectory>,
    val version: Int,
    val forceUpdate: Boolean
)

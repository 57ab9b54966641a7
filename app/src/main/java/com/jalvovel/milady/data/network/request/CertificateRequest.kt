/*
 * Holds a certificate's name, date string and integer user id as immutable values.
 */
package com.jalvovel.milady.data.network.request

data class CertificateRequest(
    val name: String,

    val date: String,

    val userId: Int
)

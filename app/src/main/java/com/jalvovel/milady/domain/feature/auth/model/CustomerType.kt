/*
 * Names the two kinds of account: an ordinary user or a health provider.
 */
package com.jalvovel.milady.domain.feature.auth.model

enum class CustomerType {
    NORMAL_USER,
    HEALTH_PROVIDER
}

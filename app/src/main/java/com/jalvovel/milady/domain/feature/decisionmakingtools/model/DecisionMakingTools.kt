/*
 * Serializable title-and-slug pair that can travel through Java serialization.
 */
package com.jalvovel.milady.domain.feature.decisionmakingtools.model

import java.io.Serializable

data class DecisionMakingTools(
    val title: String,
    val slug: String
) : Serializable

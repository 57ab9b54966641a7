/*
 * Declares suspending reads of reference data, its version numbers and its last-updated dates,
 * each returned inside the helper Result type.
 */
package com.jalvovel.milady.domain.feature.ref.repository

import com.jalvovel.milady.domain.feature.ref.model.ReferenceData
import com.jalvovel.milady.domain.feature.ref.model.ReferenceDataLastUpdatedDate
import com.jalvovel.milady.domain.feature.ref.model.ReferenceDataVersion
import com.jalvovel.milady.helper.Result

interface ReferenceDataRepository {
    /**
     * Fetches reference data for the given user type string.
     */
    suspend fun referenceData(
        userType: String
    ): Result<ReferenceData>

    suspend fun referenceDataVersion(): Result<ReferenceDataVersion>

    suspend fun referenceDataLastUpdatedDate(): Result<ReferenceDataLastUpdatedDate>
}

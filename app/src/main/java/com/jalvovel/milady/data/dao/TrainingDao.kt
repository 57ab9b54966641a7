package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress

@Dao
interface TrainingDao {

    /**
     * Default ABORT strategy, so inserting an existing primary key throws.
     */
    @Insert
    fun insertProviderProgress(providerProgress: ProviderProgress): Long

    /**
     * Oldest first by createdAt; an empty list when the provider has no rows.
     */
    @Query("Select * from provider_progress where provider_id = :providerID order by createdAt asc")
    fun getProviderProgress(providerID: Int): List<ProviderProgress>

}

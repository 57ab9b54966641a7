package com.jalvovel.milady.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvovel.milady.domain.feature.provider.model.ProviderProgress

@Dao
interface TrainingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProviderProgress(providerProgress: ProviderProgress): Long

    /**
     * Oldest first by createdDate; an empty list when the provider has no rows.
     */
    @Query("SELECT * FROM provider_progress WHERE providerId = :providerID ORDER BY createdDate")
    fun getProviderProgress(providerID: Int): List<ProviderProgress>

}

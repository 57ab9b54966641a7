/*
 * Defines the data contract for service directory entries: listing them, listing states or regions
 * and their townships, filtering by those plus a search term, and a suspending download.
 */
package com.jalvovel.milady.domain.feature.servicedirectory.repository

import androidx.lifecycle.LiveData
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectory
import com.jalvovel.milady.helper.Result

interface ServiceDirectoryRepository {
    fun getServiceDirectories(): List<ServiceDirectory>
    fun getStateRegionList(): List<String>
    fun getTownshipList(stateRegion: String): List<String>
    fun searchServices(q: String): LiveData<List<ServiceDirectory>>
    fun searchServicesByStateRegion(stateRegion: String): List<ServiceDirectory>
    fun searchServicesByStateRegionTownship(stateRegion: String, township: String): List<ServiceDirectory>
    fun searchServicesByStateRegionTerm(stateRegion: String, term: String): List<ServiceDirectory>
    fun searchServicesByStateRegionTownshipTerms(stateRegion: String, township: String, term: String): List<ServiceDirectory>
    /**
     * Must be called from a coroutine or another suspend function, and the outcome arrives wrapped
     * in Result.
     */
    suspend fun downloadServiceDirectory(): Result<List<ServiceDirectory>>
}

/*
 * Passes calls from the service directory screen through to ServiceDirectoryRepository.
 * toMutableList returns the string lists as new lists, so the fragment can insert spinner
 * placeholders without changing the repository's lists. searchServiceDirectoryByParameters picks
 * one repository query based on which filters are non-empty.
 */
package com.jalvovel.milady.feature.serviceDirectory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectory
import com.jalvovel.milady.domain.feature.servicedirectory.repository.ServiceDirectoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ServiceDirectoryViewModel @Inject constructor(private val serviceDirectoryRepository: ServiceDirectoryRepository) :
    ViewModel() {


    fun getAllServiceDirectory(): List<ServiceDirectory> =
        serviceDirectoryRepository.getServiceDirectories()

    fun getStateRegionList(): MutableList<String> =
        serviceDirectoryRepository.getStateRegionList().toMutableList()

    fun getTownshipList(stateRegion: String): MutableList<String> =
        serviceDirectoryRepository.getTownshipList(stateRegion).toMutableList()

    fun searchServiceDirectory(q: String): LiveData<List<ServiceDirectory>> {
        return serviceDirectoryRepository.searchServices(q)
    }

    /**
     * The branches are tried in order, and the last one runs with the region alone, even when it
     * is empty. Example: ("", "T", "x") ends up as searchServicesByStateRegion(""), because
     * township and term are used only together with a region.
     */
    fun searchServiceDirectoryByParameters(stateRegion: String, township: String, term: String): List<ServiceDirectory> {
        return  if (stateRegion.isNotEmpty() && township.isNotEmpty() && term.isNotEmpty()) {
            serviceDirectoryRepository.searchServicesByStateRegionTownshipTerms(stateRegion, township, term)
        } else if (stateRegion.isNotEmpty() && township.isNotEmpty()) {
            serviceDirectoryRepository.searchServicesByStateRegionTownship(stateRegion, township)
        } else if (stateRegion.isNotEmpty() && term.isNotEmpty()) {
            serviceDirectoryRepository.searchServicesByStateRegionTerm(stateRegion, term)
        } else {
            serviceDirectoryRepository.searchServicesByStateRegion(stateRegion)
        }
    }

}

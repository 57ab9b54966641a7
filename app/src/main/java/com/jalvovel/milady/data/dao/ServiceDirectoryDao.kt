/*
 * Room access to service_directory, a local list of services placed by state or region and
 * township. Reads narrow in steps: the distinct regions, then one region's townships, then
 * services of a region, optionally of one township and optionally matching a name term. In "order
 * by state_region_name,township_en desc" the desc binds only to township_en, so regions sort
 * ascending and townships descending.
 */
package com.jalvovel.milady.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectory

@Dao
interface ServiceDirectoryDao {

    @Insert
    fun insertAll(serviceDirectories: List<ServiceDirectory>): LongArray

    @Query("Delete from service_directory")
    fun removeAll():Int

    @Query("Select * from service_directory order by state_region_name,township_en asc")
    fun getServiceDirectoryList(): List<ServiceDirectory>

    @Query("Select * from service_directory where id = :serviceDirectoryId")
    fun getServiceDirectory(serviceDirectoryId : Int): ServiceDirectory

    @Query("Select Distinct(state_region_name) from service_directory order by state_region_name asc")
    fun getStateRegionList(): List<String>

    /**
     * Has no ORDER BY, unlike getStateRegionList, so township order is whatever SQLite returns; an
     * unknown region gives an empty list.
     */
    @Query("Select distinct(township_en) from service_directory where state_region_name=:stateRegion")
    fun getTownshipList(stateRegion : String): List<String>

    /**
     * Looks for q inside the region name only, not in service names, and caps the result at 1000
     * rows; the LiveData emits again when the table changes.
     */
    @Query("select * from service_directory where state_region_name like '%' || :q || '%' order by state_region_name,township_en desc limit 1000")
    fun searchServices(q: String):LiveData<List<ServiceDirectory>>

    @Query("select * from service_directory where state_region_name=:stateRegion order by state_region_name,township_en desc")
    fun searchServicesByStateRegion(stateRegion: String):List<ServiceDirectory>

    @Query("select * from service_directory where state_region_name=:stateRegion and township_en=:township order by state_region_name,township_en desc")
    fun searchServicesByStateRegionTownship(stateRegion: String,township: String):List<ServiceDirectory>

    /**
     * A row matches when term appears in name_en.
     */
    @Query("select * from service_directory where state_region_name=:stateRegion and (name_en like '%' || :term || '%') order by state_region_name,township_en desc")
    fun searchServicesByStateRegionTerm(stateRegion: String, term: String):List<ServiceDirectory>

    /**
     * term is wrapped in % wildcards, so term = "clinic" matches name_en "Rural Clinic 2", since
     * SQLite's LIKE ignores ASCII case.
     */
    @Query("select * from service_directory where state_region_name=:stateRegion and township_en=:township and (name_en like '%' || :term || '%') order by state_region_name,township_en desc")
    fun searchServicesByStateRegionTownshipTerm(stateRegion: String, township: String, term: String):List<ServiceDirectory>

}

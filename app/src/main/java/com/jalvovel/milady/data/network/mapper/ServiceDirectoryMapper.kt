/*
 * Maps service directory response items into domain ServiceDirectory models, turning every missing
 * field into an empty string. toServiceDirectoryData wraps the mapped list in a
 * ServiceDirectoryData, and both list mappers send each item through toServiceDirectory.
 */
package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.ServiceDirectoryItemData
import com.jalvovel.milady.data.network.response.ServiceDirectoryResponseData
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectory
import com.jalvovel.milady.domain.feature.servicedirectory.model.ServiceDirectoryData
import javax.inject.Inject

class ServiceDirectoryMapper @Inject constructor() {

    fun toServiceDirectory(data: ServiceDirectoryItemData?): ServiceDirectory
    {
        // A null item yields a ServiceDirectory whose fields are all empty strings.
        val id = data?.id?: ""
        val name = data?.name?: ""
        val organization = data?.organization?: ""
        val township = data?.township?: ""
        val state_region = data?.stateRegion?: ""
        val address = data?.address?: ""
        val contact_number = data?.contactNumbers?: ""
        val open_day = data?.openingDays?: ""
        val open_hour = data?.openingHours?: ""
        val created_date = data?.createdAt?: ""
        val updated_date = data?.updatedAt?: ""

        // Arguments are positional and open_hour is passed before open_day, so any reordering must
        // follow the ServiceDirectory constructor.
        return ServiceDirectory(id, name, organization, township, state_region, address, contact_number, open_hour, open_day,
            created_date, updated_date)

    }

    fun toServiceDirectoryData(data: ServiceDirectoryResponseData?): ServiceDirectoryData
    {
        // The mapped list is paired with fixed values 0 and false; a null response or null list
        // gives an empty list.
        return ServiceDirectoryData(toServiceDirectoriesData(data?.list), 0, false)
    }

    private fun toServiceDirectoriesData(data: List<ServiceDirectoryItemData>?): List<ServiceDirectory>
    {
        val mList = mutableListOf<ServiceDirectory>()
        // Wrapping in listOf runs the map once; a null list is skipped, leaving mList empty.
        listOf(data)
            .map { it?.map { mList.add(toServiceDirectory(it)) }
            }

        return mList
    }

    fun toServiceDirectories(data: List<ServiceDirectoryItemData>?): List<ServiceDirectory>
    {
        val mList = mutableListOf<ServiceDirectory>()
        listOf(data)
            .map { it?.map { mList.add(toServiceDirectory(it)) }
            }

        return mList
    }



}

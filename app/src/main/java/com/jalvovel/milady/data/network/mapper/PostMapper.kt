package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.PostCategoryData
import com.jalvovel.milady.data.network.response.PostData
import com.jalvovel.milady.data.network.response.PostResponseData
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.post.model.PostCategory
import com.jalvovel.milady.domain.feature.post.model.PostListData
import javax.inject.Inject

class PostMapper @Inject constructor(){

   /**
    * Only postList comes from the response. code 0, pageSize 20 and the empty filter strings are
    * fixed here. A null response gives an empty postList.
    */
   fun toPostListData(data : PostResponseData?) : PostListData =
        (PostListData(
            code = 0,
            pageSize = 20,
            status = "",
            category = "",
            q = "",
            postType = "",
            postList = toPosts(data?.postList)
        )
        )

     /**
      * A null response yields a placeholder Post with id "0", sort "0" and empty text rather than
      * null.
      */
     fun toPost(data : PostData?) : Post {
       return Post(
           id = data?.id ?: "0",
           languageID = data?.languageID ?: "0",
           postTypeID = data?.postTypeID ?: "0",
           postCategoryID = data?.postCategoryID ?: "0",
           featureImgUrl = data?.featureImgUrl ?: "",
           title = data?.title ?: "",
           description = data?.description ?: "",
           slug = data?.slug ?: "",
           body = data?.body ?: "",
           author = data?.author ?: "",
           active = data?.active ?: "",
           sort = data?.sort ?: "0",
           createdBy = data?.createdBy ?: "",
           createdDate = data?.createdDate ?: "",
           updatedBy = data?.updatedBy  ?: "",
           updatedDate = data?.updatedDate  ?: ""
       )
   }

    /**
     * Null input maps to an empty list, so callers need no null check. The field fallbacks match
     * toPost.
     */
    fun toPosts(data : List<PostData>?) : List<Post> {
      return  data?.map {mapper ->
            Post(
                id = mapper.id ?: "0",
                languageID = mapper.languageID ?: "0",
                postTypeID = mapper.postTypeID ?: "0",
                postCategoryID = mapper.postCategoryID ?: "0",
                featureImgUrl = mapper.featureImgUrl ?: "",
                title = mapper.title ?: "",
                description = mapper.description ?: "",
                slug = mapper.slug ?: "",
                body = mapper.body ?: "",
                author = mapper.author ?: "",
                active = mapper.active ?: "",
                sort = mapper.sort ?: "0",
                createdBy = mapper.createdBy ?: "",
                createdDate = mapper.createdDate ?: "",
                updatedBy = mapper.updatedBy  ?: "",
                updatedDate = mapper.updatedDate  ?: ""
            )

        }?: emptyList()
    }

    /**
     * category takes the response slug, not a category field. indexSort has no fallback and is
     * passed on as received. Null input gives an empty list.
     */
    fun toPostCategory(data: List<PostCategoryData>?): List<PostCategory> {
     return   data?.map {mapper ->
            PostCategory(
                id = mapper.id ?: "0",
                languageID= mapper.languageID ?: "0",
                category = mapper.slug ?: "",
                parentCategoryID = mapper.parentCategoryID ?: "0",
                indexSort = mapper.indexSort,
                categoryName = mapper.categoryName ?: "",
                description = mapper.description ?: "",
                createdDate = mapper.createdDate ?: "",
                updatedDate = mapper.updatedDate  ?: ""
            )

        }?: emptyList()
    }


}

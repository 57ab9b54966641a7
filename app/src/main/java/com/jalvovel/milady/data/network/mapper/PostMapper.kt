/*
 * Turns post and post category responses into domain models, replacing each missing field with "0"
 * for identifiers and sort, or with an empty string for text. toPostListData wraps the mapped
 * posts in a PostListData whose paging and filter values are set here rather than read from the
 * response, and it relies on toPosts for the list itself. toPost and toPosts apply identical field
 * rules, one to a single nullable post and one to a nullable list. The class keeps no state
 * between calls.
 */
package com.jalvovel.milady.data.network.mapper

import com.jalvovel.milady.data.network.response.PostCategoryData
import com.jalvovel.milady.data.network.response.PostData
import com.jalvovel.milady.data.network.response.PostResponseData
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.domain.feature.post.model.PostCategory
import com.jalvovel.milady.domain.feature.post.model.PostListData
import com.jalvovel.milady.helper.Constants.QUERY_PAGE_SIZE
import javax.inject.Inject

class PostMapper @Inject constructor(){

   /**
    * Only postList comes from the response. page 0, pageSize 20 and the empty filter strings are
    * fixed here. A null response gives an empty postList.
    */
   fun toPostListData(data : PostResponseData?) : PostListData =
        (PostListData(
            page = 0,
            pageSize = QUERY_PAGE_SIZE,
            language = "",
            category = "",
            q = "",
            postType = "",
            postList = toPosts(data?.postList)
        )
        )

     /**
      * Accepts null: a missing post yields a Post whose id, language_id, post_type_id,
      * post_category_id and sort are "0" and whose other fields are empty, so a change to any
      * default here has to be made in toPosts as well to keep both paths alike.
      */
     fun toPost(data : PostData?) : Post {
       return Post(
           id = data?.id ?: "0",
           language_id = data?.languageID ?: "0",
           post_type_id = data?.postTypeID ?: "0",
           post_category_id = data?.postCategoryID ?: "0",
           feature_img_url = data?.featureImgUrl ?: "",
           title = data?.title ?: "",
           description = data?.description ?: "",
           slug = data?.slug ?: "",
           body = data?.body ?: "",
           author = data?.author ?: "",
           active = data?.active ?: "",
           sort = data?.sort ?: "0",
           createdby = data?.createdBy ?: "",
           createddate = data?.createdDate ?: "",
           updatedby = data?.updatedBy  ?: "",
           updateddate = data?.updatedDate  ?: ""
       )
   }

    fun toPosts(data : List<PostData>?) : List<Post> {
      // A null list returns emptyList() through the elvis at the end, while an empty list maps to
      // an empty list; the elements themselves are non-null, so only their fields need fallbacks.
      return  data?.map {mapper ->
            Post(
                id = mapper.id ?: "0",
                language_id = mapper.languageID ?: "0",
                post_type_id = mapper.postTypeID ?: "0",
                post_category_id = mapper.postCategoryID ?: "0",
                feature_img_url = mapper.featureImgUrl ?: "",
                title = mapper.title ?: "",
                description = mapper.description ?: "",
                slug = mapper.slug ?: "",
                body = mapper.body ?: "",
                author = mapper.author ?: "",
                active = mapper.active ?: "",
                sort = mapper.sort ?: "0",
                createdby = mapper.createdBy ?: "",
                createddate = mapper.createdDate ?: "",
                updatedby = mapper.updatedBy  ?: "",
                updateddate = mapper.updatedDate  ?: ""
            )

        }?: emptyList()
    }

    /**
     * slug takes the response slug. indexSort has no fallback and is
     * passed on as received. Null input gives an empty list.
     */
    fun toPostCategory(data: List<PostCategoryData>?): List<PostCategory> {
     // Each category maps on its own; for example a category carrying only an id of "7" becomes
     // one with id "7", language_id and parent_category_id "0", and empty text fields.
     return   data?.map {mapper ->
            PostCategory(
                id = mapper.id ?: "0",
                language_id= mapper.languageID ?: "0",
                slug = mapper.slug ?: "",
                parent_category_id = mapper.parentCategoryID ?: "0",
                indexSort = mapper.indexSort,
                category_name = mapper.categoryName ?: "",
                description = mapper.description ?: "",
                createddate = mapper.createdDate ?: "",
                updateddate = mapper.updatedDate  ?: ""
            )

        }?: emptyList()
    }


}

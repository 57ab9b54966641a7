/*
 * Retrofit interface for the remote API: each suspend method is one HTTP call whose path comes
 * from a URL constant, with input sent as a request body, a path segment or a query parameter.
 * Every method returns retrofit2 Response around MiLadyResponse<T>, so a non-2xx reply arrives as
 * a Response with an error body for the caller to check, while connection failures throw from the
 * suspending call. Account flows come in pairs, one on a v1 path and an email variant on a v3
 * path: login, registration, OTP request and verification, set password, forgot password and
 * removal.
 */
package com.jalvovel.milady.data.network.api

import com.jalvovel.milady.data.network.helper.MiLadyResponse
import com.jalvovel.milady.data.network.request.CertificateRequest
import com.jalvovel.milady.data.network.request.CreateProviderProgressRequest
import com.jalvovel.milady.data.network.request.DeleteAccountRequest
import com.jalvovel.milady.data.network.request.DeleteEmailAccountRequest
import com.jalvovel.milady.data.network.request.FavoriteCreateRequest
import com.jalvovel.milady.data.network.request.FavoriteRemoveRequest
import com.jalvovel.milady.data.network.request.ForgotPasswordEmailRequest
import com.jalvovel.milady.data.network.request.ForgotPasswordRequest
import com.jalvovel.milady.data.network.request.LectureWithProgressRequest
import com.jalvovel.milady.data.network.request.LoginEmailRequest
import com.jalvovel.milady.data.network.request.LoginRequest
import com.jalvovel.milady.data.network.request.NotificationListRequest
import com.jalvovel.milady.data.network.request.OTPEmailRequest
import com.jalvovel.milady.data.network.request.OTPRequest
import com.jalvovel.milady.data.network.request.PostRequest
import com.jalvovel.milady.data.network.request.ProviderInfoRequest
import com.jalvovel.milady.data.network.request.ProviderProgressRequest
import com.jalvovel.milady.data.network.request.RegisterByEmailRequest
import com.jalvovel.milady.data.network.request.RegisterRequest
import com.jalvovel.milady.data.network.request.SavePostTestRequest
import com.jalvovel.milady.data.network.request.SavePreTestRequest
import com.jalvovel.milady.data.network.request.SetPasswordEmailRequest
import com.jalvovel.milady.data.network.request.SetPasswordRequest
import com.jalvovel.milady.data.network.request.UpdateUserProfileRequest
import com.jalvovel.milady.data.network.request.VerifyOTPEmailRequest
import com.jalvovel.milady.data.network.request.VerifyOTPRequest
import com.jalvovel.milady.data.network.response.ForgotPasswordOTPResponseData
import com.jalvovel.milady.data.network.response.LectureData
import com.jalvovel.milady.data.network.response.LessonData
import com.jalvovel.milady.data.network.response.MainTokenData
import com.jalvovel.milady.data.network.response.MediaData
import com.jalvovel.milady.data.network.response.NotificationData
import com.jalvovel.milady.data.network.response.OTPResponseData
import com.jalvovel.milady.data.network.response.PostCategoryData
import com.jalvovel.milady.data.network.response.PostData
import com.jalvovel.milady.data.network.response.PostResponseData
import com.jalvovel.milady.data.network.response.PostTestResponseData
import com.jalvovel.milady.data.network.response.ProviderData
import com.jalvovel.milady.data.network.response.ProviderProgressData
import com.jalvovel.milady.data.network.response.QuestionSetData
import com.jalvovel.milady.data.network.response.ReferenceDataLastUpdatedDateResponseData
import com.jalvovel.milady.data.network.response.ReferenceDataResponseData
import com.jalvovel.milady.data.network.response.ReferenceDataVersionResponseData
import com.jalvovel.milady.data.network.response.ResponseMessageData
import com.jalvovel.milady.data.network.response.SaveFavoriteResponseData
import com.jalvovel.milady.data.network.response.ServiceDirectoryResponseData
import com.jalvovel.milady.data.network.response.SetPasswordResponseData
import com.jalvovel.milady.data.network.response.UserData
import com.jalvovel.milady.data.network.response.VerifyOTPResponseData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MiLadyService {

    /**
     * PUT on /v1/user, the same path that getProfile reads with GET; the reply carries a message
     * payload rather than the updated user.
     */
    @PUT(URL.API_USER)
    suspend fun updateProfile(@Body request: UpdateUserProfileRequest):
            Response<MiLadyResponse<ResponseMessageData>>

    /**
     * Removal is a POST with a request body rather than a DELETE; the payload is only a Boolean
     * flag.
     */
    @POST(URL.API_REMOVE_USER)
    suspend fun removeProfile(@Body request: DeleteAccountRequest):
            Response<MiLadyResponse<Boolean>>

    @POST(URL.API_REMOVE_USER_BY_EMAIL)
    suspend fun removeProfileByEmail(@Body request: DeleteEmailAccountRequest):
            Response<MiLadyResponse<Boolean>>

    @GET(URL.API_DATA_LAST_UPDATED_DATE)
    suspend fun getReferenceDataLastUpdatedDate():
            Response<MiLadyResponse<ReferenceDataLastUpdatedDateResponseData>>

    @GET(URL.API_DATA_VERSION)
    suspend fun getReferenceDataVersion():
            Response<MiLadyResponse<ReferenceDataVersionResponseData>>

    @GET(URL.API_SERVICE_DIRECTORY)
    suspend fun getServiceDirectoryList():
            Response<MiLadyResponse<ServiceDirectoryResponseData>>

    @GET(URL.API_USER)
    suspend fun getProfile(): Response<MiLadyResponse<UserData>>

    /**
     * A read sent as POST, with the lookup input in the request body.
     */
    @POST(URL.API_POST_PROVIDER_INFO)
    suspend fun getProviderInfo(@Body request: ProviderInfoRequest):
            Response<MiLadyResponse<ProviderData>>

    /**
     * Shares /v1/provider/progress with getProviderProgress; the HTTP verb picks the action, PUT
     * creating one progress record and POST returning a list of them.
     */
    @PUT(URL.API_GET_PROVIDER_PROGRESS)
    suspend fun createProviderProgress(@Body request: CreateProviderProgressRequest):
            Response<MiLadyResponse<ProviderProgressData>>

    @POST(URL.API_GET_PROVIDER_PROGRESS)
    suspend fun getProviderProgress(@Body request: ProviderProgressRequest):
            Response<MiLadyResponse<List<ProviderProgressData>>>

    @POST(URL.API_LOGIN)
    suspend fun login(@Body request: LoginRequest): Response<MiLadyResponse<MainTokenData>>

    @POST(URL.API_EMAIL_LOGIN)
    suspend fun loginEmail(@Body request: LoginEmailRequest): Response<MiLadyResponse<MainTokenData>>

    @POST(URL.API_REGISTER)
    suspend fun register(@Body request: RegisterRequest): Response<MiLadyResponse<MainTokenData>>

    @POST(URL.API_REGISTER_BY_EMAIL)
    suspend fun registerByEmail(@Body request: RegisterByEmailRequest): Response<MiLadyResponse<MainTokenData>>


    /**
     * The userType value fills the last segment, so "provider" gives /v1/ref/provider; Retrofit
     * URL-encodes it, turning a space into %20.
     */
    @GET(URL.API_REF_DATA + "/{userType}")
    suspend fun getReferenceDataByUserType(@Path("userType") userType: String):
            Response<MiLadyResponse<ReferenceDataResponseData>>

    @POST(URL.API_REQUESTOTP)
    suspend fun requestOTP(@Body request: OTPRequest): Response<MiLadyResponse<OTPResponseData>>

    @POST(URL.API_REQUEST_EMAIL_OTP)
    suspend fun requestEmailOTP(@Body request: OTPEmailRequest): Response<MiLadyResponse<OTPResponseData>>

    @POST(URL.API_VERIFYOTP)
    suspend fun verifyOTP(@Body request: VerifyOTPRequest):
            Response<MiLadyResponse<VerifyOTPResponseData>>

    @POST(URL.API_VERIFY_EMAIL_OTP)
    suspend fun verifyEmailOTP(@Body request: VerifyOTPEmailRequest):
            Response<MiLadyResponse<VerifyOTPResponseData>>

    @POST(URL.API_SETPASSWORD)
    suspend fun setPassword(@Body request: SetPasswordRequest):
            Response<MiLadyResponse<SetPasswordResponseData>>

    @POST(URL.API_SET_PASSWORD_BY_EMAIL)
    suspend fun setPasswordByEmail(@Body request: SetPasswordEmailRequest):
            Response<MiLadyResponse<SetPasswordResponseData>>

    @POST(URL.API_FORGOTPASSWORD)
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest):
            Response<MiLadyResponse<ForgotPasswordOTPResponseData>>


    @POST(URL.API_FORGOT_PASSWORD_BY_EMAIL)
    suspend fun forgotPasswordByEmail(@Body request: ForgotPasswordEmailRequest):
            Response<MiLadyResponse<ForgotPasswordOTPResponseData>>

    /**
     * Posts to /v1/notifications/list with the filter in the body and gets the whole list back at
     * once.
     */
    @POST(URL.API_NOTIFICATION + "/list")
    suspend fun getNotificationListByUserType(@Body request: NotificationListRequest):
            Response<MiLadyResponse<List<NotificationData>>>

    /**
     * POST with no body; the id becomes the last segment, so "42" requests /v1/notifications/42.
     */
    @POST(URL.API_NOTIFICATION + "/{notificationId}")
    suspend fun getNotificationDetail(@Path("notificationId") notificationId: String):
            Response<MiLadyResponse<NotificationData>>

    /**
     * Sends its filter in the body to /v1/posts, while getAllPosts takes no input and calls
     * /v1/downloadposts; both answer with PostResponseData.
     */
    @POST(URL.API_POSTS)
    suspend fun getPosts(@Body request: PostRequest):
            Response<MiLadyResponse<PostResponseData>>

    @GET(URL.API_DOWNLOAD_POSTS)
    suspend fun getAllPosts():
            Response<MiLadyResponse<PostResponseData>>


    /**
     * The type value fills the last segment, as in /v1/media/audio; Retrofit throws
     * IllegalArgumentException for a null path value when the call is built, before anything is
     * sent, and getMedias calls the plain /v1/media path.
     */
    @GET(URL.API_POST_MEDIA + "/{type}")
    suspend fun getMedia(@Path("type") type: String?):
            Response<MiLadyResponse<List<MediaData>>>

    @GET(URL.API_POST_MEDIA)
    suspend fun getMedias(): Response<MiLadyResponse<List<MediaData>>>

    /**
     * The id travels as a query parameter after the trailing slash of the path, so id 12 requests
     * /v1/post/?id=12.
     */
    @GET(URL.API_POST_BY_ID)
    suspend fun getPostByID(
        @Query("id") id: Int
    ): Response<MiLadyResponse<PostData>>

    @GET(URL.API_POST_CATEGORIES)
    suspend fun getPostCategories():
            Response<MiLadyResponse<List<PostCategoryData>>>


    /**
     * Saving answers with SaveFavoriteResponseData while removal answers with just a Boolean flag.
     */
    @POST(URL.API_POST_SAVE_FAVORITE)
    suspend fun saveFavorite(@Body request: FavoriteCreateRequest):
            Response<MiLadyResponse<SaveFavoriteResponseData>>

    @POST(URL.API_POST_REMOVE_FAVORITE)
    suspend fun removeFavorite(@Body request: FavoriteRemoveRequest):
            Response<MiLadyResponse<Boolean>>

    /**
     * uid 7 requests /v1/favorite/7 and returns full post records rather than favorite links.
     */
    @GET(URL.API_POST_FAVORITE + "/{uid}")
    suspend fun getFavoritePosts(
        @Path("uid") uid: Int
    ): Response<MiLadyResponse<List<PostData>>>


    /**
     * setName is URL-encoded into the path, so "pre test" becomes /v1/questionset/pre%20test; the
     * reply is a single QuestionSetData.
     */
    @GET(URL.API_GET_QUESTION_SET + "/{setName}")
    suspend fun getQuestionSetByName(@Path("setName") setName: String):
            Response<MiLadyResponse<QuestionSetData>>

    /**
     * Takes one lesson id yet replies with a list of LessonData, the same shape
     * getLessonByLectureId returns.
     */
    @GET(URL.API_GET_LESSON + "/{lessonId}")
    suspend fun getLesson(@Path("lessonId") lessonId: Int):
            Response<MiLadyResponse<List<LessonData>>>

    /**
     * Reads lectures through the provider path /v1/provider/lectureprogress, with the request in
     * the body.
     */
    @POST(URL.API_POST_GET_LECTURE_WITH_PROGRESS)
    suspend fun getLectureWithProgress(@Body request: LectureWithProgressRequest):
            Response<MiLadyResponse<List<LectureData>>>

    /**
     * lectureId 3 requests /v1/lecture/3/lessons, built on the same base path as API_GET_LECTURE.
     */
    @GET(URL.API_GET_LECTURE_LESSON + "/{lectureId}/lessons")
    suspend fun getLessonByLectureId(@Path("lectureId") lectureId: Int):
            Response<MiLadyResponse<List<LessonData>>>

    /**
     * The two test uploads differ in reply: the pretest returns only a Boolean, the post-test a
     * PostTestResponseData.
     */
    @POST(URL.API_POST_PROVIDER_SAVE_PRETEST)
    suspend fun savePretest(@Body request: SavePreTestRequest):
            Response<MiLadyResponse<Boolean>>

    @POST(URL.API_POST_PROVIDER_SAVE_POSTTEST)
    suspend fun savePostTest(@Body request: SavePostTestRequest):
            Response<MiLadyResponse<PostTestResponseData>>

    /**
     * The certificate arrives as a single String in the data field.
     */
    @POST(URL.API_POST_PROVIDER_CERTIFICATE)
    suspend fun getCertificate(@Body request: CertificateRequest):
            Response<MiLadyResponse<String>>
}

/*
 * Holds the endpoint paths named in the Retrofit annotations of MiLadyService; each is a const val
 * built by compile-time string concatenation, which is what lets it appear inside annotation
 * arguments. Most paths start with VERSION and read /v1/..., while the email-based auth and
 * removal paths spell out a v3 prefix directly.
 */
package com.jalvovel.milady.data.network.api

object URL {
    private const val VERSION = "/v1"
    private const val AUTH_PATH = "/auth"
    private const val METHOD_LOGIN = "/login"

    const val API_DOWNLOAD_POSTS = VERSION+"/downloadposts"
    const val API_DATA_VERSION = VERSION+"/dataversion"
    const val API_DATA_LAST_UPDATED_DATE = VERSION+"/getdatalastupdateddate"
    /**
     * Ends in a slash; with the id query added by getPostByID it yields /v1/post/?id=12.
     */
    const val API_POST_BY_ID = VERSION+"/post/"
    const val API_USER = VERSION+"/user"
    const val API_REMOVE_USER = VERSION+"/user/remove"
    const val API_REMOVE_USER_BY_EMAIL = "/v3"+"/user/remove"
    const val API_POST_PROVIDER_INFO = VERSION+"/provider"
    /**
     * Concatenates to /v1/auth/login.
     */
    const val API_LOGIN = VERSION+AUTH_PATH+ METHOD_LOGIN
    const val API_EMAIL_LOGIN = "v3"+AUTH_PATH+ METHOD_LOGIN
    const val API_REGISTER = VERSION+AUTH_PATH+"/registration"
    const val API_REGISTER_BY_EMAIL = "v3"+AUTH_PATH+"/registration"
    const val API_CHECK_EMAIL = "/v3"+AUTH_PATH+"/checkemail"
    const val API_REF_DATA = VERSION+"/ref"
    const val API_SERVICE_DIRECTORY = VERSION+"/service-directory/list"
    const val API_REQUESTOTP = VERSION+AUTH_PATH+"/requestotp"
    const val API_REQUEST_EMAIL_OTP = "/v3"+AUTH_PATH+"/requestotp"
    const val API_VERIFYOTP = VERSION+AUTH_PATH+"/verifyotp"
    const val API_VERIFY_EMAIL_OTP = "/v3"+AUTH_PATH+"/verifyotp"
    const val API_SETPASSWORD = VERSION+AUTH_PATH+"/setpassword"
    const val API_SET_PASSWORD_BY_EMAIL = "/v3"+AUTH_PATH+"/setpassword"
    const val API_FORGOTPASSWORD = VERSION+AUTH_PATH+"/forgotpassword"
    const val API_FORGOT_PASSWORD_BY_EMAIL = "/v3"+AUTH_PATH+"/forgotpassword"
    const val API_NOTIFICATION = VERSION+"/notifications"
    const val API_POSTS = VERSION+"/posts"
    const val API_POST_MEDIA = VERSION+"/media"
    const val API_POST_SAVE_FAVORITE = VERSION+"/savefavoritePost"
    const val API_POST_REMOVE_FAVORITE = VERSION+"/removefavoritePost"
    const val API_POST_FAVORITE = VERSION+"/favorite"
    const val API_POST_CATEGORIES = VERSION+"/postcategory"
    const val API_GET_LECTURE = VERSION+"/lecture"
    const val API_GET_LESSON = VERSION+"/lesson"
    /**
     * Used both by the PUT that creates provider progress and by the POST that reads it.
     */
    const val API_GET_PROVIDER_PROGRESS = VERSION+"/provider/progress"
    /**
     * Same value as API_GET_LECTURE, /v1/lecture; the lessons of a lecture are reached by
     * appending /{lectureId}/lessons.
     */
    const val API_GET_LECTURE_LESSON = VERSION+"/lecture"
    const val API_GET_QUESTION_SET = VERSION+"/questionset"
    const val API_POST_PROVIDER_SAVE_PRETEST = VERSION+"/provider/savepretest"
    const val API_POST_PROVIDER_SAVE_POSTTEST = VERSION+"/provider/saveposttest"
    const val API_POST_PROVIDER_CERTIFICATE = VERSION+"/provider/certificate"
    const val API_POST_GET_LECTURE_WITH_PROGRESS = VERSION+"/provider/lectureprogress"
}

package com.jalvovel.milady.data.repository

import com.jalvovel.milady.AppTest
import com.jalvovel.milady.data.network.helper.HeaderInterceptor
import com.jalvovel.milady.data.network.mapper.AuthMapper
import com.jalvovel.milady.data.network.mapper.PostMapper
import com.jalvovel.milady.data.network.helper.MiLadyResponse
import com.jalvovel.milady.data.network.mapper.ReferenceDataMapper
import com.jalvovel.milady.data.network.mapper.ServiceDirectoryMapper
import com.jalvovel.milady.data.network.mapper.UserMapper
import com.jalvovel.milady.data.network.request.FavoriteCreateRequest
import com.jalvovel.milady.data.network.request.FavoriteRemoveRequest
import com.jalvovel.milady.data.network.request.OTPRequest
import com.jalvovel.milady.data.network.request.PostRequest
import com.jalvovel.milady.data.network.request.RegisterRequest
import com.jalvovel.milady.data.network.request.VerifyOTPRequest
import com.jalvovel.milady.di.AppModule
import com.jalvovel.milady.di.DataModule
import com.jalvovel.milady.di.NetworkModule
import com.jalvovel.milady.di.NetworkServiceModule
import com.jalvovel.milady.di.RoomModule
import com.jalvovel.milady.domain.feature.auth.model.MainToken
import com.jalvovel.milady.domain.feature.auth.model.OTPResponse
import com.jalvovel.milady.domain.feature.post.model.Post
import com.jalvovel.milady.feature.user.UserViewModel
import com.jalvovel.milady.helper.NetworkException
import com.jalvovel.milady.helper.Result
import com.jalvovel.milady.helper.handleMiLadyCall
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The app's repositories, built as DataModule builds them, against the stand-in server. */
class RepositoriesTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same storage object goes to HeaderInterceptor and to the repositories below, so the
     * client and the repositories work on one set of stored values.
     */
    private val storage = AppModule().providePreferenceStorage(app)
    private val retrofit = NetworkModule().run {
        providesRetrofit(providesOkHttpClient(HeaderInterceptor(storage), providesHttpLoggingInterceptor()))
    }
    private val api = NetworkServiceModule().provideMyApi(retrofit)
    private val db = RoomModule().provideDatabase(app)
    private val data = DataModule()
    private val auth = data.providesAuthRepository(api, AuthMapper(), storage, db.favoriteDao())

    /**
     * Returns the data of a Result.Success. An Error, or a Success holding null, throws an
     * AssertionError carrying the Result's text, so a failing call shows why. The result is typed
     * Any, so callers cast it to the model they expect.
     */
    private fun <T> Result<T>.data(): Any = (this as? Result.Success)?.data ?: throw AssertionError(this.toString())

    @Test
    fun registerAfterOtpThenLogIn() = runBlocking {
        val otp = auth.requestOTP(OTPRequest("09420000001", "", "android")).data() as OTPResponse
        val code = sentOtp("09420000001").second
        auth.verifyOTP(VerifyOTPRequest(otp.prefix, code, "09420000001", "", "android")).data()
        auth.register(RegisterRequest("Daw Aye", "09420000001", "", "F", "30", "pass123", "M", "Yangon", "MM", "N", "", "", "android", "")).data()

        val session = auth.login("09420000001", "pass123").data() as MainToken
        assertEquals("Daw Aye", session.user.name)
        assertTrue(!storage.token.isNullOrEmpty())

        // A wrong password comes back as Result.Error, not as a thrown exception; its exception
        // field is text holding the server's message.
        val refused = auth.login("09420000001", "wrong") as Result.Error
        assertTrue(refused.exception, refused.exception.contains("password is incorrect"))
    }

    @Test
    fun referenceDataFillsRoomAndAFavouriteIsSavedThenRemoved() = runBlocking {
        createAccount("09420000002", "pass123")
        val user = (auth.login("09420000002", "pass123").data() as MainToken).user.id.toInt()
        // Downloads the normal user's ("n") reference data into Room first. The post used is the
        // first one found under any stored category, and firstNotNullOf fails the test if no
        // category has one.
        data.providesReferenceDataRepository(api, db, storage, ReferenceDataMapper()).referenceData("n").data()
        val post = db.postCategoryDao().getPostCategories().firstNotNullOf { db.postDao().getPostByCategory(it.slug, "1", 1).firstOrNull() }

        val users = data.providesUserRepository(api, PostMapper(), UserMapper(), db.favoriteDao())
        users.saveFavorite(FavoriteCreateRequest(user, post.id.toInt())).data()
        // After the save the list holds just that post's id; after the removal it is an empty
        // list, not an error.
        assertEquals(listOf(post.id), (users.getFavorite(user).data() as List<*>).map { (it as Post).id })
        users.removeFavoritePostOnline(FavoriteRemoveRequest(user, post.id.toInt())).data()
        assertEquals(emptyList<Any>(), users.getFavorite(user).data())
    }

    @Test
    fun postsAreFetchedWithTheirFilterInTheBody() = runBlocking {
        // Calls the service interface directly, without a repository, so only the request's
        // serialization and the parsing of the page are tested.
        val page = api.getPosts(PostRequest("en", 1, "N", 20, "", "")).body()!!.data
        assertTrue(page.postList!!.isNotEmpty())
    }

    @Test
    fun aServerErrorKeepsItsMessageAndTitle() = runBlocking {
        val response = api.getQuestionSetByName("nosuch")
        // An unknown set name gives an error response; its body is converted with Retrofit's own
        // converter into the MiLadyResponse envelope to read errorMsg.
        val envelope = retrofit.responseBodyConverter<MiLadyResponse<Any>>(MiLadyResponse::class.java, arrayOf()).convert(response.errorBody()!!)!!
        assertEquals("No question set nosuch", envelope.errorMsg)

        // The inner runBlocking is needed because assertThrows takes a plain, non-suspending
        // lambda.
        val failure = assertThrows(NetworkException::class.java) { runBlocking { retrofit.handleMiLadyCall { api.getQuestionSetByName("nosuch") }.first() } }
        assertEquals("Error", failure.errorTitle)
    }

    @Test
    fun aNewServiceDirectoryVersionReplacesTheStoredRows() = runBlocking {
        data.providesReferenceDataRepository(api, db, storage, ReferenceDataMapper()).referenceData("n").data()
        // The version is changed after the reference data stored it. The equal counts then show
        // that the download replaced the directory rows instead of adding to them.
        storage.serviceDirectoryVersion += 1

        val list = data.provideServiceProviderRepository(api, db, storage, ServiceDirectoryMapper()).downloadServiceDirectory().data() as List<*>
        assertEquals(list.size, db.serviceDirectoryDao().getServiceDirectoryList().size)
    }

    /** UserViewModel: a favourites fetch fails (the server knows no such user yet), a retry loads them and shows no error. */
    @Test
    fun favouritesLoadedOnARetryShowNoEarlierError() {
        createAccount("09420000003", "pass123")
        // One past the logged-in user's id, which no account has yet, so the first fetch fails.
        // The test relies on the server giving ids in sequence, so the account created next takes
        // this id and the retry succeeds.
        val next = (runBlocking { auth.login("09420000003", "pass123") }.data() as MainToken).user.id.toInt() + 1
        val model = UserViewModel(data.providesUserRepository(api, PostMapper(), UserMapper(), db.favoriteDao()), storage)
        model.getFavoritePosts(next)
        settle { model.viewState.value.error }
        createAccount("09420000004", "pass123")
        model.getFavoritePosts(next)
        settle { model.viewState.value.postList != null }
        assertFalse(model.viewState.value.error)
    }
}

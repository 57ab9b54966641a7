/*
 * Unit-tests the authentication view models against a fake AuthRepository that returns whatever
 * Result the test last set and records each request it is given. Each step sets the answer first,
 * then calls a view model method. It then reads the view model's state as the first value of its
 * flow and checks that state together with the last recorded request. Robolectric supplies the
 * application needed to build PreferenceStorageImpl. Within one test, all view models share the
 * same repository, so a step's answer stays in place until it is reassigned.
 */
package com.jalvovel.milady.feature.authentication

import com.jalvovel.milady.data.network.request.ForgotPasswordEmailRequest
import com.jalvovel.milady.data.network.request.ForgotPasswordRequest
import com.jalvovel.milady.data.network.request.OTPEmailRequest
import com.jalvovel.milady.data.network.request.OTPRequest
import com.jalvovel.milady.data.network.request.RegisterByEmailRequest
import com.jalvovel.milady.data.network.request.RegisterRequest
import com.jalvovel.milady.data.network.request.SetPasswordEmailRequest
import com.jalvovel.milady.data.network.request.SetPasswordRequest
import com.jalvovel.milady.data.network.request.VerifyOTPEmailRequest
import com.jalvovel.milady.data.network.request.VerifyOTPRequest
import com.jalvovel.milady.data.preference.PreferenceStorageImpl
import com.jalvovel.milady.domain.feature.auth.model.ForgotPasswordOTPResponse
import com.jalvovel.milady.domain.feature.auth.model.MainToken
import com.jalvovel.milady.domain.feature.auth.model.OTPResponse
import com.jalvovel.milady.domain.feature.auth.model.SetPasswordResponse
import com.jalvovel.milady.domain.feature.auth.model.User
import com.jalvovel.milady.domain.feature.auth.model.VerifyOTPResponse
import com.jalvovel.milady.domain.feature.auth.repository.AuthRepository
import com.jalvovel.milady.feature.authentication.forgotpassword.ForgotPasswordViewModel
import com.jalvovel.milady.feature.authentication.register.RegisterViewModel
import com.jalvovel.milady.feature.authentication.resetpassword.ResetPasswordUIState
import com.jalvovel.milady.feature.authentication.resetpassword.ResetPasswordViewModel
import com.jalvovel.milady.feature.authentication.verification.UserVerificationScreen
import com.jalvovel.milady.feature.authentication.verification.UserVerificationViewModel
import com.jalvovel.milady.helper.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The view models' states after each answer, and the requests they build from what the screens give them. */
@RunWith(RobolectricTestRunner::class)
class ViewStateTest {

    /** Answers every call with [answer] and keeps the requests. */
    private class Repository : AuthRepository {
        /**
         * Every override returns the current value of this field, so changing it between calls
         * steers the next reply; until a test sets it, calls get Result.Loading.
         */
        var answer: Result<Any> = Result.Loading
        /**
         * Requests are appended in call order, and tests read sent.last() to check what the latest
         * view model call built; for the two login calls only the phone number or email is stored.
         */
        val sent = mutableListOf<Any>()

        /**
         * Generic types are erased at run time, so the cast to Result<T> is not checked and the
         * stored answer comes back as it is, whatever payload type the override declares.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> reply(request: Any): Result<T> = answer.also { sent += request } as Result<T>

        /**
         * Each override passes its request to reply and names only the payload type; none of them
         * inspects the request.
         */
        override suspend fun requestOTP(request: OTPRequest) = reply<OTPResponse>(request)
        override suspend fun requestEmailOTP(request: OTPEmailRequest) = reply<OTPResponse>(request)
        override suspend fun verifyOTP(request: VerifyOTPRequest) = reply<VerifyOTPResponse>(request)
        override suspend fun verifyEmailOTP(request: VerifyOTPEmailRequest) = reply<VerifyOTPResponse>(request)
        override suspend fun setPassword(request: SetPasswordRequest) = reply<SetPasswordResponse>(request)
        override suspend fun setPasswordByEmail(request: SetPasswordEmailRequest) = reply<SetPasswordResponse>(request)
        override suspend fun register(request: RegisterRequest) = reply<User>(request)
        override suspend fun registerByEmail(request: RegisterByEmailRequest) = reply<User>(request)
        /**
         * Only the phone number is recorded here and only the email in loginByEmail; the password
         * is not kept.
         */
        override suspend fun login(phoneNo: String, password: String) = reply<MainToken>(phoneNo)
        override suspend fun loginByEmail(email: String, password: String) = reply<MainToken>(email)
        override suspend fun forgotPasswordRequest(request: ForgotPasswordRequest) = reply<ForgotPasswordOTPResponse>(request)
        override suspend fun forgotPasswordEmailRequest(request: ForgotPasswordEmailRequest) = reply<ForgotPasswordOTPResponse>(request)
    }

    /**
     * JUnit 4 builds a new instance of the class for every test, so each test starts with its own
     * repository, answer Loading and no recorded requests.
     */
    private val repository = Repository()
    /**
     * Built on the Robolectric application; the view models that take preferences within a test
     * all get this same instance.
     */
    private val preferences = PreferenceStorageImpl(RuntimeEnvironment.getApplication())
    /**
     * Blocks the test thread until the flow emits a value and returns that first value, which the
     * assertions take as the state after the preceding call.
     */
    private fun <T> Flow<T>.now(): T = runBlocking { first() }

    @Test
    fun verificationStates() {
        // Example: a Success of OTPResponse("ABC", "sent") moves the screen to VALIDATE_OTP,
        // stores "ABC" as the prefix and clears loading.
        val vm = UserVerificationViewModel(repository, preferences)
        repository.answer = Result.Success<OTPResponse>(OTPResponse("ABC", "sent"))
        vm.requestOTP("09450000001")
        var state = vm.viewState.now()
        assertEquals(UserVerificationScreen.VALIDATE_OTP, state.currentScreen)
        assertEquals("ABC" to false, state.prefix to state.loading)

        // An Error answer keeps the screen on VALIDATE_OTP and sets error to true with the message
        // exactly as given, trailing newline included.
        repository.answer = Result.Error("OTP_INVALID", "The verification code is incorrect\n")
        vm.verifyOTP("ABC", "000000", "09450000001", "", "")
        state = vm.viewState.now()
        // The five verifyOTP arguments go into VerifyOTPRequest in the same order.
        assertEquals(VerifyOTPRequest("ABC", "000000", "09450000001", "", ""), repository.sent.last())
        assertEquals(UserVerificationScreen.VALIDATE_OTP, state.currentScreen)
        assertEquals(true to "The verification code is incorrect\n", state.error to state.errorMessage)

        repository.answer = Result.Success<VerifyOTPResponse>(VerifyOTPResponse("ABC", "verified"))
        vm.verifyOTP("ABC", "123456", "09450000001", "", "")
        assertEquals(UserVerificationScreen.VERIFICATION_SUCCESS, vm.viewState.now().currentScreen)

        // A second view model on the same repository; the Error answer set here is still in place
        // for both the email request and the email verification below.
        val byEmail = UserVerificationViewModel(repository, preferences)
        repository.answer = Result.Error("ACCOUNT_EXISTS", "taken\n")
        byEmail.requestEmailOTP("ma@mail.example")
        // A failed email OTP request leaves the screen on OTP_EMAIL_REQUEST.
        assertEquals(UserVerificationScreen.OTP_EMAIL_REQUEST, byEmail.viewState.now().currentScreen)
        byEmail.verifyEmailOTP("XYZ", "000000", "ma@mail.example", "", "")
        // The failed email verification, still answered with the same Error, leaves it on
        // VALIDATE_OTP_EMAIL.
        assertEquals(UserVerificationScreen.VALIDATE_OTP_EMAIL, byEmail.viewState.now().currentScreen)
    }

    @Test
    fun verificationWithoutAPrefixSendsTheRequestedOne() {
        val vm = UserVerificationViewModel(repository, preferences)
        repository.answer = Result.Success<OTPResponse>(OTPResponse("ABC", "sent"))
        vm.requestOTP("09450000001")
        repository.answer = Result.Success<VerifyOTPResponse>(VerifyOTPResponse("ABC", "verified"))
        // A null prefix is replaced by the one from the earlier requestOTP response, so the
        // request carries "ABC".
        vm.verifyOTP(null, "123456", "09450000001", "", "")
        assertEquals(VerifyOTPRequest("ABC", "123456", "09450000001", "", ""), repository.sent.last())

        repository.answer = Result.Success<OTPResponse>(OTPResponse("XYZ", "sent"))
        vm.requestEmailOTP("ma@mail.example")
        repository.answer = Result.Success<VerifyOTPResponse>(VerifyOTPResponse("XYZ", "verified"))
        // On the email path, the null prefix becomes "XYZ", taken from the latest requestEmailOTP
        // response.
        vm.verifyEmailOTP(null, "654321", "ma@mail.example", "", "")
        assertEquals(VerifyOTPEmailRequest("XYZ", "654321", "ma@mail.example", "", ""), repository.sent.last())
    }

    /** A screen still busy with one state gets the latest state once it is free, not an older one. */
    @Test
    fun aBusyCollectorGetsTheLatestState() = runBlocking {
        val vm = UserVerificationViewModel(repository, preferences)
        val screens = mutableListOf<UserVerificationScreen>()
        // The collector records a screen and then sleeps 200 ms. The state changes at about 50 and
        // 100 ms therefore arrive while it is still busy, and once it wakes, its next recorded
        // screen must be the newest one.
        val screen = launch { vm.viewState.collect { screens += it.currentScreen; delay(200) } }
        delay(50)
        repository.answer = Result.Success<OTPResponse>(OTPResponse("ABC", "sent"))
        vm.requestOTP("09450000001")
        delay(50)
        repository.answer = Result.Success<VerifyOTPResponse>(VerifyOTPResponse("ABC", "verified"))
        vm.verifyOTP("ABC", "123456", "09450000001", "", "")
        // 500 ms covers the first 200 ms sleep and the sleep after the next value, so the
        // collector has recorded what followed its first state.
        delay(500)
        // runBlocking waits for its child coroutines, so the endless collect must be cancelled for
        // the test to finish.
        screen.cancel()
        assertEquals(UserVerificationScreen.VERIFICATION_SUCCESS, screens.last())
    }

    @Test
    fun forgotPasswordVerificationIsPublished() {
        // The repository's Result, code and message included, is expected unchanged in
        // verifyOTPState.value.
        val vm = ForgotPasswordViewModel(repository)
        repository.answer = Result.Error("OTP_INVALID", "expired\n")
        vm.verifyOTP(VerifyOTPRequest("ABC", "000000", "09450000001", "", ""))
        assertEquals(Result.Error("OTP_INVALID", "expired\n"), vm.verifyOTPState.value)
    }

    @Test
    fun registerStates() {
        // gender, maritalStatus and userType are set as properties, not passed to register, yet
        // the request must still carry them.
        val vm = RegisterViewModel(repository, preferences)
        vm.gender = "m"
        vm.maritalStatus = "married"
        vm.userType = "P"
        repository.answer = Result.Error("NOT_VERIFIED", "verify first\n")
        // The assertion below ties the third argument to phone and the fifth to ninth to
        // stateRegion, countryCode, age, providerType and organization.
        vm.register("U Ba", "secret1", "09450000001", "", "yangon", "MM", "40", "nurse", "Clinic")
        var state = vm.viewState.now()
        // An Error answer leaves registerSuccess false and sets error with the server's message.
        assertEquals(Triple(false, true, "verify first\n"), Triple(state.registerSuccess, state.error, state.errorMessage))
        val request = repository.sent.last() as RegisterRequest
        assertEquals(listOf("m", "married", "P", "yangon", "MM", "40", "nurse", "Clinic", "09450000001"),
            with(request) { listOf(gender, maritalStatus, userType, stateRegion, countryCode, age, providerType, organization, phone) })

        repository.answer = Result.Success<User>("user")
        // After a Success answer, registerSuccess is true and loading false, and the fourth
        // argument becomes the request's email.
        vm.registerByEmail("U Ba", "secret1", "", "ba@mail.example", "", "TH", "40", "nurse", "Clinic")
        state = vm.viewState.now()
        assertTrue(state.registerSuccess)
        assertFalse(state.loading)
        assertEquals("ba@mail.example", (repository.sent.last() as RegisterByEmailRequest).email)
    }

    @Test
    fun resetPasswordStates() {
        // prefix, otpCode and phoneNo must be set on the view model beforehand; resetPassword
        // takes only the new password and builds SetPasswordRequest(phone, password, prefix,
        // code).
        val vm = ResetPasswordViewModel(repository).apply { prefix = "ABC"; otpCode = "123456"; phoneNo = "09450000001" }
        repository.answer = Result.Success<SetPasswordResponse>(SetPasswordResponse("done"))
        vm.resetPassword("newpass")
        // A Success maps to ResetPasswordUIState.Success carrying the response's text "done".
        assertEquals(ResetPasswordUIState.Success("done"), vm.viewState.now())
        assertEquals(SetPasswordRequest("09450000001", "newpass", "ABC", "123456"), repository.sent.last())

        val byEmail = ResetPasswordViewModel(repository).apply { prefix = "XYZ"; otpCode = "654321"; email = "ma@mail.example" }
        repository.answer = Result.Error("OTP_INVALID", "expired\n")
        byEmail.resetEmailPassword("newpass")
        // An Error maps to ResetPasswordUIState.Error with only the message; the code
        // "OTP_INVALID" is not part of the state.
        assertEquals(ResetPasswordUIState.Error("expired\n"), byEmail.viewState.now())
        assertEquals(SetPasswordEmailRequest("ma@mail.example", "newpass", "XYZ", "654321"), repository.sent.last())
    }
}

package com.jalvovel.milady.entry.initial

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.jalvovel.milady.R
import com.jalvovel.milady.common.validator.BackPressAwareComponent
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.databinding.ActivityInitialBinding
import com.jalvovel.milady.entry.main.MainActivity
import com.jalvovel.milady.feature.authentication.AuthEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the sign-in graph (splash, onboarding, login, register, forgot/reset password) and moves
 * between its screens when they report an authentication step.
 */
@AndroidEntryPoint
class InitialActivity : Hilt_InitialActivity(), AuthEventListener {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    private lateinit var binding: ActivityInitialBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInitialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_initial) as NavHostFragment).navController
    }

    /**
     * A screen that implements BackPressAwareComponent decides first; it returns true when it has
     * handled Back itself.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_initial)
        val current = navHost?.childFragmentManager?.primaryNavigationFragment
        if (current is BackPressAwareComponent && current.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onForgotPasswordRequested(prefix: String, phoneNo: String) {
        navController.navigate(R.id.otpFragment, bundleOf("prefix" to prefix, "phone_no" to phoneNo))
    }

    override fun onForgotPasswordEmailRequested(prefix: String, email: String) {
        navController.navigate(R.id.otpFragment, bundleOf("prefix" to prefix, "email" to email))
    }

    override fun goToResetPassword(prefix: String, phoneNo: String, otpCode: String) {
        navController.navigate(
            R.id.resetPasswordFragment,
            bundleOf("prefix" to prefix, "phone_no" to phoneNo, "otp_code" to otpCode)
        )
    }

    override fun goToResetPasswordEmail(prefix: String, email: String, otpCode: String) {
        navController.navigate(
            R.id.resetPasswordFragment,
            bundleOf("prefix" to prefix, "email" to email, "otp_code" to otpCode)
        )
    }

    /**
     * Signed in: the main app starts and this activity leaves the back stack.
     */
    override fun onAuthenticationDone() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun showWalkThrough() {
        navController.navigate(R.id.onBoardingFragment, null, popSplash())
    }

    override fun requiredAuthentication() {
        navController.navigate(R.id.loginFragment, null, popSplash())
    }

    /**
     * The splash only decides where to go, so it is taken off the back stack; Back from the first
     * real screen then leaves the app.
     */
    private fun popSplash(): NavOptions =
        NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, true).build()
}

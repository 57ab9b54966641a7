package com.jalvovel.milady.feature.splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jalvovel.milady.data.preference.PreferenceStorage
import com.jalvovel.milady.feature.authentication.AuthEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Start of the sign-in graph. It shows nothing of its own; it only decides where the user goes:
 * a stored login opens the app, an unseen walkthrough opens onboarding, anything else the login.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    private lateinit var authEventListener: AuthEventListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity (InitialActivity) carries out the navigation.
        if (context is AuthEventListener) {
            authEventListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An empty view: the decision below runs as soon as it exists.
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when {
            preferenceStorage.mainToken != null -> authEventListener.onAuthenticationDone()
            // The flag is saved once onboarding has been finished, so only the first start shows
            // the walkthrough.
            !preferenceStorage.skipWalkThrough() -> authEventListener.showWalkThrough()
            else -> authEventListener.requiredAuthentication()
        }
    }
}

package com.jalvovel.milady

import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

/**
 * The application: Hilt's singleton component lives in Hilt_MiLadyApp. Firebase is started here
 * so FirebaseMessaging.getInstance() works, and Timber gets its log tree once per process.
 */
@HiltAndroidApp
class MiLadyApp : Hilt_MiLadyApp() {

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        FirebaseApp.initializeApp(this)
    }
}

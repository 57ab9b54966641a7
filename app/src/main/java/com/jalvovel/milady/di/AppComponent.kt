/*
 * Root Dagger component for the application, built from the five listed modules at singleton
 * scope; its builder takes the Application as a bound instance, and inject fills the fields of
 * MiLadyApp.
 */
package com.jalvovel.milady.di

import android.app.Application

import com.jalvovel.milady.MiLadyApp

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Component(
    modules = [
        AppModule::class,
        DataModule::class,
        NetworkModule::class,
        NetworkServiceModule::class,
        RoomModule::class
    ]
)
@Singleton
interface AppComponent {

    @Component.Builder
    interface Builder {
        /**
         * Binding the Application here makes it injectable, which RoomModule needs in order to
         * open the database.
         */
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }

    fun inject(miladyApp: MiLadyApp)

}

/*
 * Builds the app's single AppComponent when the Application is created and exposes it through a
 * static accessor. Activities and services call inject on it to receive their dependencies. The
 * component hands the application to ThemePreferencesProvider wrapped in a Provider.
 */
package com.miredor.startrails

import android.app.Application
import app.util.ThemePreferencesProvider
import com.miredor.startrails.service.ForegroundService
import com.miredor.startrails.ui.main.MainActivity
import javax.inject.Provider

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        component = AppComponent(this)
    }

    companion object {
        /**
         * Because this is lateinit, calling appComponent() before onCreate has run throws.
         */
        private lateinit var component: AppComponent

        fun appComponent(): AppComponent = component
    }
}

/**
 * The app's component, in the plain form of the one Dagger generates: it injects ForegroundService's
 * ThemePreferences through ThemePreferencesProvider. MainActivity has nothing to inject.
 */
class AppComponent(application: Application) {
    private val themePreferencesProvider = ThemePreferencesProvider.create(Provider { application })

    fun inject(activity: MainActivity) = Unit

    fun inject(service: ForegroundService) {
        service.themePreferences = themePreferencesProvider.get()
    }
}

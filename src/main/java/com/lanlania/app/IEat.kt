package com.lanlania.app

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The application. Its instance and the analytics client are set in onCreate, before any screen,
 * preference or toast is used.
 */
class IEat : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    companion object {
        lateinit var instance: IEat
        lateinit var firebaseAnalytics: FirebaseAnalytics

        fun applicationContext(): Context = instance.applicationContext
    }
}

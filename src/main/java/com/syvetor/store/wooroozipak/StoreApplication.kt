/*
 * StoreApplication builds the state that lasts for the whole process at startup. It reads the
 * settings into AppContainer, then attaches a UserSession. It also publishes itself through
 * instance for code that has no Context. The Volley queue is created on first use and shared by
 * every request.
 */
package com.syvetor.store.wooroozipak

import android.app.Application
import com.android.volley.toolbox.Volley
import com.fasterxml.jackson.databind.ObjectMapper

class StoreApplication : Application() {

    lateinit var appContainer: AppContainer

    val requestQueue by lazy { Volley.newRequestQueue(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContainer = ObjectMapper().readValue(resources.openRawResource(R.raw.settings), AppContainer::class.java)
        // This must come after readValue, because readValue creates the container that receives
        // the session.
        appContainer.userSession = UserSession(this)
    }

    companion object {
        lateinit var instance: StoreApplication
    }
}

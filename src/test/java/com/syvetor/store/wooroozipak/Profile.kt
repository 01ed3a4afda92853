/*
 * These helpers are shared by the Robolectric tests. app is the test's StoreApplication, whose
 * onCreate has already loaded the settings, and Robolectric gives each test a fresh one, so
 * configuration and preference changes end with the test. configure, login and storedCustomer edit
 * the same state the app reads. The two open functions run PageProfileActivity through create,
 * start and resume.
 */
package com.syvetor.store.wooroozipak

import android.content.Context
import android.os.Looper
import com.android.volley.RequestQueue
import com.fasterxml.jackson.databind.ObjectMapper
import com.syvetor.store.wooroozipak.activity.PageProfileActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app get() = RuntimeEnvironment.getApplication() as StoreApplication

/** Changes the app's configuration with JSON in the settings file's format. */
fun configure(json: String) {
    // Keys in the JSON overwrite the container's fields, and keys it leaves out keep their values.
    // A nested object such as shopOptions is replaced, not merged. A key AppContainer does not
    // know makes the read fail.
    ObjectMapper().readerForUpdating(app.appContainer).readValue<AppContainer>(json)
}

fun login(customer: String) = app.appContainer.userSession.setCustomerJson(JSONObject(customer))

/**
 * The name must match the one UserSession uses, or the tests would read a different file.
 */
val preferences get() = app.getSharedPreferences("user_session", Context.MODE_PRIVATE)

fun storedCustomer() = preferences.getString("customer", null)

fun openProfile(): PageProfileActivity = Robolectric.buildActivity(PageProfileActivity::class.java).setup().get()

/** Opens the profile page, then runs the main looper until a request finishes or 5 s pass. */
fun openProfileAndWait(): PageProfileActivity {
    var finished = false
    // The listener is registered before the activity opens, so a request queued while it is
    // created is seen. Volley reports a finished request on success and on error alike.
    app.requestQueue.addRequestFinishedListener(RequestQueue.RequestFinishedListener<Any> { finished = true })
    val activity = openProfile()
    // At most 100 rounds of about 50 ms each, which makes 5 s. When no request is made, all 100
    // rounds run.
    repeat(100) {
        if (!finished) {
            // Volley posts its response to the main looper, and Robolectric runs the queued tasks
            // only when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
    return activity
}

/*
 * UserSession treats a stored customer JSON string as the sign of a login and reads the id from
 * it.
 */
package com.syvetor.store.wooroozipak

import android.content.Context
import org.json.JSONObject

/** The logged-in customer, kept as JSON in SharedPreferences; logged in while one is stored. */
class UserSession(context: Context) {

    private val preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)

    /**
     * This throws a NullPointerException when no customer is stored, so check userIsLoggedIn
     * first.
     */
    val userId get() = JSONObject(preferences.getString("customer", null)!!).getInt("id")

    fun userIsLoggedIn() = preferences.contains("customer")

    /**
     * apply updates the in-memory preferences at once and writes to disk later.
     */
    fun setCustomerJson(customer: JSONObject) = preferences.edit().putString("customer", customer.toString()).apply()
}

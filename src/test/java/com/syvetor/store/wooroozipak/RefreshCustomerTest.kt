/*
 * RefreshCustomerTest checks how opening the profile page refreshes the stored customer from a
 * local ShopServer. Before each test, customer 7 is stored with an old email. Each test then
 * points syvetorApiUrl at the server and opens the page.
 */
package com.syvetor.store.wooroozipak

import android.net.ConnectivityManager
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ShopServer

@RunWith(RobolectricTestRunner::class)
class RefreshCustomerTest {

    private val stored = """{"id":7,"email":"old@example.com"}"""

    @Before
    fun logIn() = login(stored)

    @Test
    fun profilePageRefreshesTheStoredCustomer() {
        // The server wraps this object as {"customer":...}. The avatar key is not a Customer
        // property.
        ShopServer(mapOf(7 to """{"id":7,"email":"ada@example.com","last_name":"Lovelace","avatar":"a.png"}""")).use {
            configure("""{"syvetorApiUrl":"${it.url}"}""")
            openProfileAndWait()
        }
        val customer = JSONObject(storedCustomer()!!)
        // The stored JSON uses the snake-case key last_name and no longer has avatar. That matches
        // writing the customer back through Customer's naming and ignoreUnknown rules.
        assertEquals("Lovelace", customer.getString("last_name"))
        assertFalse(customer.has("avatar"))
        assertEquals("ada@example.com", app.appContainer.customer.email)
        // userId still reads the id from the refreshed JSON.
        assertEquals(7, app.appContainer.userSession.userId)
    }

    @Test
    fun storedCustomerStaysWhenNoRefreshHappens() {
        // The server holds only id 8, and for it the reply is {"customer":null}.
        ShopServer(mapOf(8 to "null")).use { server ->
            configure("""{"syvetorApiUrl":"${server.url}"}""")
            openProfileAndWait()
            // Id 7 gets a 404, which counts as the one request.
            assertEquals(1, server.requests)

            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val network = connectivity.activeNetworkInfo
            // With no active network, ConnectionDetector returns false and getRequest calls
            // onOffline without queueing anything.
            shadowOf(connectivity).setActiveNetworkInfo(null)
            openProfile()
            shadowOf(connectivity).setActiveNetworkInfo(network)
            // Neither the 404 nor the offline open changed the stored string.
            assertEquals(stored, storedCustomer())

            login("""{"id":8}""")
            openProfileAndWait()
            // A null customer in the reply leaves the stored login unchanged.
            assertEquals("""{"id":8}""", storedCustomer())

            // commit clears the preferences synchronously, so the next open sees no login.
            preferences.edit().clear().commit()
            openProfileAndWait()
            // The count stays at 2, because a logged-out open sends no request, so
            // openProfileAndWait waits its full 5 s.
            assertEquals(2, server.requests)
        }
        // No refresh succeeded, so the container's customer was never set.
        assertNull(app.appContainer.customer)
    }
}

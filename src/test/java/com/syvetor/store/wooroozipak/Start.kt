/*
 * Start is a runnable walkthrough with no assertions. The server holds customer 1 with a new email
 * and a first name, and the login stores an older copy. The test opens the profile page and waits,
 * then prints each menu row's type and title, with a blank for untitled rows, and finally the
 * stored customer JSON.
 */
package com.syvetor.store.wooroozipak

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ShopServer

/** The app's start (see README): the profile page of a logged-in customer, refreshed from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        ShopServer(mapOf(1 to """{"id":1,"email":"ada@example.com","first_name":"Ada"}""")).use { server ->
            configure("""{"syvetorApiUrl":"${server.url}"}""")
            login("""{"id":1,"email":"ada@old.example.com"}""")
            openProfileAndWait().mDrawerMenuItems.forEach { println("${it.type} ${it.title ?: ""}") }
        }
        println("Stored customer: " + storedCustomer())
    }
}

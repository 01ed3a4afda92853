/*
 * PageProfileActivityTest covers the profile page's drawer list under Robolectric. It checks which
 * rows mDrawerMenuItems holds for a given configuration and login state, that the list draws one
 * row per item, and how a tap changes the icons. The helpers render a single row through the
 * adapter and read the resource id its left drawable was loaded from.
 */
package com.syvetor.store.wooroozipak

import android.widget.ListView
import android.widget.TextView
import com.syvetor.store.wooroozipak.activity.PageProfileActivity
import com.syvetor.store.wooroozipak.model.DrawerMenuItem.Type.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PageProfileActivityTest {

    private fun list(activity: PageProfileActivity) = activity.findViewById<ListView>(R.id.mDrawerRightLayout)

    /**
     * Passing a null convertView makes the adapter build a new row, so the row reflects the
     * adapter's current selection.
     */
    private fun row(list: ListView, position: Int) = list.adapter.getView(position, null, list) as TextView

    /**
     * Index 0 is the left drawable. Robolectric's shadow reports the resource id it was created
     * from.
     */
    private fun icon(row: TextView) = shadowOf(row.compoundDrawables[0]).createdFromResId

    @Test
    fun profilePageShowsARowPerMenuItem() {
        val activity = openProfile()
        val list = list(activity)
        assertEquals(activity.mDrawerMenuItems.size, list.adapter.count)
        assertEquals("Home", row(list, 0).text.toString())
        assertEquals(R.drawable.ic_home_gray, icon(row(list, 0)))
        // The divider branch sets neither text nor drawables, hence the empty text and the null
        // drawable.
        val divider = row(list, activity.mDrawerMenuItems.indexOfFirst { it.type == DIVIDER })
        assertEquals("", divider.text.toString())
        assertNull(divider.compoundDrawables[0])
    }

    @Test
    fun menuOfAFullShopForALoggedInUser() {
        // With the shipped settings and a logged-in customer, the test expects 17 rows in four
        // groups separated by three dividers, ending with EDIT_PROFILE and LOGOUT.
        login("""{"id":7}""")
        val items = openProfile().mDrawerMenuItems
        assertEquals(listOf(HOME, CATEGORIES, FAVORITES, BLOG, DIVIDER, ORDERS_HISTORY, NOTIFICATION_LOG, LOTTERY,
            CHANGE_LANGUAGE, SHARE_APP, WALLET_LOG, DIVIDER, STATIC_PAGE, STATIC_PAGE, DIVIDER, EDIT_PROFILE, LOGOUT),
            items.map { it.type })
        // Indices 3, 7, 9 and 12 are the BLOG, LOTTERY and SHARE_APP rows and the first
        // STATIC_PAGE row.
        assertEquals(listOf("Journal", "Lotteries", "Invite friends", "About us"),
            listOf(items[3], items[7], items[9], items[12]).map { it.title })
    }

    @Test
    fun menuFollowsTheShopOptions() {
        // readerForUpdating changes only the top-level keys given, but it replaces the nested
        // shopOptions object whole. That leaves blogTitle null and both visibility flags false. No
        // one is logged in here.
        configure("""{"catalogMode":true,"shopOptions":{"lotteryTitle":"Weekly draw","languagesList":["en"],
            "introduceToFriends":{"status":"disabled"}}}""")
        val items = openProfile().mDrawerMenuItems
        assertEquals(listOf(HOME, BLOG, DIVIDER, NOTIFICATION_LOG, LOTTERY, WALLET_LOG, DIVIDER, STATIC_PAGE,
            STATIC_PAGE), items.map { it.type })
        // With blogTitle null, the test expects the BLOG row to be titled Blog, while lotteryTitle
        // names the LOTTERY row.
        assertEquals(listOf("Blog", "Weekly draw"), listOf(items[1], items[4]).map { it.title })

        // catalogMode and the shopOptions from the first configure call still apply. With nothing
        // after BLOG, the test expects no divider to follow it.
        configure("""{"hasNotificationsLog":false,"hasLotteryPlugin":false,"hasWalletPlugin":false,"staticPagesInMenu":[]}""")
        assertEquals(listOf(HOME, BLOG), openProfile().mDrawerMenuItems.map { it.type })
    }

    @Test
    fun clickedRowShowsItsSelectedIcon() {
        val activity = openProfile()
        val list = list(activity)
        // The tap goes through the list's item click listener, which the test expects to highlight
        // row 1 in the adapter.
        list.performItemClick(null, 1, 1)
        assertEquals(R.drawable.ic_dashboard_main_color, icon(row(list, 1)))
        assertEquals(R.drawable.ic_home_gray, icon(row(list, 0)))
        // ListView.setSelection moves the list's own selection and never calls the adapter's
        // setSelection. The test expects activeDrawerPosition to report 3.
        list.setSelection(3)
        assertEquals(3, activity.activeDrawerPosition)
    }
}

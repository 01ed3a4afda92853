/*
 * Builds the side navigation list for the profile screen and, for a logged-in user who is online,
 * refreshes the stored customer record from the server. onCreate sets the layout, starts an
 * asynchronous GET whose response updates both mUserSession and mAppContainer.customer, then
 * builds the menu in a fixed order: primary entries, an optional group placed behind a divider
 * only if it has items, static pages behind their own divider, and finally profile and logout
 * entries. The finished list is bound to a LeftNavAdapter and passed to setupLeftNavDrawer.
 * getActiveDrawerPosition reads the same ListView, so it works only after setContentView has run.
 */
package com.syvetor.store.wooroozipak.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ListView
import com.android.volley.VolleyError
import com.syvetor.store.wooroozipak.R
import com.syvetor.store.wooroozipak.UserSession
import com.syvetor.store.wooroozipak.adapter.ProductAdapterInterface
import com.syvetor.store.wooroozipak.interfaces.NetworkListeners
import com.syvetor.store.wooroozipak.model.Customer
import com.syvetor.store.wooroozipak.model.DrawerMenuItem
import com.syvetor.store.wooroozipak.ui.LeftNavAdapter
import com.syvetor.store.wooroozipak.utils.ConnectionDetector
import com.syvetor.store.wooroozipak.utils.HttpUrlBuilder
import com.syvetor.store.wooroozipak.utils.NetworkRequests
import org.json.JSONObject

class PageProfileActivity : DrawerActivity() {


    /**
     * Taken from mAppContainer at the start of onCreate, so it must not be read before then.
     */
    lateinit var mUserSession: UserSession


    override fun getAdapterList(): List<ProductAdapterInterface> {
        TODO("Not yet implemented")
    }

    override fun getLoadingView(): View {
        TODO("Not yet implemented")
    }

    var mLeftNavAdapter: LeftNavAdapter? = null
    /**
     * Final, ordered list of menu rows given to LeftNavAdapter; each divider is a row of its own
     * and counts toward row positions.
     */
    lateinit var mDrawerMenuItems: ArrayList<DrawerMenuItem>
    /**
     * Collects the optional account and plugin entries so that a divider is added only when at
     * least one of them exists.
     */
    lateinit var  mDrawerMenuItems_temporary: ArrayList<DrawerMenuItem>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_profile)

        //user session
        mUserSession = mAppContainer.userSession


        //update user information
        if(mUserSession != null && mUserSession.userIsLoggedIn()) {
            //Send a request to load new information about user
            if (ConnectionDetector.isConnected(this@PageProfileActivity)) {
                /**
                 *
                 * send request to update customer information
                 *
                 *
                 */
                val customerBuilder = HttpUrlBuilder.getSyvetorUrlBuilder()
                    .appendPath("customers")
                    .appendPath(mUserSession.userId.toString())
                    .appendQueryParameter("locale", mDefaultLang)
                // With userId 42 the path ends in customers/42, and the current mDefaultLang is
                // sent as the locale query parameter.
                val customerUrl = customerBuilder.build().toString()

                // The request runs asynchronously, so the menu below is built before any response
                // arrives and does not depend on it.
                NetworkRequests.getRequest(mActivity, customerUrl, true, object : NetworkListeners {
                    override fun onResponse(response: String, tag: String) {
                        try {
                            // The text is cut to run from the first "{" to the last "}", which
                            // drops anything around the JSON object; with no brace, substring
                            // throws and the catch below logs it.
                            val indexStart = response.indexOf("{")
                            val indexLast = response.lastIndexOf("}")
                            val json = response.substring(indexStart, indexLast+1)
                            val jsonObject = JSONObject(json)
                            val jsonCustomer = jsonObject.getJSONObject("customer")

                            // The "customer" object is mapped to Customer and written back out, so
                            // the JSON stored in the session takes the shape mObjectMapper gives
                            // Customer rather than the raw server text.
                            val customer = mObjectMapper.readValue<Customer>(jsonCustomer.toString(), Customer::class.java)
                            val jsonCustomerUpdated = mObjectMapper.writeValueAsString(customer)
                            mUserSession.setCustomerJson(JSONObject(jsonCustomerUpdated))
                            mAppContainer.customer = customer

                        } catch (e: Exception) {
                            Log.d("Customer", e.toString(), e)

                        }

                    }

                    // On an error or offline result nothing is stored, so the session keeps its
                    // previous customer data.
                    override fun onError(error: VolleyError, tag: String) {
                    }

                    override fun onOffline(tag: String) {
                    }
                }, "DrawerActivity.TAG")
            }
        }


        mDrawerMenuItems = ArrayList()
        mDrawerMenuItems_temporary = ArrayList()

        // Home is added unconditionally and is always row 0.
        mDrawerMenuItems.add(DrawerMenuItem(DrawerMenuItem.Type.HOME, getString(R.string.home),
            R.drawable.ic_home_gray, R.drawable.ic_home_main_color
        ))
        //categories
        if(mShopOptionsV2 != null) {
            if(mShopOptionsV2.isSyvetorCategoryIsVisible) {
                mDrawerMenuItems.add(DrawerMenuItem(DrawerMenuItem.Type.CATEGORIES,
                        getString(R.string.categories),
                        R.drawable.ic_dashboard_gray,
                        R.drawable.ic_dashboard_main_color
                    )
                )
            }
        }

        // The safe call makes a null mShopOptionsV2 count as hidden.
        if(mShopOptionsV2?.isSyvetorFavoritesIsVisible() == true) {
            mDrawerMenuItems.add(DrawerMenuItem(DrawerMenuItem.Type.FAVORITES,
                    getString(R.string.favorites),
                    R.drawable.ic_favorite_gray,
                    R.drawable.ic_favorite_main_color
                )
            )
        }

        if (mAppContainer.isHasBlogPlugin()) {
            // The shop's blog title is used if present; otherwise the localized default is used.
            var blogTitle = mAppContainer.shopOptions.getBlogTitle()
            if (blogTitle == null) {
                blogTitle = getString(R.string.blog)
            }
            mDrawerMenuItems.add(DrawerMenuItem(DrawerMenuItem.Type.BLOG, blogTitle,
                    R.drawable.ic_rss_feed_gray, R.drawable.ic_rss_feed_main_color
            ))
        }


        // Order history is offered only when the app is not in catalog mode.
        if (mAppContainer != null && !mAppContainer.appIsInCatalogMode()) {
            mDrawerMenuItems_temporary.add(DrawerMenuItem(DrawerMenuItem.Type.ORDERS_HISTORY,
                    getString(R.string.order_history),
                    R.drawable.ic_receipt_gray,
                    R.drawable.ic_receipt_main_color
                )
            )


        }

        if (mAppContainer != null && mAppContainer.isHasNotificationsLog) {
            mDrawerMenuItems_temporary.add(DrawerMenuItem(DrawerMenuItem.Type.NOTIFICATION_LOG,
                    getString(R.string.messages),
                    R.drawable.ic_notifications_gray,
                    R.drawable.ic_notifications_main_color
                )
            )
        }
        if (mAppContainer != null && mAppContainer.isHasLotteryPlugin) {
            var title = getString(R.string.lotteries)
            // The !! means mShopOptionsV2 must be non-null whenever the lottery plugin is on, or
            // this throws; a missing lotteryTitle falls back to the localized string.
            if (mShopOptionsV2!!.lotteryTitle != null) {
                title = mShopOptionsV2!!.lotteryTitle
            }

            mDrawerMenuItems_temporary.add(DrawerMenuItem(DrawerMenuItem.Type.LOTTERY, title,
                    R.drawable.ic_casino_gray, R.drawable.ic_casino_main_color
            ))
        }

        if (mAppContainer != null &&
            mAppContainer.isHasMultiLanguagePlugin && mShopOptionsV2 != null) {
            if (mShopOptionsV2.languagesList != null) {
                // The language switch appears only when more than one language is configured; with
                // one language there is nothing to switch to.
                if (mShopOptionsV2.languagesList != null && mShopOptionsV2.languagesList.size > 1) {

                    mDrawerMenuItems_temporary.add(DrawerMenuItem(DrawerMenuItem.Type.CHANGE_LANGUAGE,
                            getString(R.string.change_language),
                            R.drawable.ic_language_gray, R.drawable.ic_language_main_color
                        )
                    )

                }
            }
        }

        if (mShopOptionsV2 != null && mAppContainer != null && mAppContainer.isHasIntroduceToFriendsPlugin) {
            if (mShopOptionsV2.introduceToFriends != null) {
                val introduceToFriends = mShopOptionsV2.introduceToFriends
                // Only the exact status string "enable" shows the share entry, and its label comes
                // from the plugin's sidebar title.
                if (introduceToFriends.status == "enable") {


                    mDrawerMenuItems_temporary.add(DrawerMenuItem(DrawerMenuItem.Type.SHARE_APP, introduceToFriends.getSidebarTitle(),
                            R.drawable.ic_share_gray, R.drawable.ic_share_main_color
                        )
                    )
                }
            }
        }


        if (mAppContainer != null && mAppContainer.isHasWalletPlugin) {
            mDrawerMenuItems_temporary.add(DrawerMenuItem(DrawerMenuItem.Type.WALLET_LOG,
                    getString(R.string.wallet_log_history),
                    R.drawable.ic_wallet_gray,
                    R.drawable.ic_wallet_white
                )
            )
        }

        // With plugin entries present, the rows run Home, optional entries, DIVIDER, then the
        // collected entries in the order they were added above.
        if (!mDrawerMenuItems_temporary.isEmpty()) {
            mDrawerMenuItems.add(DrawerMenuItem(DrawerMenuItem.Type.DIVIDER, null, null, null))
            mDrawerMenuItems.addAll(mDrawerMenuItems_temporary)
        }


        //add static pages
        if(mAppContainer != null) {
            // Static pages are added after their own divider and in the order mAppContainer holds
            // them.
            if(!mAppContainer.staticPagesInMenu.isEmpty()) {
                mDrawerMenuItems.add(DrawerMenuItem(DrawerMenuItem.Type.DIVIDER, null, null, null))
                mDrawerMenuItems.addAll(mAppContainer.staticPagesInMenu)
            }
        }


        // Edit profile and logout always come last, behind a divider, and only for a logged-in
        // user.
        if (mAppContainer != null && mUserSession != null && mUserSession.userIsLoggedIn()) {
            mDrawerMenuItems.add(DrawerMenuItem(DrawerMenuItem.Type.DIVIDER, null, null, null))
            mDrawerMenuItems.add(DrawerMenuItem(DrawerMenuItem.Type.EDIT_PROFILE, getString(R.string.edit_profile),
                    R.drawable.ic_person_gray, R.drawable.ic_person_main_color))

            mDrawerMenuItems.add(DrawerMenuItem(DrawerMenuItem.Type.LOGOUT,
                    getString(R.string.logout),
                    R.drawable.ic_exit_to_app_gray,
                    R.drawable.ic_exit_to_app_main_color
                )
            )
        }


        mLeftNavAdapter = LeftNavAdapter(this@PageProfileActivity, mDrawerMenuItems)
        val listView = findViewById<ListView>(R.id.mDrawerRightLayout)
        listView.adapter = mLeftNavAdapter
        // ListView reports -1 when nothing is selected, so on a fresh list this branch is skipped;
        // if position 2 were reported, the adapter would mark row 3.
        if (activeDrawerPosition > 0) {
            mLeftNavAdapter!!.setSelection(activeDrawerPosition + 1)
        }
        // Called after the adapter is attached, so the drawer is set up with a ListView that is
        // already filled.
        setupLeftNavDrawer(listView)



    }

    /**
     * Asks the drawer ListView for its selected row instead of keeping a stored value; onCreate
     * calls it after setContentView, since findViewById has nothing to return before then.
     */
    override fun getActiveDrawerPosition(): Int {
        val listView : ListView = findViewById(R.id.mDrawerRightLayout)
        Log.e("PageProfileActivity", listView.selectedItemPosition.toString())
        return listView.selectedItemPosition
    }


}

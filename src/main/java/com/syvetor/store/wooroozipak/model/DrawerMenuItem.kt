/*
 * Icons are drawable resource ids. LeftNavAdapter shows selectedIcon on the highlighted row, and
 * null means the row has no icon.
 */
package com.syvetor.store.wooroozipak.model

/** A drawer row; static pages come from the shop's settings with their title alone. */
class DrawerMenuItem(
    val type: Type = Type.STATIC_PAGE,
    val title: String? = null,
    val icon: Int? = null,
    val selectedIcon: Int? = null
) {
    enum class Type {
        HOME, CATEGORIES, FAVORITES, BLOG, ORDERS_HISTORY, NOTIFICATION_LOG, LOTTERY, CHANGE_LANGUAGE, SHARE_APP,
        WALLET_LOG, STATIC_PAGE, EDIT_PROFILE, LOGOUT, DIVIDER
    }
}

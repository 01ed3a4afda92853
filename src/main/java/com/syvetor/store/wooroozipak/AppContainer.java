/*
 * AppContainer is filled by Jackson straight from its public fields, and any flag the JSON leaves
 * out stays false. The is-prefixed getters map to the same property names, so they add no keys.
 * Unknown keys make the read fail, because the class does not ignore them. userSession and
 * customer are never read from the settings; code outside the JSON sets them.
 */
package com.syvetor.store.wooroozipak;

import com.syvetor.store.wooroozipak.model.Customer;
import com.syvetor.store.wooroozipak.model.DrawerMenuItem;
import com.syvetor.store.wooroozipak.model.ShopOptionsV2;

import java.util.List;

/** The shop's settings, read from res/raw/settings.json, with the user's session and customer. */
public class AppContainer {

    public boolean hasBlogPlugin, catalogMode, hasNotificationsLog, hasLotteryPlugin, hasMultiLanguagePlugin,
            hasIntroduceToFriendsPlugin, hasWalletPlugin;
    public ShopOptionsV2 shopOptions;
    public List<DrawerMenuItem> staticPagesInMenu;
    public String syvetorApiUrl;
    /**
     * StoreApplication.onCreate sets this right after the settings are read.
     */
    public UserSession userSession;
    /**
     * Null until a refresh of the customer succeeds. RefreshCustomerTest expects it to stay null
     * when no refresh succeeds.
     */
    public Customer customer;

    public boolean isHasBlogPlugin() {
        return hasBlogPlugin;
    }

    /**
     * Jackson does not treat this method as a getter, so the catalogMode key is bound through the
     * public field alone.
     */
    public boolean appIsInCatalogMode() {
        return catalogMode;
    }

    public boolean isHasNotificationsLog() {
        return hasNotificationsLog;
    }

    public boolean isHasLotteryPlugin() {
        return hasLotteryPlugin;
    }

    public boolean isHasMultiLanguagePlugin() {
        return hasMultiLanguagePlugin;
    }

    public boolean isHasIntroduceToFriendsPlugin() {
        return hasIntroduceToFriendsPlugin;
    }

    public boolean isHasWalletPlugin() {
        return hasWalletPlugin;
    }
}

/*
 * ShopOptionsV2 is read from the shopOptions object of the settings. Keys left out give false or
 * null, so languagesList and the titles may be null. The is-prefixed getters map to the same
 * property names as the fields.
 */
package com.syvetor.store.wooroozipak.model;

import java.util.List;

public class ShopOptionsV2 {

    public boolean syvetorCategoryIsVisible, syvetorFavoritesIsVisible;
    public String blogTitle, lotteryTitle;
    public List<String> languagesList;
    public IntroduceToFriends introduceToFriends;

    public boolean isSyvetorCategoryIsVisible() {
        return syvetorCategoryIsVisible;
    }

    public boolean isSyvetorFavoritesIsVisible() {
        return syvetorFavoritesIsVisible;
    }

    public String getBlogTitle() {
        return blogTitle;
    }
}

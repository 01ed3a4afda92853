/*
 * DrawerActivity is the base for screens with a navigation drawer. onCreate caches the
 * application's AppContainer, its shop options, an ObjectMapper and the device language, so
 * subclasses must call it before using those fields. Subclasses supply the adapters, the loading
 * view and the active drawer position. setupLeftNavDrawer makes a tapped row the highlighted one.
 */
package com.syvetor.store.wooroozipak.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.syvetor.store.wooroozipak.AppContainer;
import com.syvetor.store.wooroozipak.StoreApplication;
import com.syvetor.store.wooroozipak.adapter.ProductAdapterInterface;
import com.syvetor.store.wooroozipak.model.ShopOptionsV2;
import com.syvetor.store.wooroozipak.ui.LeftNavAdapter;

import java.util.List;
import java.util.Locale;

public abstract class DrawerActivity extends Activity {

    protected AppContainer mAppContainer;
    protected ShopOptionsV2 mShopOptionsV2;
    protected Activity mActivity;
    protected ObjectMapper mObjectMapper;
    protected String mDefaultLang;

    public abstract List<ProductAdapterInterface> getAdapterList();

    public abstract View getLoadingView();

    public abstract int getActiveDrawerPosition();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the app's Application class to be StoreApplication, whose onCreate has
        // already loaded the settings.
        mAppContainer = ((StoreApplication) getApplication()).appContainer;
        mShopOptionsV2 = mAppContainer.shopOptions;
        mActivity = this;
        mObjectMapper = new ObjectMapper();
        // The language is read once, when the activity is created, so a later locale change is
        // only seen by activities created afterwards.
        mDefaultLang = Locale.getDefault().getLanguage();
    }

    protected void setupLeftNavDrawer(ListView listView) {
        // The list's adapter must be a LeftNavAdapter or this cast throws. The position is the
        // tapped row's index in that adapter.
        listView.setOnItemClickListener((parent, view, position, id) ->
                ((LeftNavAdapter) parent.getAdapter()).setSelection(position));
    }
}

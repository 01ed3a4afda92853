/*
 * HttpUrlBuilder returns a new builder from the configured API base URL on each call, so paths
 * appended by one caller do not leak into another. It needs StoreApplication.onCreate to have run.
 */
package com.syvetor.store.wooroozipak.utils

import android.net.Uri
import com.syvetor.store.wooroozipak.StoreApplication

object HttpUrlBuilder {
    fun getSyvetorUrlBuilder(): Uri.Builder = Uri.parse(StoreApplication.instance.appContainer.syvetorApiUrl).buildUpon()
}

/*
 * NetworkRequests sends a GET through the application's shared Volley queue and reports the
 * outcome to the listener with the caller's tag.
 */
package com.syvetor.store.wooroozipak.utils

import android.content.Context
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.syvetor.store.wooroozipak.StoreApplication
import com.syvetor.store.wooroozipak.interfaces.NetworkListeners

object NetworkRequests {
    fun getRequest(context: Context, url: String, shouldCache: Boolean, listener: NetworkListeners, tag: String) {
        // When offline, onOffline runs synchronously and nothing is queued, so the server sees no
        // request.
        if (!ConnectionDetector.isConnected(context)) return listener.onOffline(tag)
        // Volley's default delivery runs these callbacks on the main thread.
        val request = StringRequest(Request.Method.GET, url, { listener.onResponse(it, tag) }, { listener.onError(it, tag) })
        // When this is true, Volley may answer from its cache, honoring the response's cache
        // headers.
        request.setShouldCache(shouldCache)
        (context.applicationContext as StoreApplication).requestQueue.add(request)
    }
}

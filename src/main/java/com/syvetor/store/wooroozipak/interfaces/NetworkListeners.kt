/*
 * NetworkRequests.getRequest calls exactly one of these per request, passing back the caller's tag
 * so one listener can tell requests apart.
 */
package com.syvetor.store.wooroozipak.interfaces

import com.android.volley.VolleyError

interface NetworkListeners {
    fun onResponse(response: String, tag: String)

    fun onError(error: VolleyError, tag: String)

    fun onOffline(tag: String)
}

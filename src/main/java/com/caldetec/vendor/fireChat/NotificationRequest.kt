/*
 * A Volley JSON request whose headers are replaced by exactly two: Authorization set to serverKey
 * and Content-Type set to contentType.
 */
package com.caldetec.vendor.fireChat

import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class NotificationRequest(
    url: String?, body: JSONObject?,
    private val serverKey: String,
    private val contentType: String, listener: Response.Listener<JSONObject?>?,
    errorListener: Response.ErrorListener?
) : JsonObjectRequest(
    url, body, listener, errorListener
) {
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        // serverKey is sent verbatim, so any scheme prefix must already be part of it.
        params["Authorization"] = serverKey
        params["Content-Type"] = contentType
        return params
    }

}

package com.caldetec.vendor.fireChat.network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class MySingleton private constructor(private val ctx: Context) {
    var requestQueue: RequestQueue? = null
        get() {
            if (field == null) {
                // The queue is built from the application context, not from whichever context was
                // passed in.
                field =
                    Volley.newRequestQueue(ctx.applicationContext)
            }
            return field
        }
        private set

    fun <T> addToRequestQueue(req: Request<T>) {
        requestQueue!!.add(req)
    }

    companion object {
        private var instance: MySingleton? = null
        /**
         * Synchronized so that concurrent first calls still create only one instance.
         */
        @Synchronized
        fun getInstance(context: Context): MySingleton? {
            if (instance == null) {
                // The first caller's application context is kept for the life of the process;
                // contexts passed on later calls are ignored.
                instance = MySingleton(context.applicationContext)
            }
            return instance
        }
    }

    init {
        // Reading through the getter creates the queue right away
        requestQueue = requestQueue
    }
}

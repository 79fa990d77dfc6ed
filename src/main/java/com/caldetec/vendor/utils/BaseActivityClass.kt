package com.caldetec.vendor.utils

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.caldetec.vendor.network.RestCall
import com.caldetec.vendor.network.RestClient

/**
 * Base of screens that name their layout in [contentView]: sets it, binds its ButterKnife views,
 * makes the settings, backend and tools ready, then calls the screen's onCreate(Bundle, Intent).
 */
abstract class BaseActivityClass : AppCompatActivity() {
    protected lateinit var preferenceManager: PreferenceManager
    protected lateinit var restCall: RestCall
    protected lateinit var tools: Tools

    protected abstract val contentView: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        ButterKnife.bind(this)
        preferenceManager = PreferenceManager(this)
        restCall = RestClient.createService(RestCall::class.java, preferenceManager.baseUrl)
        tools = Tools(this)
        onCreate(savedInstanceState, intent)
    }

    protected open fun onCreate(savedInstanceState: Bundle?, intent: Intent) {
    }
}

/*
 * A permission handler that does nothing on grant or in onDenied.
 */
package com.caldetec.vendor.fireChat

import com.caldetec.vendor.askPermission.PermissionHandler

class NoOpPermissionHandler : PermissionHandler() {
    override fun onGranted() {
    }

    fun onDenied() {
    }
}

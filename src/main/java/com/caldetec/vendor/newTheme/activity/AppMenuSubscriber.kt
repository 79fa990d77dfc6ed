/*
 * Applies the encoded app-menu payload from an Rx stream to the home screen, doing all view work
 * on the UI thread. Both success and error reveal the main layout. A success status stores the
 * parsed response in preferences under its class's simple name and hands it to the activity. The
 * sidebar, banner slider and menu adapter are each built only when their own list is non-null and
 * non-empty.
 */
package com.caldetec.vendor.newTheme.activity

import android.view.View
import com.caldetec.vendor.responses.AppMenuResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson
import rx.Subscriber

class AppMenuSubscriber(private val  activity:HomePageNewActivity) :Subscriber<String>(){
    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.activityMainLayout.visibility = View.VISIBLE
        }
    }

    override fun onNext(encData: String?) {
        activity.runOnUiThread {
            activity.activityMainLayout.visibility = View.VISIBLE
            val actualJSON = GzipUtils.decrypt(encData)
            val response = Gson().fromJson(actualJSON, AppMenuResponse::class.java)
            // The status must equal VariableBag.SUCCESS in string form before anything is cached
            // or drawn. The layout stays visible either way.
            if (response.status == VariableBag.SUCCESS.toString()) {
                activity.preferenceManager.setObject(AppMenuResponse::class.java.simpleName, response)
                activity.appMenuResponse = response
                if(response.sideBar!=null && response.sideBar.size >0) {
                    activity.setSidebar()
                }
                if(response.slider!=null && response.slider.size>0) {
                    activity.setUpBanner(response);
                }

                if(response.appMenu!=null && response.appMenu.size >0) {
                    activity.SetMenuAdapter()
                }
            }
        }


    }
}

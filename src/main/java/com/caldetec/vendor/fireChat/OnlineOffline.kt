/*
 * Marks user uId in the Firestore SP_Service_Provider collection as online or offline, with the
 * current time as lastSeen.
 */
package com.caldetec.vendor.fireChat

import android.os.AsyncTask

import com.google.firebase.firestore.FirebaseFirestore

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class OnlineOffline(var b: Boolean, var uId: String) :
    AsyncTask<Void?, Void?, Void?>() {
    override fun doInBackground(vararg p0: Void?): Void? {
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        )
        // The timestamp is a device-local string, not a server timestamp.
        val currentDateandTime = sdf.format(Date())
        val firebaseFirestore = FirebaseFirestore.getInstance()
        val insert: MutableMap<String, Any> = HashMap()
        insert["online"] = b
        insert["lastSeen"] = currentDateandTime
        // update() requires the document to exist and finishes after doInBackground returns; both
        // listeners ignore the outcome.
        firebaseFirestore.collection("SP_Service_Provider").document(
            uId
        ).update(insert)
            .addOnSuccessListener { }
            .addOnFailureListener { }
        return null
    }
}

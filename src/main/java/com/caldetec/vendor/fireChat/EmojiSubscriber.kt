/*
 * Turns an encoded emoji payload into grouped emoji lists, stores them with Paper and refreshes
 * the chat screen's emoji view. Work runs on the UI thread via runOnUiThread, and errors are only
 * logged.
 */
package com.caldetec.vendor.fireChat

import com.caldetec.vendor.responses.EmojiResponse
import com.caldetec.vendor.utils.EmojiHelper
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.Tools
import com.google.gson.Gson

import io.paperdb.Paper

import rx.Observable
import rx.Subscriber

class EmojiSubscriber(private val activity: FireChatViewActivity) : Subscriber<String>() {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        activity.runOnUiThread(Runnable {
            Tools.log("###", "onError: " + e.localizedMessage)
        })
    }

    override fun onNext(encData: String?) {
        activity.runOnUiThread(Runnable {
            // The payload goes through GzipUtils.decrypt before Gson parses it.
            val res = Gson().fromJson(GzipUtils.decrypt(encData), EmojiResponse::class.java)
            val list = ArrayList<EmojiHelper>()
            // Builds one EmojiHelper for each distinct group value, holding that group's
            // categories.
            Observable.from(res.emojiCategory)
                .groupBy { it.group }
                .forEach { stringEmojiCategoryGroupedObservable ->
                    val list2 = ArrayList<EmojiResponse.EmojiCategory>()
                    stringEmojiCategoryGroupedObservable.subscribe { e -> list2.add(e) }
                    list.add(EmojiHelper(stringEmojiCategoryGroupedObservable.key, list2))
                }
            // The list is written before initEmojiView runs, so the view can read the stored list.
            Paper.book().write("emojiHelperList", list)
            activity.initEmojiView()
        })
    }
}

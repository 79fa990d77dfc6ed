package com.caldetec.vendor.fireChat

import com.caldetec.vendor.responses.ChatDocResponse
import com.caldetec.vendor.utils.GzipUtils
import com.caldetec.vendor.utils.Tools
import com.caldetec.vendor.utils.VariableBag
import com.google.gson.Gson

import rx.Subscriber

/**
 * Takes the answer to addChatDoc: each uploaded file goes into the chat as a message of msgType,
 * with the caption given for it. A failure is shown and nothing is sent.
 */
class ChatDocSubscriber(
    private val activity: FireChatViewActivity,
    private val msgType: String,
    private val captions: List<String>
) : Subscriber<String>() {
    override fun onCompleted() {
    }

    override fun onError(e: Throwable) {
        activity.runOnUiThread {
            activity.tools!!.stopLoading()
            Tools.toast(activity, e.localizedMessage, VariableBag.ERROR)
        }
    }

    override fun onNext(encData: String?) {
        activity.runOnUiThread {
            activity.tools!!.stopLoading()
            val res = Gson().fromJson(GzipUtils.decrypt(encData), ChatDocResponse::class.java)
            if (res.status == VariableBag.SUCSESS_CODE && res.chatDoc != null) {
                res.chatDoc.forEachIndexed { i, url -> activity.sendChatDoc(url, captions.getOrElse(i) { "" }, msgType) }
            } else {
                Tools.toast(activity, res.message, VariableBag.ERROR)
            }
        }
    }
}

/*
 * Sends one feed post, including a multipart file part, to the server through RestCall, then
 * reports the outcome through a notification and an UploadData callback. The network call is
 * subscribed on the io scheduler and observed on the Android main thread, so doInBackground
 * returns right after subscribing and the result arrives later. The caller supplies the
 * notification builder and manager, and this class rewrites that builder to show the final state.
 * setUpInterface must be called before the response arrives, since both outcomes call the stored
 * callback.
 */
package com.caldetec.vendor.utils;

import android.app.NotificationManager;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.caldetec.vendor.R;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.responses.CommonResponse;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadFeed extends AsyncTaskCoroutine<Void, Void> {
    private final RestCall call;
    /**
     * Builder owned by the caller; the result handlers overwrite its title, text and progress on
     * it rather than creating a new notification.
     */
    private final NotificationCompat.Builder MBuilder;
    private final NotificationManager MNotifyManager;
    private final RequestBody User_id;
    private final RequestBody Ptype;
    private final MultipartBody.Part Parts;
    private final RequestBody PostMsg;
    private final RequestBody daysTo;
    private final RequestBody UDate;
    private final RequestBody Tag;
    private final RequestBody oldPic;
    private final RequestBody textColour;
    private final RequestBody feedId;
    private final RequestBody cardColour;
    /**
     * Fixed notification id, so each post replaces any notification already posted with id 1
     * through the same manager.
     */
    private final int id = 1;
    private UploadData uploadData;

    public UploadFeed(RestCall call, RequestBody Tag, RequestBody User_id, RequestBody Ptype, MultipartBody.Part Parts, RequestBody PostMsg, RequestBody UDate, NotificationCompat.Builder MBuilder, NotificationManager MNotifyManager, RequestBody oldPic, RequestBody cardColour, RequestBody textColour, RequestBody feedId, RequestBody daysTo) {
        this.Tag = Tag;
        this.User_id = User_id;
        this.Ptype = Ptype;
        this.Parts = Parts;
        this.PostMsg = PostMsg;
        this.UDate = UDate;
        this.MBuilder = MBuilder;
        this.MNotifyManager = MNotifyManager;
        this.call = call;
        this.oldPic = oldPic;
        this.feedId = feedId;
        this.daysTo = daysTo;
        this.cardColour = cardColour;
        this.textColour = textColour;
    }

    /**
     * Stores the callback used by both the success and failure paths; if it is still null when a
     * response arrives, the call on it throws.
     */
    public void setUpInterface(UploadData uploadData) {
        this.uploadData = uploadData;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Empty text/plain body passed as the final argument of addFeedPost.
        RequestBody emptyBody = RequestBody.create("", MediaType.parse("text/plain"));

        // Arguments follow addFeedPost's order, which differs from the constructor's (UDate,
        // daysTo, oldPic, cardColour, textColour, feedId), so check both when adding or moving a
        // field.
        call.addFeedPost(Tag, User_id, Ptype, Parts, PostMsg, UDate, daysTo, oldPic, cardColour, textColour, feedId, emptyBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Nothing to do here, because the outcome is fully handled in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // setProgress(0, 0, false) removes the progress bar. The light blinks red,
                        // 1000 ms on and 300 ms off, together with the default vibration and
                        // notification sound.
                        MBuilder.setContentTitle("failed.")
                                .setContentText("Check Internet Connection and Try Again")
                                .setAutoCancel(true)
                                .setProgress(0, 0, false)
                                .setLights(0xFFFF0000, 1000, 300)
                                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setSmallIcon(R.drawable.logo_transparent);
                        MNotifyManager.notify(id, MBuilder.build());
                        // The message passed on can be null when the throwable carries none.
                        uploadData.upload(false, e.getMessage());
                    }

                    @Override
                    public void onNext(String body) {
                        try {
                            // The raw body passes through GzipUtils.decrypt, and Gson parses the
                            // result as CommonResponse JSON.
                            CommonResponse response = new Gson().fromJson(GzipUtils.decrypt(body), CommonResponse.class);
                            // Status is compared with VariableBag.SUCSESS_CODE ignoring case; any
                            // other status counts as a failure reported by the server.
                            if (response.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {

                                MBuilder.setContentTitle("Uploaded Successfully")
                                        .setContentText(response.getMessage())
                                        .setAutoCancel(true)
                                        .setProgress(0, 0, false)
                                        .setLights(0xFFFF0000, 1000, 300)
                                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                        .setSmallIcon(R.drawable.logo_transparent);
                                MNotifyManager.notify(id, MBuilder.build());
                                uploadData.upload(true, response.getMessage());
                            } else {
                                // A non-success status only reaches the callback, and the
                                // notification keeps whatever state it had before.
                                uploadData.upload(false, response.getMessage());
                            }

                        } catch (Exception e) {
                            // Parse errors, a null status and exceptions thrown by the callback
                            // all end here and are reported as a failure.
                            e.printStackTrace();
                            onError(e);
                        }

                    }
                });
        // The null return does not signal completion; outcomes arrive only through the callback
        // and the notification.
        return null;
    }

    /**
     * Receives true with the server message on success, or false with the server message or
     * exception message otherwise.
     */
    public interface UploadData {
        public void upload(boolean isSucess, String msg);
    }
}

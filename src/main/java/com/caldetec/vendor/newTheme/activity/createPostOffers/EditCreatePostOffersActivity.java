/*
 * Loads an existing timeline post from the intent, shows it on a preview card with its colours,
 * text, day count and picture, and lets the user change these before sending an edit request.
 * onCreate binds the views, fills them from feed, wires the switches, the day stepper and the
 * description box, then calls getBackGroundColor. That call fetches the colour palette and vector
 * images and, once they arrive, attaches the colour adapter and the picture click handlers.
 * Choices from the palette, the vector dialog or a picked image are kept in CardColor, TextColor,
 * VectorUrl and filePath, and callApiAdd reads them when Update is tapped. Both network calls run
 * on background threads and switch back with runOnUiThread before touching any view.
 */
package com.caldetec.vendor.newTheme.activity.createPostOffers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ajit.pingplacepicker.galleryimagepicker.ImagePicker;
import com.ajit.pingplacepicker.galleryimagepicker.RedBookPresenter;
import com.ajit.pingplacepicker.galleryimagepicker.bean.ImageItem;
import com.ajit.pingplacepicker.galleryimagepicker.bean.MimeType;
import com.ajit.pingplacepicker.galleryimagepicker.data.OnImagePickCompleteListener;
import com.caldetec.vendor.R;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.newTheme.activity.createPostOffers.adapter.ColorPostOffersAdapter;
import com.caldetec.vendor.responses.CommonResponse;
import com.caldetec.vendor.responses.FeedResponse;
import com.caldetec.vendor.responses.LoginResponse;
import com.caldetec.vendor.responses.OffersBgColorResponse;
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.MaxLinesInputFilter;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Needs a FeedResponse.Feed in the "timelineResponse" extra, because onCreate and callApiAdd read
 * feed with no null check.
 */
public class EditCreatePostOffersActivity extends AppCompatActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.titleName)
    TextView titleName;
    RecyclerView recy_color;
    CardView card_post;
    ImageView iv_sp_logo, iv_offer_img, iv_view_offer_img;
    @BindView(R.id.iv_offer_click)
    ImageView iv_offer_click;
    FincasysTextView tv_sp_name;
    FincasysEditText edtSPName;
    Switch sw_logo, sw_offer_img;
    EditText tv_description;
    LinearLayout lin_change_img, lin_change_offer_desc;
    FincasysTextView bt_submit, bt_cancel;
    LoginResponse loginResponse;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    Tools tools;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.tvPostingDate)
    TextView tvPostingDate;
    @BindView(R.id.llDate)
    LinearLayout llDate;

    PreferenceManager preferenceManager;
    FeedResponse.Feed feed;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.iv_plus)
    ImageView iv_plus;
    @BindView(R.id.iv_minus)
    ImageView iv_minus;
    /**
     * Stepper value that the plus and minus handlers keep within 1 to 20. It starts from the
     * feed's approval-day count, which is not clamped when it is loaded.
     */
    private int daysCount = 1;
    /**
     * VectorUrl holds the chosen vector image name, not a full address, and stays empty until the
     * vector dialog returns. CardColor and TextColor start as the post's own colours and are
     * replaced when a palette entry is tapped.
     */
    String VectorUrl = "", CardColor = "", TextColor = "";
    /**
     * Holds at most one local path, filled by the image picker or by onActivityResult. callApiAdd
     * uploads only its first entry.
     */
    List<String> filePath = new ArrayList<>();
    /**
     * Stays null until a file has been chosen, so the edit request is sent without a file part.
     * Once set, it is kept for later submits.
     */
    MultipartBody.Part parts = null;
    public RestCall restCall;
    /**
     * The builder and the channel created in onCreate share this id, so the notification posts to
     * the channel that was registered.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10002";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private final int id = 1;
    /**
     * Sent as the post-date field. The date views are hidden on this screen, and this class only
     * gives it its initial value.
     */
    private String Selecteddate = "";
    /**
     * Moved one month back in onCreate; endDate is moved one month ahead.
     */
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    /**
     * isFileSelected and flgPic become true only when request 111 returns a photo.
     */
    Boolean isFileSelected = false;
    private final List<String> filePathstemp = new ArrayList<>();
    private boolean flgPic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_post_offers);
        // Must run before any @BindView field is used, such as llMain two lines below.
        ButterKnife.bind(this);
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        // Built once here from the stored base URL; getBackGroundColor and callApiAdd both depend
        // on it, so it must come before the getBackGroundColor call.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl());
        llMain.setVisibility(View.VISIBLE);
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // If there are no extras, feed stays null and the lines below fail, so the starting
            // intent must carry this serializable extra.
            feed = (FeedResponse.Feed) extra.getSerializable("timelineResponse");
        }
        titleName.setText("Edit Post");
        loginResponse = preferenceManager.getObject("LoginResponse", LoginResponse.class);
        recy_color = findViewById(R.id.recy_color);
        card_post = findViewById(R.id.card_post);
        iv_sp_logo = findViewById(R.id.iv_sp_logo);
        iv_offer_img = findViewById(R.id.iv_offer_img);
        tv_sp_name = findViewById(R.id.tv_sp_name);
        edtSPName = findViewById(R.id.edtSPName);
        sw_logo = findViewById(R.id.sw_logo);
        sw_offer_img = findViewById(R.id.sw_offer_img);
        lin_change_img = findViewById(R.id.lin_change_img);
        iv_view_offer_img = findViewById(R.id.iv_view_offer_img);
        tv_description = findViewById(R.id.tv_description);
        lin_change_offer_desc = findViewById(R.id.lin_change_offer_desc);
        bt_submit = findViewById(R.id.bt_submit);
        bt_cancel = findViewById(R.id.bt_cancel);
        tvPostingDate.setVisibility(View.GONE);
        llDate.setVisibility(View.GONE);
        bt_submit.setText("Update");

            // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else. Seeding CardColor and TextColor here
            // means an update with no palette tap resends the post's current colours.
            card_post.setCardBackgroundColor(Color.parseColor(feed.getCard_colour()));
            tv_description.setHintTextColor(Color.parseColor(feed.getText_colour()));
            tv_description.setTextColor(Color.parseColor(feed.getText_colour()));
            tv_sp_name.setTextColor(Color.parseColor(feed.getText_colour()));
            iv_offer_click.setColorFilter(Color.parseColor(feed.getText_colour()));
            CardColor = feed.getCard_colour();
            TextColor = feed.getText_colour();


        tv_description.setText(feed.getServiceProviderTimelineDetail());
        // tv_number and daysCount come from the same string, so the stepper continues from the
        // stored value. A non-numeric string makes parseInt throw NumberFormatException.
        tv_number.setText(feed.getTimelineApprovalWithinDays());
        daysCount = Integer.parseInt(feed.getTimelineApprovalWithinDays());

        // An empty old-picture value shows the tap-to-add icon; any other value is loaded into
        // iv_offer_img, and the icon is hidden.
        if (feed.getOldPic().equals("")) {
            iv_offer_click.setVisibility(View.VISIBLE);
            iv_offer_img.setVisibility(View.GONE);
        } else {
            Tools.displayImage(this, iv_offer_img, feed.getOldPic());
            iv_offer_click.setVisibility(View.GONE);
            iv_offer_img.setVisibility(View.VISIBLE);
        }

        iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floor of 1: at 3 a tap gives 2, and at 1 it stays 1. A loaded 0 also becomes 1
                // on the first tap, because it fails the greater-than-1 test.
                if (daysCount > 1) {
                    daysCount--;
                } else {
                    daysCount = 1;
                }
                tv_number.setText("" + daysCount);
            }
        });

        iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cap of 20: at 19 a tap gives 20, and at 20 it stays 20. A loaded 25 drops to 20
                // on the first tap, because it fails the less-than-20 test.
                if (daysCount < 20) {
                    daysCount++;
                } else {
                    daysCount = 20;
                }
                tv_number.setText("" + daysCount);
            }
        });

        startDate.add(Calendar.MONTH, -1);
        endDate.add(Calendar.MONTH, 1);
        Calendar.getInstance().get(Calendar.MONTH);
        Calendar.getInstance().get(Calendar.YEAR);
        Calendar.getInstance().get(Calendar.DATE);


        // Without a stored login, the card name, the editable name and the logo stay unfilled.
        if (loginResponse != null) {
            tv_sp_name.setText("" + loginResponse.getServiceProviderName());
            edtSPName.setText("" + loginResponse.getServiceProviderName());
            Tools.displayImage(this, iv_sp_logo, loginResponse.getService_provider_user_image());
        }
        // Starts the palette request with the loading indicator shown. The colour list and the
        // picture click handlers exist only after it succeeds.
        getBackGroundColor();
        // Both switches start checked to match the visible logo and picture. Their listeners are
        // attached afterwards, so these calls fire no listener.
        sw_logo.setChecked(true);
        sw_offer_img.setChecked(true);
        // Hiding the picture only changes visibility. Whatever is in filePath or VectorUrl stays
        // there and is still sent by callApiAdd.
        sw_offer_img.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                lin_change_img.setVisibility(View.VISIBLE);
                iv_offer_img.setVisibility(View.VISIBLE);
            } else {
                lin_change_img.setVisibility(View.GONE);
                iv_offer_img.setVisibility(View.GONE);
            }
        });
        sw_logo.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                iv_sp_logo.setVisibility(View.VISIBLE);

            } else {
                iv_sp_logo.setVisibility(View.GONE);
            }
        });
        // Copies each keystroke into the card's name label. callApiAdd does not send this name.
        edtSPName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tv_sp_name.setText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Does nothing on its own. getBackGroundColor replaces it with a vector-dialog opener when
        // the response has vectors.
        iv_offer_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_description.setMaxLines(8);
        tv_description.setMinLines(6);
        // Two filters apply together: MaxLinesInputFilter(8) in slot 0 and a 300-character
        // LengthFilter in slot 1. setFilters replaces any filters already on the view.
        InputFilter[] FilterArray = new InputFilter[2];
        InputFilter[] filters = {new MaxLinesInputFilter(8)};
        System.arraycopy(filters, 0, FilterArray, 0, 1);
        FilterArray[1] = new InputFilter.LengthFilter(300);
        tv_description.setFilters(FilterArray);
        tv_description.setVerticalScrollBarEnabled(true);
        tv_description.setMovementMethod(new ScrollingMovementMethod());
        // While a finger is down, the parent is told not to intercept, so the description scrolls
        // inside its scrolling container. The parent gets the touch back on ACTION_UP. Masking
        // with ACTION_MASK strips the pointer-index bits. Returning false lets the EditText still
        // handle the touch.
        tv_description.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.tv_description) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only trimmed text counts, so input of "   " has length 0 and shows the toast
                // instead of submitting.
                if (tv_description.getText().toString().trim().length() > 0) {
                    callApiAdd();
                } else {
                    Toast.makeText(EditCreatePostOffersActivity.this, "" + getString(R.string.please_write_something), Toast.LENGTH_SHORT).show();
                }
            }
        });


        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // On Android O and later a notification builder must post to a registered channel, so the
        // channel for NOTIFICATION_CHANNEL_ID is created here with high importance, lights and
        // vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});

            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        final String pkgName = getPackageName();
        // This secure setting lists the enabled notification-listener components. A substring
        // match on the package name only decides which log line is written.
        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (flat != null && flat.contains(pkgName)) {
            Log.i("ACC", "Have Notification access");
        } else {
            Log.i("ACC", "Dont Have Notification access");

        }

        // Listen for broadcasts sent with the app's action
        NotificationReceiver notificationReceiver = new NotificationReceiver();
        // The receiver only logs the "not_key" extra of broadcasts that carry this action. It is
        // registered as exported on Android O and later.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.caldetec.vendor");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(notificationReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, intentFilter);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow behaves the same as the system back button.
                EditCreatePostOffersActivity.this.onBackPressed();
            }
        });
    }


    /**
     * Builds every form field as a text/plain part in the order that editFeedPost takes them.
     * isImage is always "0", and the post's timeline id is passed in two parameter slots.
     */
    private void callApiAdd() {
        RequestBody userType = RequestBody.create("EditTimeline", MediaType.parse("text/plain"));
        RequestBody userId = RequestBody.create(preferenceManager.getRegisteredUserId(), MediaType.parse("text/plain"));
        RequestBody isImage = RequestBody.create("0", MediaType.parse("text/plain"));
        RequestBody decription = RequestBody.create(tv_description.getText().toString(), MediaType.parse("text/plain"));
        RequestBody postDate = RequestBody.create(Selecteddate, MediaType.parse("text/plain"));
        // Reads the day count from tv_number, not daysCount. The stepper handlers set both
        // together, so they hold the same number.
        RequestBody numberOfDays = RequestBody.create(tv_number.getText().toString().trim(), MediaType.parse("text/plain"));
        RequestBody VectorImageName = RequestBody.create(VectorUrl, MediaType.parse("text/plain"));
        RequestBody CARDCOLOR = RequestBody.create(CardColor, MediaType.parse("text/plain"));
        RequestBody TEXTCOLOR = RequestBody.create(TextColor, MediaType.parse("text/plain"));
        RequestBody TextBody = RequestBody.create(feed.getServiceProviderTimelineId(), MediaType.parse("text/plain"));
        RequestBody ParentId = RequestBody.create(preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID), MediaType.parse("text/plain"));

        // Only the first chosen path is attached, under the part name "feed_pic". With no
        // selection, parts keeps its earlier value, which starts as null.
        if (filePath != null) {
            if (filePath.size() > 0) {
                parts = prepareFilePart("feed_pic", filePath.get(0), false);
            }
        }

        tools.showLoading();
        // subscribeOn(io) runs the request in the background and observeOn(newThread) delivers
        // callbacks off the main thread. That is why both callbacks wrap their UI work in
        // runOnUiThread.
        restCall.editFeedPost(userType, userId, isImage, parts, decription, postDate, numberOfDays, VectorImageName, CARDCOLOR, TEXTCOLOR, TextBody, TextBody, ParentId).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        tools.stopLoading();
                        // Shows the throwable's message, so a network or HTTP failure appears as a
                        // short toast and the screen stays open for another try.
                        Toast.makeText(EditCreatePostOffersActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onNext(String encData) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        tools.stopLoading();
                        try {

                            // The payload is decrypted, then parsed as CommonResponse. Its message
                            // is shown and the screen closes whatever the status is. If decryption
                            // or parsing throws, the trace is printed and the screen stays open
                            // with loading already stopped.
                            String decResponse = GzipUtils.decrypt(encData);
                            CommonResponse commonResponse = new Gson().fromJson(decResponse, CommonResponse.class);
                            Toast.makeText(EditCreatePostOffersActivity.this, "" + commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    /**
     * Deletes depth-first, removing children before their directory, because File.delete cannot
     * remove a non-empty directory.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Streams the file as a multipart/form-data body. The part's file name is the last segment of
     * the given path.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri, boolean imageCompress) {
        File file = new File(fileUri);
        RequestBody requestFile;

        requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    private void getImage() {
        // Opens a single-image picker with cropping, a camera tile and four columns, and leaves
        // GIFs out. The video duration settings of 3 to 60 seconds apply only to video picks.
        ImagePicker.withCrop(new RedBookPresenter())//設置 Presenter
                .setMaxCount(1)//設置最大選擇數量
                .showCamera(true)//設置是否顯示相機
                .setColumnCount(4)//設置列數
                .mimeTypes(MimeType.ofImage())//設定視頻或圖片
                .filterMimeTypes(MimeType.GIF)//過濾視頻或圖片
                .assignGapState(true)
                .setFirstImageItem(null)//設置第一張圖片
                .setFirstImageItemSize(1, 1)//設置第一張圖片大小
                .setVideoSinglePick(true)//設置視頻單選
                .setMaxVideoDuration(60 * 1000L)//設置視頻選擇最大時長
                .setMinVideoDuration(3 * 1000L)//設置視頻選擇最小時長
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Installs a default VM policy, which has no detections enabled, so
                        // StrictMode VM checks stop reporting.
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        // Replaces any earlier choice with the cropped image path and shows it in
                        // both the card and the preview view.
                        filePath.clear();
                        filePath.add(items.get(0).getCropUrl());
                        Tools.displayImage(EditCreatePostOffersActivity.this, iv_offer_img, items.get(0).getCropUrl());
                        Tools.displayImage(EditCreatePostOffersActivity.this, iv_view_offer_img, items.get(0).getCropUrl());
                    }
                });
    }

    /**
     * Opens the dialog only for a non-null, non-empty list. The callback is attached right after
     * show(), so a selection made in the dialog reaches this screen.
     */
    private void showOfferImage(List<OffersBgColorResponse.Vectors> vectors) {
        try {
            if (vectors != null) {
                if (vectors.size() > 0) {
                    PostOffersImageDialogFragment postOffersImageDialogFragment = new PostOffersImageDialogFragment(vectors);
                    postOffersImageDialogFragment.show(getSupportFragmentManager(), "");
                    postOffersImageDialogFragment.setUp(new PostOffersImageDialogFragment.ImageDialogInterFace() {
                        @Override
                        public void ImageSet(OffersBgColorResponse.Vectors bg_image) {
                            // Shows the chosen vector on the card and keeps its name in VectorUrl
                            // for the upload. filePath is left unchanged, so a picked file can be
                            // sent together with the vector name.
                            Tools.displayImage(EditCreatePostOffersActivity.this, iv_offer_img, bg_image.getVector_image());
                            iv_offer_click.setVisibility(View.GONE);
                            iv_offer_img.setVisibility(View.VISIBLE);
                            VectorUrl = bg_image.getVector_image_name();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A matching broadcast may carry no extras; it logs null then.
            String myValue = intent.getStringExtra("not_key");
            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + myValue);
        }
    }

    /**
     * Requests the colour palette and vector images for the registered user. The main layout is
     * made visible and loading stops on both success and error.
     */
    public void getBackGroundColor() {
        tools.showLoading();
        restCall.getColourPlate("getColourPlate", preferenceManager.getRegisteredUserId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        llMain.setVisibility(View.VISIBLE);
                        tools.stopLoading();
                    }
                });
            }

            @Override
            public void onNext(String encData) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        llMain.setVisibility(View.VISIBLE);
                        tools.stopLoading();
                        try {
                            String decResponse = GzipUtils.decrypt(encData);
                            OffersBgColorResponse offersBgColorResponse = new Gson().fromJson(decResponse, OffersBgColorResponse.class);
                            // The status is compared to VariableBag.SUCSESS_CODE ignoring case.
                            // Any other status shows the server message instead.
                            if (offersBgColorResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                if (offersBgColorResponse.getColoursList() != null) {
                                    if (offersBgColorResponse.getColoursList().size() > 0) {
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(EditCreatePostOffersActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                        recy_color.setLayoutManager(layoutManager);
                                        ColorPostOffersAdapter colorPostOffersAdapter = new ColorPostOffersAdapter(EditCreatePostOffersActivity.this, offersBgColorResponse.getColoursList());
                                        recy_color.setAdapter(colorPostOffersAdapter);
                                        recy_color.setVisibility(View.VISIBLE);
                                        // Tapping a palette entry recolours the card, the
                                        // description, the name and the placeholder icon. It also
                                        // stores both colour strings, so the next submit sends the
                                        // chosen pair.
                                        colorPostOffersAdapter.setUp(colours -> {
                                            card_post.setCardBackgroundColor(Color.parseColor(colours.getBackgroundColor()));
                                            tv_description.setHintTextColor(Color.parseColor(colours.getTextColor()));
                                            tv_description.setTextColor(Color.parseColor(colours.getTextColor()));
                                            tv_sp_name.setTextColor(Color.parseColor(colours.getTextColor()));
                                            iv_offer_click.setColorFilter(Color.parseColor(colours.getTextColor()));
                                            CardColor = colours.getBackgroundColor();
                                            TextColor = colours.getTextColor();
                                        });
                                        // The vector handlers are attached only inside the
                                        // non-empty palette branch. An empty palette leaves the
                                        // picture taps without a dialog, even when vectors are
                                        // present.
                                        if (offersBgColorResponse.getVectors() != null) {
                                            if (offersBgColorResponse.getVectors().size() > 0) {
                                                iv_offer_click.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showOfferImage(offersBgColorResponse.getVectors());
                                                    }
                                                });
                                                iv_offer_img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showOfferImage(offersBgColorResponse.getVectors());
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            } else {
                                Tools.toast(EditCreatePostOffersActivity.this, offersBgColorResponse.getMessage(), 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 111 with RESULT_OK is handled. The first entry of the
        // "SELECTED_PHOTOS" list becomes the only file path.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            try {

                // filePath is cleared before the read, so if the list is missing
                // (NullPointerException) or empty (IndexOutOfBoundsException), the earlier choice
                // is lost and the caught exception is only printed.
                filePath.clear();
                filePath.add(Objects.requireNonNull(data.getStringArrayListExtra("SELECTED_PHOTOS")).get(0));

                if (filePath != null) {
                    if (filePath.size() > 0) {
                        Tools.displayImage(this, iv_offer_img, filePath.get(0).toString());
                        iv_offer_click.setVisibility(View.GONE);
                        iv_offer_img.setVisibility(View.VISIBLE);
                        isFileSelected = true;
                        flgPic = true;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item closes the screen; the call still falls through to the
        // superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

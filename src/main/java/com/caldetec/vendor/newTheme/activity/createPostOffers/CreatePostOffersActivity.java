/*
 * Lets a vendor compose an offer card and upload it as an image post. The vendor picks a start
 * date on a horizontal calendar and a validity of 1 to 20 days, chooses a colour pair from a
 * palette the server sends, optionally adds a vector image, and writes a description. Submitting
 * draws the card layout into a PNG and posts it as a multipart request. onCreate wires the widgets
 * and calls getBackGroundColor, whose response installs the colour adapter and the image click
 * handlers. Submit runs downLoadImage, getBitmapFromView, saveBitmap and callApiAddNew in that
 * order. Network callbacks arrive off the main thread and switch to it with runOnUiThread before
 * touching any view.
 */
package com.caldetec.vendor.newTheme.activity.createPostOffers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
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
import androidx.core.content.FileProvider;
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
import com.caldetec.vendor.askPermission.PermissionHandler;
import com.caldetec.vendor.askPermission.Permissions;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.newTheme.activity.createPostOffers.adapter.ColorPostOffersAdapter;
import com.caldetec.vendor.responses.CommonResponse;
import com.caldetec.vendor.responses.LoginResponse;
import com.caldetec.vendor.responses.OffersBgColorResponse;
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.MaxLinesInputFilter;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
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
 * Screen that builds the offer card. Selecteddate, tv_number, CardColor, TextColor and VectorUrl
 * are set by listeners while the user edits, and the upload reads the date and the day count from
 * them when the user submits.
 */
public class CreatePostOffersActivity extends AppCompatActivity {

    @BindView(R.id.iv_plus)
    ImageView iv_plus;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.iv_minus)
    ImageView iv_minus;

    @BindView(R.id.iv_offer_click)
    ImageView iv_offer_click;
    /**
     * Supplies the base URL, the registered user id, the stored LoginResponse and the parent
     * service provider id that the requests use.
     */
    PreferenceManager preferenceManager;
    /**
     * Validity length in days. The plus and minus handlers keep it between 1 and 20 and copy it
     * into tv_number, and the upload reads the text of tv_number.
     */
    private int daysCount = 1;
    Tools tools;
    /**
     * Holds the name of the vector image picked in the dialog and stays empty until the user picks
     * one.
     */
    String VectorUrl ="";
    @BindView(R.id.llMain)
    LinearLayout llMain;
    /**
     * Unlike the annotated fields, these views are looked up with findViewById in onCreate.
     */
    RecyclerView recy_color;
    CardView card_post;
    LoginResponse loginResponse;
    ImageView iv_sp_logo,iv_offer_img;
    FincasysTextView tv_sp_name;
   EditText tv_description;
   Switch sw_logo,sw_offer_img;
   LinearLayout lin_change_img,lin_change_offer_desc;
   ImageView iv_view_offer_img;
   HorizontalCalendar horizontalCalendar;
    public RestCall restCall;
    /**
     * Hex colour strings of the palette entry now applied to the card, set when the palette loads
     * and again on every colour pick.
     */
    String CardColor="",TextColor="";
    FincasysTextView bt_submit, bt_cancel;
    /**
     * Holds at most one path, because every writer clears it before adding.
     */
    List<String> filePath = new ArrayList<>();
    MultipartBody.Part parts = null;
    MultipartBody.Part sendCardimage = null;
    private final int id = 1;
    /**
     * Start date as text. It stays empty until the calendar reports a selection, and submit
     * refuses to continue while it is empty.
     */
    private String Selecteddate = "";
    /**
     * Both are moved in onCreate, one month back and one month forward, to bound the calendar
     * range.
     */
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    FincasysEditText edtSPName;
/**
 * These two flags are set only when a photo result arrives in onActivityResult.
 */
Boolean isFileSelected = false;
    /**
     * The builder and the channel share this id, so notifications built with mBuilder post to the
     * channel created in onCreate.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10002";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Last PNG written by saveBitmap and the file that onShareClick shares. It is null until the
     * first save.
     */
    private File imagePath;
    private final List<String> filePathstemp = new ArrayList<>();
    private boolean flgPic = false;
    Bitmap resizedImage = null;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.llImage)
    LinearLayout llImage;

    /**
     * Binds the views, sets up the calendar, switches, description limits and buttons, starts the
     * palette request, then creates the notification channel and registers the local receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_post_offers);

        ButterKnife.bind(this);
        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl());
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

        // Minus stops at 1. For example, 5 becomes 4, while 1 stays 1 and the label is rewritten
        // with the same value.
        iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daysCount > 1) {
                    daysCount -= 1;

                } else {
                    daysCount = 1;
                }
                tv_number.setText("" + daysCount);
            }
        });
        // Plus stops at 20. For example, 19 becomes 20, and 20 stays 20.
        iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daysCount < 20) {
                    daysCount += 1;
                } else {
                    daysCount = 20;
                }
                tv_number.setText("" + daysCount);
            }
        });

        // The range covers about two months centred on today, so the vendor can pick a start date
        // up to a month in the past or the future.
        startDate.add(Calendar.MONTH, -1);
        endDate.add(Calendar.MONTH, 1);
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


         // The calendar attaches to R.id.calendarView inside mainLayout and shows five dates at a
         // time within the range above.
         horizontalCalendar = new HorizontalCalendar.Builder(mainLayout, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(5)
                .build();

        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                try {
                    String selectedDateStr = String.valueOf(date);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    // The valid-from value is sent as yyyy-MM-dd.
                    Selecteddate = sdf.format(date.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CreatePostOffersActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            // Returning true consumes long clicks so they do nothing.
            @Override
            public boolean onDateLongClicked(Calendar date, int position) {
                return true;
            }

            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
            }
        });

        // Passing true jumps to today without animating.
        horizontalCalendar.goToday(true);

        // When no login data is stored, the header keeps the layout defaults for the name and the
        // logo.
        if (loginResponse != null) {

            tv_sp_name.setText(""+loginResponse.getServiceProviderName());
            edtSPName.setText(""+loginResponse.getServiceProviderName());
            Tools.displayImage(this, iv_sp_logo, loginResponse.getService_provider_user_image());
        }

        // Starts the palette request. llMain is made visible only in the success or error callback
        // of that request.
        getBackGroundColor();
        // The switches are checked before their listeners are attached, so the initial state fires
        // no callback and the views keep their layout visibility.
        sw_logo.setChecked(true);
        sw_offer_img.setChecked(true);
        // GONE takes the image and its row out of the layout, so a card rendered later leaves them
        // out.
        sw_offer_img.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                lin_change_img.setVisibility(View.VISIBLE);
                iv_offer_img.setVisibility(View.VISIBLE);
            } else {
                lin_change_img.setVisibility(View.GONE);
                iv_offer_img.setVisibility(View.GONE);
            }

        });

        // Hiding the logo also removes it from the rendered card, because the bitmap is drawn from
        // the live views.
        sw_logo.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                iv_sp_logo.setVisibility(View.VISIBLE);
            } else {
                iv_sp_logo.setVisibility(View.GONE);
            }

        });

        // Mirrors each edit into the card's name label as it happens, so the rendered image shows
        // the edited name and not the login name.
        edtSPName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_sp_name.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Does nothing for now. The palette callbacks replace this listener with one that opens
        // the vector dialog.
        iv_offer_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

//******Set Lines limit *************
        tv_description.setMaxLines(11);
        // The description shows 6 to 11 lines. setFilters replaces every existing filter, so the
        // line cap and the 300-character cap must both be in this array.
        tv_description.setMinLines(6);
        InputFilter[] FilterArray = new InputFilter[2];
        FilterArray[0] = new MaxLinesInputFilter(11);
        FilterArray[1] = new InputFilter.LengthFilter(300);
        tv_description.setFilters(FilterArray);
        tv_description.setVerticalScrollBarEnabled(true);
        tv_description.setMovementMethod(new ScrollingMovementMethod());
        // While a finger is down, this stops the parent container from stealing the gesture so the
        // description scrolls by itself, and it hands control back on ACTION_UP. Returning false
        // lets the EditText still handle focus and the cursor.
        tv_description.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.tv_description) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking removes the pointer-index bits, so the switch sees only the action
                    // type.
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

        // Checks run in order: the date first, then a non-blank description after trimming. Only
        // when both pass does the card get rendered and uploaded.
        bt_submit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!Selecteddate.equals("") && Selecteddate.length() > 0) {
                    if (tv_description.getText().toString().trim().length() > 0) {

                        downLoadImage();

                    } else {
                        Toast.makeText(CreatePostOffersActivity.this, "" + getString(R.string.please_write_something), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CreatePostOffersActivity.this, "Select Date", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The builder takes the channel id at creation, and on Android O and above the channel
        // itself must exist before notifications on it can be shown.
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The first value is the delay before vibrating, and the rest alternate on and off
            // durations in milliseconds.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400});
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            mNotifyManager.createNotificationChannel(notificationChannel);
        }

        // Reads the secure setting that lists enabled notification listener components, and only
        // logs whether this package name appears in it as a substring.
        String enabledNotificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String packageName = getPackageName();
        if (enabledNotificationListeners == null || !enabledNotificationListeners.contains(packageName)) {
            Log.i("ACC", "Dont Have Notification access");
        } else {
            Log.i("ACC", "Have Notification access");

        }
// Register for broadcasts

        BroadcastReceiver rec_local = new NotificationReceiver();
        // The receiver listens for this one action. On API 26 and above it is registered through
        // the overload that takes a flags argument.
        IntentFilter filter_local = new IntentFilter();
        filter_local.addAction("com.caldetec.vendor");
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(rec_local, filter_local, 2);
        } else
            registerReceiver(rec_local, filter_local);

        // The back icon behaves the same as the system back action.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Sends the rendered card file as one multipart post. The text parts that carry values are the
     * function name, user id, start date, day count and parent service provider id. The colour,
     * text colour, vector image, caption and uploaded-content parts are empty strings, so the
     * card's look reaches the server only through the image.
     */
    private void callApiAddNew(File file) {

        RequestBody reqFunction = RequestBody.create("AddTimelineNew", MediaType.parse("text/plain"));
        RequestBody reqLogin = RequestBody.create(preferenceManager.getRegisteredUserId(), MediaType.parse("text/plain"));
        RequestBody reqProfessionId = RequestBody.create("0", MediaType.parse("text/plain"));
        RequestBody reqUploadedContent = RequestBody.create("", MediaType.parse("text/plain"));

        RequestBody reqOfferValidFrom = RequestBody.create(Selecteddate, MediaType.parse("text/plain"));
        // The day count is taken from the label that the plus and minus handlers keep in step with
        // daysCount.
        RequestBody reqOfferValidFor = RequestBody.create(tv_number.getText().toString().trim(), MediaType.parse("text/plain"));
        RequestBody reqOfferColour = RequestBody.create("", MediaType.parse("text/plain"));
        RequestBody reqOfferTextColour = RequestBody.create("", MediaType.parse("text/plain"));
        RequestBody reqOfferVectorImage = RequestBody.create("", MediaType.parse("text/plain"));
        RequestBody reqOfferCaption = RequestBody.create("", MediaType.parse("text/plain"));
        RequestBody reqServiceProviderId = RequestBody.create(preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID), MediaType.parse("text/plain"));

        // Overwrites sendCardimage on every call, and the file goes out under the form field name
        // "feed_pic".
        sendCardimage = prepareFilePart("feed_pic", file);

        // The loading indicator stays up until one of the callbacks below hides it on the main
        // thread.
        tools.showLoading();

        // Work runs on the io scheduler and results arrive on a new thread, so every callback
        // posts to the main thread before using views or toasts.
        restCall.addFeedPost(reqFunction, reqLogin, reqProfessionId, sendCardimage, reqUploadedContent, reqOfferValidFrom,
                reqOfferValidFor, reqOfferColour, reqOfferTextColour, reqOfferVectorImage, reqOfferCaption, reqServiceProviderId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //hide progress bar here
                                tools.stopLoading();

                                Toast.makeText(CreatePostOffersActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onNext(String encData) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The body is decoded with GzipUtils.decrypt and parsed into
                                    // CommonResponse. The code then shows the server's message, offers
                                    // a posted card for sharing, and closes the screen either way.
                                    CommonResponse response = new Gson().fromJson(GzipUtils.decrypt(encData), CommonResponse.class);
                                    //hide progress bar here
                                    tools.stopLoading();
                                    Toast.makeText(CreatePostOffersActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                                    if (response.getStatus().equals(VariableBag.SUCSESS_CODE)) onShareClick();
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
     * Deletes depth-first, children before the parent, because File.delete fails on a directory
     * that still has entries.
     */
    private void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Wraps a file as a form-data part named partName and keeps the file's own name. OkHttp reads
     * the file contents when the request body is written, not here.
     */
    private MultipartBody.Part prepareFilePart(String partName, File fileUrl) {
        File file = fileUrl;

        // Create a request body with file and image media type
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // Create MultipartBody.Part using file request-body,file name and part name
        return MultipartBody.Part.createFormData(partName, file.getName(), fileReqBody);
    }

    /**
     * Opens the gallery picker with cropping for a single still image, with the camera tile on,
     * four columns and GIFs excluded. The crop result becomes the only entry in filePath and is
     * shown in both image views.
     */
    private void getImage() {
        ImagePicker.withCrop(new RedBookPresenter())
                .setMaxCount(1)
                .showCamera(true)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .assignGapState(true)
                .setFirstImageItem(null)
                .setFirstImageItemSize(1, 1)
                .setVideoSinglePick(true)
                .setMaxVideoDuration(60000)
                .setMinVideoDuration(3000)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {

                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());

                        filePath.clear();
                        // items.get(0) relies on the picker returning at least one item, which the
                        // single-pick setting above leads to.
                        filePath.add(items.get(0).getCropUrl());

                        Tools.displayImage(CreatePostOffersActivity.this, iv_offer_img, items.get(0).getCropUrl());

                        Tools.displayImage(CreatePostOffersActivity.this, iv_view_offer_img, items.get(0).getCropUrl());

                    }
                });

    }

    /**
     * Shows the vector chooser. When a vector is chosen, it is displayed on the card, the
     * placeholder icon is hidden and its name is stored in VectorUrl. Any exception while showing
     * the dialog is only printed.
     */
    private void showOfferImage(List<OffersBgColorResponse.Vectors> vectors) {
        try {
            PostOffersImageDialogFragment f = new PostOffersImageDialogFragment(vectors);
            f.show(getSupportFragmentManager(), "");

            // show() commits the fragment asynchronously, so setting the callback right after it
            // still comes before any choice the user can make.
            f.setUp(new PostOffersImageDialogFragment.ImageDialogInterFace() {
                @Override
                public void ImageSet(OffersBgColorResponse.Vectors vector) {
                    Tools.displayImage(CreatePostOffersActivity.this, iv_offer_img, vector.getVector_image());
                    iv_offer_click.setVisibility(View.GONE);
                    iv_offer_img.setVisibility(View.VISIBLE);
                   VectorUrl = vector.getVector_image_name();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the colour palette and vector images. It applies the first colour pair to the card,
     * connects the colour list so each pick recolours the card, and installs the click handlers
     * that open the vector chooser. It falls back to one built-in colour when the server list is
     * missing or empty.
     */
    public void getBackGroundColor() {
        tools.showLoading();

        restCall.getColourPlate("getColourPlate", preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the main layout is still revealed, so the screen stays usable
                        // with the layout's own colours.
                        runOnUiThread(() -> {
                            //hide progress bar here
                            llMain.setVisibility(View.VISIBLE);
                            tools.stopLoading();
                        });
                    }


                    @Override
                    public void onNext(String encData) {
                        runOnUiThread(() -> {
                            // The layout is revealed and loading stops before parsing, so a body
                            // that fails to parse still leaves a visible screen.
                            llMain.setVisibility(View.VISIBLE);
                            //hide progress bar here
                            tools.stopLoading();

                            try {
                                OffersBgColorResponse offersBgColorResponse = new Gson().fromJson(GzipUtils.decrypt(encData), OffersBgColorResponse.class);

                                // The status is compared with VariableBag.SUCSESS_CODE ignoring
                                // case. Any other status only shows the server message, and no
                                // palette or image handlers are installed.
                                if (offersBgColorResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {

                                    if (offersBgColorResponse.getColoursList() != null && offersBgColorResponse.getColoursList().size() > 0) {
                                        // A horizontal list of colour swatches. The first entry is
                                        // applied at once as the card's starting look.
                                        recy_color.setLayoutManager(new LinearLayoutManager(CreatePostOffersActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                        ColorPostOffersAdapter colorAdapter
                                                = new ColorPostOffersAdapter(CreatePostOffersActivity.this, offersBgColorResponse.getColoursList());
                                        recy_color.setAdapter(colorAdapter);
                                        recy_color.setVisibility(View.VISIBLE);

                                        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and
                                        // throws on anything else. The outer catch would then skip
                                        // the rest of this setup, including the click handlers.
                                        card_post.setCardBackgroundColor(Color.parseColor(offersBgColorResponse.getColoursList().get(0).getBackgroundColor()));
                                        tv_description.setHintTextColor(Color.parseColor(offersBgColorResponse.getColoursList().get(0).getTextColor()));
                                        tv_description.setTextColor(Color.parseColor(offersBgColorResponse.getColoursList().get(0).getTextColor()));

                                        tv_sp_name.setTextColor(Color.parseColor(offersBgColorResponse.getColoursList().get(0).getTextColor()));
                                        iv_offer_click.setColorFilter(Color.parseColor(offersBgColorResponse.getColoursList().get(0).getTextColor()));

                                        CardColor = offersBgColorResponse.getColoursList().get(0).getBackgroundColor();

                                        TextColor = offersBgColorResponse.getColoursList().get(0).getTextColor();

                                        // Each pick recolours the card background, the description
                                        // text and hint, the name label and the placeholder icon
                                        // tint, and records the pair in CardColor and TextColor.
                                        colorAdapter.setUp(new ColorPostOffersAdapter.ColorPickInterface() {
                                            @Override
                                            public void color(OffersBgColorResponse.Colours colour) {

                                                card_post.setCardBackgroundColor(Color.parseColor(colour.getBackgroundColor()));
                                                tv_description.setHintTextColor(Color.parseColor(colour.getTextColor()));
                                                tv_description.setTextColor(Color.parseColor(colour.getTextColor()));
                                                tv_sp_name.setTextColor(Color.parseColor(colour.getTextColor()));
                                                iv_offer_click.setColorFilter(Color.parseColor(colour.getTextColor()));


                                                CardColor = colour.getBackgroundColor();
                                                TextColor = colour.getTextColor();

                                            }
                                        });

                                        // The placeholder icon asks for storage and camera
                                        // permissions before opening the chooser. A tap on the
                                        // offer image opens it directly. Both handlers hold this
                                        // response's vector list.
                                        iv_offer_click.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Permissions.check(CreatePostOffersActivity.this/*context*/,
                                                        new String[]{
                                                                "android.permission.READ_EXTERNAL_STORAGE",
                                                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                                                "android.permission.CAMERA"}/*permissions*/,
                                                        null/*rationale*/,
                                                        null/*options*/,
                                                        new PermissionHandler() {
                                                            @Override
                                                            public void onGranted() {
                                                                showOfferImage(offersBgColorResponse.getVectors());
                                                            }
                                                        });
                                            }
                                        });
                                        iv_offer_img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showOfferImage(offersBgColorResponse.getVectors());
                                            }
                                        });
                                    } else {

                                        // Fallback palette built on the device when the server
                                        // returns no colours. It has one entry: background
                                        // "#628570" with white text. The wiring below is the same
                                        // as for a server list.
                                        List<OffersBgColorResponse.Colours> coloursList = new ArrayList<>();

                                        OffersBgColorResponse.Colours colours = new OffersBgColorResponse.Colours();
                                        colours.setSpOffersColorId("1");
                                        colours.setBackgroundColor("#628570");
                                        colours.setTextColor("#ffffff");

                                        coloursList.add(colours);
                                        recy_color.setLayoutManager(new LinearLayoutManager(CreatePostOffersActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                        ColorPostOffersAdapter colorAdapter
                                                = new ColorPostOffersAdapter(CreatePostOffersActivity.this, coloursList);
                                        recy_color.setAdapter(colorAdapter);
                                        recy_color.setVisibility(View.VISIBLE);

                                        card_post.setCardBackgroundColor(Color.parseColor(coloursList.get(0).getBackgroundColor()));
                                        tv_description.setHintTextColor(Color.parseColor(coloursList.get(0).getTextColor()));
                                        tv_description.setTextColor(Color.parseColor(coloursList.get(0).getTextColor()));
                                        tv_sp_name.setTextColor(Color.parseColor(coloursList.get(0).getTextColor()));
                                        iv_offer_click.setColorFilter(Color.parseColor(coloursList.get(0).getTextColor()));

                                        CardColor = coloursList.get(0).getBackgroundColor();

                                        TextColor = coloursList.get(0).getTextColor();

                                        colorAdapter.setUp(new ColorPostOffersAdapter.ColorPickInterface() {
                                            @Override
                                            public void color(OffersBgColorResponse.Colours colour) {
                                                card_post.setCardBackgroundColor(Color.parseColor(colour.getBackgroundColor()));
                                                tv_description.setHintTextColor(Color.parseColor(colour.getTextColor()));
                                                tv_description.setTextColor(Color.parseColor(colour.getTextColor()));
                                                tv_sp_name.setTextColor(Color.parseColor(colour.getTextColor()));
                                                iv_offer_click.setColorFilter(Color.parseColor(colour.getTextColor()));

                                                CardColor = colour.getBackgroundColor();
                                                TextColor = colour.getTextColor();

                                            }
                                        });

                                        iv_offer_click.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Permissions.check(CreatePostOffersActivity.this/*context*/,
                                                        new String[]{
                                                                "android.permission.READ_EXTERNAL_STORAGE",
                                                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                                                "android.permission.CAMERA"}/*permissions*/,
                                                        null/*rationale*/,
                                                        null/*options*/,
                                                        new PermissionHandler() {
                                                            @Override
                                                            public void onGranted() {
                                                                showOfferImage(offersBgColorResponse.getVectors());
                                                            }
                                                        });

                                            }
                                        });
                                        iv_offer_img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showOfferImage(offersBgColorResponse.getVectors());
                                            }
                                        });

                                    }

                                } else {
                                    Tools.toast(CreatePostOffersActivity.this, offersBgColorResponse.getMessage(), 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });

                    }
                });
    }

    /**
     * Handles request code 111. The first path in the "SELECTED_PHOTOS" extra becomes the only
     * file path and is shown on the card. A null intent or a missing extra throws inside the try
     * and is only printed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 111 && resultCode == RESULT_OK) {

            try {
                filePath.clear();
                filePath.add(Objects.requireNonNull(data.getStringArrayListExtra("SELECTED_PHOTOS")).get(0));

                if (filePath != null && filePath.size() > 0) {
                    Tools.displayImage(this, iv_offer_img, filePath.get(0).toString());
                    iv_offer_click.setVisibility(View.GONE);
                    iv_offer_img.setVisibility(View.VISIBLE);
                    isFileSelected = true;
                    // Both flags are raised only here, on a successful photo result.
                    flgPic = true;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The toolbar home item closes the screen. The call then still passes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Renders the offer card to a bitmap and uploads it
    public void downLoadImage() {

                            // Storage permissions come first, with a rationale. Once they are
                            // granted, the placeholder icon and the text cursor are hidden so
                            // neither appears in the snapshot. llImage is then drawn to a bitmap,
                            // and only a bitmap that is not null is saved and uploaded.
                            Permissions.check(this/*context*/,
                            new String[]{
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"}/*permissions*/,
                            getString(R.string.storege_per)/*rationale*/,
                            null/*options*/,
                            new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    if (iv_offer_click.getVisibility() == View.VISIBLE) {
                                        iv_offer_click.setVisibility(View.GONE);
                                    }

                                    tv_description.setCursorVisible(false);

                                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                    StrictMode.setVmPolicy(builder.build());
                                    Bitmap bitmap;

                                    bitmap = getBitmapFromView(llImage);

                                    if (bitmap != null) {
                                        Log.e("B_width", "" + bitmap.getWidth());

                                        Log.e("B_Height", "" + bitmap.getHeight());

                                        saveBitmap(bitmap);
                                    }
                                }
                            });
            }



    /**
     * Measures the view with UNSPECIFIED specs so it takes its full content size, not the screen
     * size, lays it out at the origin, and draws it onto an ARGB_8888 bitmap. At 4 bytes per
     * pixel, a 1080 by 1400 view needs about 6 MB. Any exception, such as a zero width or height
     * in createBitmap, gives null.
     */
    private Bitmap getBitmapFromView(View view) {
        try {

            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);

            // The measure and layout act on the live view itself, so it is laid out at its content
            // size too.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            //Define a bitmap with the same size as the view

            Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Log.e("width", "" + view.getMeasuredWidth());
            Log.e("Height", "" + view.getMeasuredHeight());

            //Bind a canvas to it
            Canvas canvas = new Canvas(returnedBitmap);
            Log.e("canvas", "" + canvas.getMaximumBitmapHeight() + "," + canvas.getMaximumBitmapWidth());
            //Get the view's background
            Drawable bgDrawable = view.getBackground();
            // A new ARGB bitmap starts fully transparent, so a white fill is painted when the view
            // has no background of its own.
            if (bgDrawable != null) {
                //has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas);
            } else {
                //does not have background drawable, then draw white background on the canvas
                canvas.drawColor(Color.WHITE);
            }
            // draw the view on the canvas
            view.draw(canvas);

            //return the bitmap
            return returnedBitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the bitmap as PNG to the file that Tools.getOutputMediaFile returns, then starts the
     * upload. PNG is lossless, so the quality value of 100 has no effect. If that file is null,
     * the stream constructor throws, the error is logged and imagePath stays null, so no upload
     * starts.
     */
    public void saveBitmap(Bitmap bitmap) {
        imagePath = Tools.getOutputMediaFile(this);
        try {
            FileOutputStream fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Tools.log("GREC", e.getMessage());
        }
        if (imagePath != null) {
            callApiAddNew(imagePath);
        }
    }

    /**
     * Shares the last saved card. imagePath is null until saveBitmap has run.
     */
    public void onShareClick() {
        shareImage(this, imagePath);
    }


    /**
     * Sends an ACTION_SEND chooser for one image. On Android N and above the file is exposed as a
     * content URI through the FileProvider authority VariableBag.AUTHORITY, and the path must lie
     * under that provider's configured paths. Older versions pass a plain file URI, with the VM
     * policy relaxed first. The read-URI flag lets the receiving app open the content URI.
     */
    public static void shareImage(Context context, File path) {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, VariableBag.AUTHORITY, path);
        } else {
            fileUri = Uri.fromFile(path);
        }

        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share with"));
    }


    /**
     * Saves a PNG under DCIM/MyVendor. On Android Q and above it inserts a MediaStore row, writes
     * through the resolver stream, and turns the row's DATA path into a File. Earlier versions
     * create the folder in public DCIM if needed and write name plus ".png" directly. mkdir
     * creates only the last folder level.
     */
    public File bitmapToFile(Bitmap src, String name) throws IOException {

        File myDir;
        OutputStream output;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/MyVendor");

            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            myDir = new File(getPath(imageUri));
            output = resolver.openOutputStream(imageUri);
        } else {

            File myDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "MyVendor");

            if (!myDirectory.exists())
                myDirectory.mkdir();

            myDir = new File(myDirectory, name + ".png");
            output = new FileOutputStream(myDir);
        }


        src.compress(Bitmap.CompressFormat.PNG, 100, output);

        output.flush();
        output.close();

        return myDir;
    }

    /**
     * Resolves a content URI to a file path through its DATA column. It returns null when the
     * query gives no cursor, and it closes the cursor after reading the first row.
     */
    public String getPath(Uri uri) {

        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    /**
     * Logs the "not_key" extra of broadcasts that match the registered action, or null for an
     * intent that carries no extras.
     */
    class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String temp = intent.getStringExtra("not_key");

            Log.i("NotificationReceiver", "NotificationReceiver onReceive : " + temp);

        }
    }

}

/*
 * Full-screen dialog for writing or editing an offer post: a text body, a picked image, a posting
 * date chosen on a horizontal calendar, and a day count from 1 to 20. When isFirst is false and a
 * newsfeed item is given, the form is prefilled with that item's text and images, and adding new
 * media is hidden. Prefilled and picked images share the list filePathstemp. fType is 1 whenever
 * that list holds images, and the adapters' delete callbacks edit the same list. On submit the
 * values are checked in order and handed to the UploadPostInterface set through setUpInterface;
 * with no interface set, a tap on submit does nothing.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajit.pingplacepicker.galleryimagepicker.ImagePicker;
import com.ajit.pingplacepicker.galleryimagepicker.RedBookPresenter;
import com.ajit.pingplacepicker.galleryimagepicker.bean.ImageItem;
import com.ajit.pingplacepicker.galleryimagepicker.bean.MimeType;
import com.ajit.pingplacepicker.galleryimagepicker.data.OnImagePickCompleteListener;
import com.caldetec.vendor.R;
import com.caldetec.vendor.askPermission.PermissionHandler;
import com.caldetec.vendor.askPermission.Permissions;
import com.caldetec.vendor.responses.LoginResponse;
import com.caldetec.vendor.responses.NewsFeedResponse;
import com.caldetec.vendor.utils.Delegate;
import com.caldetec.vendor.utils.EmojiReceiver;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import io.paperdb.Paper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class UploadOffersFeedDialogFragment extends DialogFragment implements EmojiReceiver {

    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;

    @BindView(R.id.cir_user_pic)
    CircularImageView cir_user_pic;

    @BindView(R.id.tv_user_name)
    FincasysTextView tv_user_name;

    @BindView(R.id.tv_user_unit_name)
    TextView tv_user_unit_name;

    @BindView(R.id.tvTitle)
    FincasysTextView tvTitle;

    @BindView(R.id.et_post)
    EditText et_post;

    @BindView(R.id.recy_img)
    RecyclerView recyclerView;

    @BindView(R.id.iv_add_media)
    LinearLayout iv_add_media;

    @BindView(R.id.bt_submit)
    FincasysTextView bt_submit;

    @BindView(R.id.bt_cancel)
    TextView bt_cancel;

    @BindView(R.id.iv_minus)
    ImageView iv_minus;

    @BindView(R.id.iv_plus)
    ImageView iv_plus;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tvPostingDate)
    TextView tvPostingDate;

    @BindView(R.id.llDate)
    LinearLayout llDate;

    InputMethodManager imm;

    LoginResponse loginResponse;

    private List<String> filePaths;
    int index = 0;
    /**
     * Receives the form values on submit; while it is null, bt_submit ignores taps without any
     * feedback.
     */
    private UploadPostInterface uploadPostInterface;
    /**
     * Day count changed by the plus and minus buttons; it starts at 1 and is sent as a string on
     * submit.
     */
    private int daysCount = 1;
    /**
     * Images for the post, shared by the edit-mode preload, the picker callback, both adapters'
     * delete callbacks and the submit call, so every adapter works on this one list.
     */
    private final List<UpdateOffersImageHelper> filePathstemp = new ArrayList<>();
    /**
     * Is 1 while filePathstemp holds at least one image and 0 otherwise; submit requires 1.
     */
    private int fType = 0;
    /**
     * Stays empty until the calendar reports a selection, and submit refuses while it is empty.
     * Once set, it holds the date in the device locale's default date format.
     */
    private String selectedDate = "";
    private Tools tools;

    public void setUpInterface(UploadPostInterface uploadPostInterface) {
        this.uploadPostInterface = uploadPostInterface;
    }

    /**
     * Both start at the current time; onCreateView shifts them one month back and one month
     * forward to bound the calendar.
     */
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    HorizontalCalendar horizontalCalendar;
    private int VInt;
    boolean isFirst;
    NewsFeedResponse.Newsfeed newsfeeds;
    private PreferenceManager preferenceManager;

    /**
     * Used when the framework recreates the fragment; isFirst then stays false and newsfeeds null,
     * so neither the add branch nor the edit branch in onViewCreated runs.
     */
    public UploadOffersFeedDialogFragment() {
    }

    /**
     * Keeps isFirst and newsfeeds in fields, where onViewCreated reads them to choose between the
     * add and edit set-ups.
     */
    public UploadOffersFeedDialogFragment(String setEditText, int VInt, boolean isFirst, NewsFeedResponse.Newsfeed newsfeeds) {
        this.VInt = VInt;
        this.isFirst = isFirst;
        this.newsfeeds = newsfeeds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for it to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // safety check
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Stretches the dialog window to fill the screen; requireNonNull throws if the dialog
            // has no window.
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_offers_feed_dialog, container, false);
        // Binding has to come first, because every view field used below is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);
        io.paperdb.Paper.init(getActivity());
        preferenceManager = new PreferenceManager(requireActivity());
        // Stored login data, read in onViewCreated for the poster's name, address and picture.
        loginResponse = preferenceManager.getObject("LoginResponse", LoginResponse.class);
        // Publishes this instance through a static field on Delegate so that code outside the
        // fragment can reach the open dialog.
        Delegate.uploadOffersFeedDialogFragment = this;
        tools = new Tools(getActivity());
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        bt_cancel.setText(getString(R.string.cancel));
        bt_submit.setText(getString(R.string.post_timeline_fragment));
        // If today is 15 March, the calendar spans 15 February to 15 April and shows five dates at
        // a time.
        startDate.add(Calendar.MONTH, -1);
        endDate.add(Calendar.MONTH, +1);
        Calendar defaultSelectedDate = Calendar.getInstance();

        horizontalCalendar = new HorizontalCalendar.Builder(mainLayout, R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(5)
                .build();

        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                try {
                    String dateString = String.valueOf(date);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // Uses the device locale's default date style; this string is what submit
                    // checks and forwards.
                    selectedDate = DateFormat.getDateInstance().format(date.getTime());
                } catch (Exception e) {

                    e.printStackTrace();
                    Toast.makeText(getContext(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
            }

            @Override
            public boolean onDateLongClicked(Calendar date, int position) {
                return true;
            }
        });
        // Centres the calendar on today; selectedDate is filled only when onDateSelected runs.
        horizontalCalendar.goToday(true);
        Calendar.getInstance().get(Calendar.MONTH);
        Calendar.getInstance().get(Calendar.YEAR);
        Calendar.getInstance().get(Calendar.DATE);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Tools.displayImageProfileCir(getActivity(), cir_user_pic, loginResponse.getContactPersonProfile());
        tv_user_name.setTextWithMarquee(" " + loginResponse.getServiceProviderName());
        tv_user_unit_name.setText(" " + loginResponse.getServiceProviderAddress());

        // Lets the post text wrap onto several lines instead of scrolling sideways.
        et_post.setHorizontallyScrolling(false);
        if (isFirst) {
            tvTitle.setText(getString(R.string.add_post));
        } else {
            // In edit mode only the existing images are kept, so the add-media control is hidden
            // and the title and submit label switch to their edit wording.
            if (newsfeeds != null) {


                iv_add_media.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.edit_post));
                bt_submit.setText(getString(R.string.update));
                if (newsfeeds.getFeedMsg() != null && newsfeeds.getFeedMsg().length() > 0) {
                    et_post.setText(newsfeeds.getFeedMsg() + "");
                    et_post.setSelection(et_post.getText().length());
                }
                if (newsfeeds.getFeedImg().size() > 0) {
                    for (int i = 0; i < newsfeeds.getFeedImg().size(); i++) {
                        // entries ending in "/" carry no image file
                        String lastCharacter = newsfeeds.getFeedImg().get(i).getFeedImg().substring(newsfeeds.getFeedImg().get(i).getFeedImg().length() - 1);
                        if (!lastCharacter.equalsIgnoreCase("/")) {
                            // Prefilled images are flagged false and newly picked ones true, so
                            // the receiver of post can tell them apart.
                            filePathstemp.add(new UpdateOffersImageHelper(newsfeeds.getFeedImg().get(i).getFeedImg(), false));
                        }
                    }
                    if (filePathstemp.size() > 0) {
                        fType = 1;
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setVisibility(View.VISIBLE);
                        AddOffersPostImageAdapter adapter = new AddOffersPostImageAdapter(getActivity(), filePathstemp, isFirst);
                        recyclerView.setAdapter(adapter);
                        // Removes the tapped entry from the shared list. Once the list is empty,
                        // the list view is hidden and fType drops to 0; because add-media stays
                        // hidden in edit mode, submit will then ask for an image.
                        adapter.setUpInterFace((isDeleted, position) -> {
                            filePathstemp.remove(position);
                            adapter.notifyDataSetChanged();
                            if (filePathstemp.size() < 1) {
                                recyclerView.setVisibility(View.GONE);
                                fType = 0;
                            }
                        });
                    }
                }
            }
        }
        // day count is kept between 1 and 20
        iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1, a minus tap leaves 1; at 5 it gives 4.
                if (daysCount > 1) {
                    daysCount = daysCount - 1;
                } else {
                    daysCount = 1;
                }
                tv_number.setText(daysCount + "");
            }
        });
        iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 20, a plus tap leaves 20; at 19 it gives 20.
                if (daysCount < 20) {
                    daysCount = daysCount + 1;
                } else {
                    daysCount = 20;
                }
                tv_number.setText(daysCount + "");
            }
        });
    }

    @OnClick(R.id.iv_add_media)
    void iv_add_media() {
        // The picker opens only from onGranted, after camera and storage permissions are granted.
        Permissions.check(getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                // A VM policy built from an empty builder turns off all VM-policy checks for the
                // process while the picker works with files.
                StrictMode.setVmPolicy(builder.build());

                // Picks one image at a time, with no camera tile, in four columns, images only
                // with GIFs excluded, and crops through RedBookPresenter.
                ImagePicker.withCrop(new RedBookPresenter())
                        .setMaxCount(1)
                        .showCamera(false)
                        .setColumnCount(4)
                        .mimeTypes(MimeType.ofImage())
                        .filterMimeTypes(MimeType.GIF)
                        .assignGapState(true)
                        .setFirstImageItem(null)
                        .setFirstImageItemSize(1, 1)
                        .pick(getActivity(), new OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                StrictMode.setVmPolicy(builder.build());
                                for (ImageItem s : items) {
                                    fType = 1;
                                    // Appends the cropped file's path, flagged true as newly
                                    // picked; earlier entries in the list stay.
                                    filePathstemp.add(new UpdateOffersImageHelper(s.getCropUrl(), true));
                                    Log.e("#####", "onImagePickComplete: " + s.path);
                                }

                                recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
                                recyclerView.setHasFixedSize(true);
                                // Each pick builds a new adapter over the same shared list.
                                AddOffersPostImageAdapter adapter = new AddOffersPostImageAdapter(getActivity(), filePathstemp, isFirst);
                                // Deleting in add mode also brings back the add-media control once
                                // the list is empty, so another image can be picked.
                                adapter.setUpInterFace((isDeleted, position) -> {
                                    filePathstemp.remove(position);
                                    adapter.notifyDataSetChanged();
                                    if (filePathstemp.size() < 1) {
                                        fType = 0;
                                        recyclerView.setVisibility(View.GONE);
                                        iv_add_media.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_add_media.setVisibility(View.GONE);
                                    }
                                });
                                recyclerView.setAdapter(adapter);

                                // Add-media is hidden while an image is present; with a maximum
                                // count of one, this keeps the post to a single picked image.
                                if (filePathstemp.size() < 1) {
                                    fType = 0;
                                    iv_add_media.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    iv_add_media.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        });


            }
        });
    }

    @OnClick(R.id.bt_submit)
    void bt_submit() {
        if (uploadPostInterface != null) {
            // Checks run in the order date, text, image, and the first failure shows its toast and
            // stops. For example, with a date chosen and blank text, the user sees
            // please_write_something even if an image is picked.
            if (!selectedDate.equals("") && selectedDate.length() > 0) {

                if (et_post.getText().toString().trim().length() > 0) {
                    if (fType == 1 && filePathstemp.size() > 0) {
                        // Passes type 1, the shared image list, the untrimmed text, the mode flag,
                        // the edited item or null, the date string and the day count, then closes
                        // the dialog.
                        uploadPostInterface.post(1, filePathstemp, et_post.getText().toString(), isFirst, newsfeeds, selectedDate, daysCount + "");
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.please_selecte_images) + "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.please_write_something) + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Select Date", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.imgBack)
    void imgBack() {
        // Hides the keyboard before closing so it does not stay over the screen beneath.
        imm.hideSoftInputFromWindow(et_post.getWindowToken(), 0);
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    void bt_cancel() {
        imm.hideSoftInputFromWindow(et_post.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (Delegate.uploadOffersFeedDialogFragment == this) {
            Delegate.uploadOffersFeedDialogFragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(getDialog()).setOnKeyListener((dialog, keyCode, event) -> {
            //let the system handle key events as normal
            return false;
        });
    }

    /**
     * Inserts text at the cursor or replaces the current selection. Selection indices of -1 are
     * clamped to 0, and min/max put them in order, so a selection dragged backwards from 8 to 3
     * replaces characters 3 to 8.
     */
    public void setEmoji(String text) {
        int start = Math.max(et_post.getSelectionStart(), 0);
        int end = Math.max(et_post.getSelectionEnd(), 0);
        et_post.getText().replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
    }

    public interface UploadPostInterface {
        /**
         * Called once for each valid submit with everything the form collected; this class always
         * passes a type of 1.
         */
        void post(int type, List<UpdateOffersImageHelper> filePathstemp, String s, boolean isFirst, NewsFeedResponse.Newsfeed newsfeeds, String selectedDate, String daysCount);
    }


    public interface Clickdelete {
        void click(String s, int index);
    }

}

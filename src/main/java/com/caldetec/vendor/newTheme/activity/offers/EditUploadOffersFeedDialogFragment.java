/*
 * Shows a full-screen dialog for writing or editing an offer post with text, at most one image and
 * an approval window of 1 to 20 days. onCreateView binds the views and reads the stored login.
 * onViewCreated fills the header from that login and, in edit mode with a feed, preloads the
 * feed's text, day count and image into the shared filePathstemp list shown by the RecyclerView.
 * The add-media click opens a one-image picker that appends to that list. The submit click checks
 * the text and the image, hands everything to the UploadPostInterface set through setUpInterface,
 * then dismisses.
 */
package com.caldetec.vendor.newTheme.activity.offers;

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
import com.caldetec.vendor.responses.FeedResponse;
import com.caldetec.vendor.responses.LoginResponse;
import com.caldetec.vendor.utils.Delegate;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class EditUploadOffersFeedDialogFragment extends DialogFragment {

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
    InputMethodManager imm;
    @BindView(R.id.bt_submit)
    FincasysTextView bt_submit;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.iv_add_media)
    LinearLayout iv_add_media;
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
    /**
     * Set to true only when the picker adds an image, and passed as the last argument of post; the
     * image preloaded from the feed does not set it.
     */
    boolean isAddImage = false;
    int i = 0;
    LoginResponse loginResponse;
    private Tools tools;
    /**
     * Sent to the callback as a string, so 5 becomes "5". The plus and minus buttons keep it
     * within 1..20, and edit mode starts it from the feed's value.
     */
    private int daysCount = 1;
    private UploadPostInterface uploadPostInterface;
    private List<String> filePaths;
    /**
     * Shared by the edit-mode preload, the picker callback, both adapter remove callbacks and
     * submit. Each entry's flag is true for a newly picked image and false for the existing feed
     * image.
     */
    private final List<UpdateOffersImageHelper> filePathstemp = new ArrayList<>();
    /**
     * Holds 1 while filePathstemp contains an image and 0 otherwise; bt_submit refuses to post
     * unless it is 1.
     */
    private int fType = 0;
    private String selectedDate = "";
    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    private PreferenceManager preferenceManager;
    FeedResponse.Feed newsfeeds;

    public EditUploadOffersFeedDialogFragment() {
    }

    /**
     * The title argument is not stored, because the heading is chosen from isFirst in
     * onViewCreated. isFirst picks add mode (true) or edit mode (false), and newsfeeds is the post
     * being edited.
     */
    public EditUploadOffersFeedDialogFragment(String title, int vInt, boolean isFirst, FeedResponse.Feed newsfeeds) {
        this.VInt = vInt;
        this.isFirst = isFirst;
        this.newsfeeds = newsfeeds;
    }

    boolean isFirst;
    private int VInt;

    /**
     * Must be called before the user submits; while it is null, bt_submit does nothing and shows
     * no message.
     */
    public void setUpInterface(UploadPostInterface uploadPostInterface) {
        this.uploadPostInterface = uploadPostInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to fill the screen in both directions, together with the
            // full-screen style set in onCreate.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_offers_feed_dialog, container, false);
        ButterKnife.bind(this, view);
        // Paper must be initialised before any Paper storage call made on behalf of this dialog.
        Paper.init(getActivity());
        preferenceManager = new PreferenceManager(requireActivity());
        // onViewCreated reads from this object without a null check, so a login must already be
        // stored under this key.
        loginResponse = preferenceManager.getObject("LoginResponse", LoginResponse.class);
        // Publishes this instance through a static field so that other code can reach the open
        // dialog.
        Delegate.editUploadOffersFeedDialogFragment = this;
        tools = new Tools(getActivity());
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        bt_cancel.setText(getString(R.string.cancel));
        bt_submit.setText(getString(R.string.post_timeline_fragment));
        // Moves the start one month back and the end one month forward from now; for example, 15
        // March gives 15 February and 15 April.
        startDate.add(Calendar.MONTH, -1);
        endDate.add(Calendar.MONTH, 1);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Tools.displayImageProfileCir(getActivity(), cir_user_pic, loginResponse.getContactPersonProfile());
        tv_user_name.setTextWithMarquee(" " + loginResponse.getServiceProviderName());
        tv_user_unit_name.setText(" " + loginResponse.getServiceProviderAddress());
        et_post.setHorizontallyScrolling(false);
        // Add mode only changes the heading. Edit mode also needs a non-null feed before it
        // preloads anything.
        if (isFirst) {
            tvTitle.setText(getString(R.string.add_post));
        } else {
            if (newsfeeds != null) {
                // Hides the add-media button in edit mode; removing the existing image through the
                // adapter brings it back.
                iv_add_media.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.edit_post));
                bt_submit.setText(getString(R.string.update));
                tvPostingDate.setVisibility(View.GONE);
                llDate.setVisibility(View.GONE);
                // Integer.parseInt throws NumberFormatException if the feed's day value is not a
                // plain integer.
                daysCount = Integer.parseInt(newsfeeds.getTimelineApprovalWithinDays());
                tv_number.setText(newsfeeds.getTimelineApprovalWithinDays());
                if (newsfeeds.getServiceProviderTimelineDetail() != null && newsfeeds.getServiceProviderTimelineDetail().length() > 0) {
                    et_post.setText("" + newsfeeds.getServiceProviderTimelineDetail());
                    et_post.setSelection(et_post.getText().length());
                }
                // An image URL ending in "/" means the post has no image
                String image = newsfeeds.getServiceProviderTimelineImage();
                // Compares only the last character, so an empty image string would make substring
                // throw.
                if (!image.substring(image.length() - 1).equalsIgnoreCase("/")) {
                    filePathstemp.add(new UpdateOffersImageHelper(image,false));
                    // Always true right after the add above, so the list is shown whenever the
                    // feed has an image.
                    if (filePathstemp.size() > 0) {
                        fType = 1;
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setVisibility(View.VISIBLE);
                        AddOffersPostImageAdapter recylerViewAdapter = new AddOffersPostImageAdapter(getActivity(), filePathstemp,isFirst);
                        recyclerView.setAdapter(recylerViewAdapter);
                        // When the last image is removed, this hides the list, restores the
                        // add-media button and resets fType to 0, so submit then asks for an
                        // image.
                        recylerViewAdapter.setUpInterFace((position, item) -> {
                            filePathstemp.remove(item);
                            recylerViewAdapter.notifyDataSetChanged();
                            if (filePathstemp.size() < 1) {
                                recyclerView.setVisibility(View.GONE);
                                iv_add_media.setVisibility(View.VISIBLE);
                                fType = 0;
                            }
                        });
                    }
                }
            }
        }

        iv_minus.setOnClickListener(view1 -> {
            // Clamps at the lower bound: pressing minus while at 1 leaves 1.
            if (daysCount > 1) {
                daysCount--;
            } else {
                daysCount = 1;
            }
            tv_number.setText(daysCount + "");
        });
        iv_plus.setOnClickListener(view12 -> {
            // Clamps at the upper bound: pressing plus while at 20 leaves 20.
            if (daysCount < 20) {
                daysCount++;
            } else {
                daysCount = 20;
            }
            tv_number.setText(daysCount + "");
        });
    }

    @OnClick(R.id.iv_add_media)
    void iv_add_media() {
        // Installs a VM policy built with no detections enabled, which replaces any policy that
        // was active.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Configures the picker for one cropped image at most, with no camera tile, four columns,
        // and still images only, since GIFs are filtered out.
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
                        // Stores each item's crop URL flagged as new. With a max count of 1, a
                        // single pick adds at most one entry.
                        for (ImageItem item : items) {
                            fType = 1;
                            filePathstemp.add(new UpdateOffersImageHelper(item.getCropUrl(),true));
                            Log.e("#####", "onImagePickComplete: " + item.path);
                            isAddImage = true;
                        }
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setHasFixedSize(true);
                        AddOffersPostImageAdapter recylerViewAdapter = new AddOffersPostImageAdapter(getActivity(), filePathstemp,isFirst);
                        // Works like the edit-mode remove callback, but also keeps the add-media
                        // button hidden while images remain.
                        recylerViewAdapter.setUpInterFace((position, item) -> {
                            filePathstemp.remove(item);
                            recylerViewAdapter.notifyDataSetChanged();
                            if (filePathstemp.size() < 1) {
                                fType = 0;
                                recyclerView.setVisibility(View.GONE);
                                iv_add_media.setVisibility(View.VISIBLE);
                            } else {
                                iv_add_media.setVisibility(View.GONE);
                            }
                        });
                        recyclerView.setAdapter(recylerViewAdapter);
                        // Makes the button and list visibility match the list contents; for
                        // example, an empty pick result shows the add-media button again.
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

    @OnClick(R.id.bt_submit)
    void bt_submit() {
        if (uploadPostInterface != null) {
            if (et_post.getText().toString().trim().length() > 0) {
                if (fType == 1 && filePathstemp.size() > 0) {
                    uploadPostInterface.post(fType, filePathstemp, et_post.getText().toString(), isFirst,newsfeeds.getServiceProviderTimelineId(),selectedDate,""+daysCount, isAddImage);
                    dismiss();
                } else {
                    Toast.makeText(getActivity(), "" + getString(R.string.please_selecte_images), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "" + getString(R.string.please_write_something), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.imgBack)
    void imgBack() {
        // Hides the soft keyboard before dismissing so that it does not stay open over the screen
        // underneath.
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
        if (Delegate.editUploadOffersFeedDialogFragment == this) {
            Delegate.editUploadOffersFeedDialogFragment = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning false consumes no key events, so the back key keeps its default dialog
        // handling.
        Objects.requireNonNull(getDialog()).setOnKeyListener((dialog, keyCode, event) -> {
            return false;
        });

    }

    public interface Clickdelete {
        void click(String item, int position);
    }

    /**
     * Implemented by the host to perform the upload. It receives the image type flag, the image
     * list, the text, the mode, the post id, the date string and the day count as a string.
     */
    public interface UploadPostInterface {
        void post(int selectType, List<UpdateOffersImageHelper> paths, String decs, boolean isFirst,String postId,String cancellationDate,String cancellationAllowedDays, boolean isAddMedia);
    }
}

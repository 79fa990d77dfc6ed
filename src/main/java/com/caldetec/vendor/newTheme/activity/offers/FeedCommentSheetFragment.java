/*
 * Shows a full-screen dialog that loads, posts, replies to and deletes comments on one feed item,
 * with an emoji sticker panel that takes the soft keyboard's place. Every server call goes through
 * RestCall with RxJava. Each response string is passed through GzipUtils.decrypt and parsed with
 * Gson, and the views are updated only while the fragment is visible. Loaded comments live in
 * newcommentResponse and are shown by FeedCommentAdapter. A new post is inserted into that list at
 * once, then replaced by the full list the server returns. isReply, strReplyCommentId and
 * commentPos carry the chosen reply target from the adapter's click callback to btn_add, and the
 * host is told about each load or post through SheetDismissInterface, which must be set with setUp
 * first.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldetec.vendor.MemberDetails.MemberFullDetails.NewMemberDetailsActivity;
import com.caldetec.vendor.R;
import com.caldetec.vendor.adapter.EmojiFragmentPagerAdapterNew;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.responses.ApproveOfferResponse;
import com.caldetec.vendor.responses.CommentResponse;
import com.caldetec.vendor.responses.CommonResponse;
import com.caldetec.vendor.responses.EmojiResponse;
import com.caldetec.vendor.utils.Delegate;
import com.caldetec.vendor.utils.EmojiHelper;
import com.caldetec.vendor.utils.EmojiReceiver;
import com.caldetec.vendor.utils.FincasysDialog;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedCommentSheetFragment extends DialogFragment implements EmojiReceiver {
    /**
     * Container of the emoji sticker pager; its height is set at runtime to the space the keyboard
     * took, so it can stand in for the keyboard below the input row.
     */
    @BindView(R.id.rel_emojikey)
    RelativeLayout rel_emojikey;
    /**
     * Toggle between keyboard and emoji panel; its tag holds the mode, "0" while the keyboard is
     * the active input and "1" while the emoji panel is shown.
     */
    @BindView(R.id.iv_keyboard_icon)
    ImageView iv_keyboard_icon;
    @BindView(R.id.swipeComment)
    SwipeRefreshLayout swipeComment;
    /**
     * Service interface created by RestClient in onCreateView; it is null until then, so no
     * request may start before the view is created.
     */
    private RestCall call;
    /**
     * Feed item whose comments are shown; its id and upload type go into every request, and its
     * total comment count is overwritten after each load or post.
     */
    private ApproveOfferResponse.Feed feed;
    @BindView(R.id.recy_comment)
    RecyclerView recy_comment;
    private PreferenceManager preferenceManager;
    @BindView(R.id.lin_com)
    LinearLayout lin_com;
    /**
     * Created on the first non-empty response and reused afterwards through updateData; it stays
     * null while the feed has no comments, and that decides which branch every response handler
     * takes.
     */
    private FeedCommentAdapter adapter;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.ps_bar)
    ProgressBar ps_bar;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.btn_add)
    ImageView btnAdd;
    private Tools tools;
    InputMethodManager imm;
    /**
     * Last parsed comment response; btn_add inserts local rows into its comment list, and later
     * loads replace only that list through setComment.
     */
    private CommentResponse newcommentResponse;
    @BindView(R.id.viewPagerSticker)
    ViewPager viewPagerSticker;
    @BindView(R.id.tabLayoutSticker)
    TabLayout tabLayoutSticker;
    @BindView(R.id.TvComment)
    TextView TvComment;
    /**
     * Host callback stored by setUp; the success paths call it without a null check.
     */
    private SheetDismissInterface sheetDismissInterface;

    /**
     * The framework uses this constructor when it recreates the fragment; only the other
     * constructor sets feed, so onCreate closes such a copy.
     */
    public FeedCommentSheetFragment() {
        // Required empty public constructor
    }

    public FeedCommentSheetFragment(ApproveOfferResponse.Feed feed) {
        this.feed = feed;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt after a rotation or a process restart has lost what its caller gave it.
        if (savedInstanceState != null) {
            dismiss();
        }
        // setStyle only takes effect before the dialog is created, which is why the full-screen
        // theme is applied here in onCreate.
        int style = STYLE_NORMAL, theme = R.style.FullScreenDialogStyle;
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists only once the dialog is being shown, so sizing happens here
        // rather than in onCreate.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            // Resize mode makes the window shrink when the keyboard opens; the global layout
            // listener in initEmojiView relies on that shrink to detect the keyboard and measure
            // its height.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @OnClick(R.id.imgView)
    void imgBack() {
        // Back button: hides the emoji panel and the keyboard, then dismisses the dialog.
        if (rel_emojikey != null && rel_emojikey.getVisibility() == View.VISIBLE) {
            rel_emojikey.setVisibility(View.GONE);
        }
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
        dismiss();
    }

    /**
     * Must be called before the first comment load finishes, since getComments and both post paths
     * call the stored interface directly.
     */
    public void setUp(SheetDismissInterface sheetDismissInterface) {
        this.sheetDismissInterface = sheetDismissInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_comment_sheet, container, false);
        ButterKnife.bind(this, view);

        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // requireNonNull throws here if no base URL is stored, instead of failing later inside the
        // client.
        call = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));
        // Field kept for the whole fragment; the reply path in btn_add declares a local variable
        // of the same name.
        imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Stores this instance in a static field of Delegate, so code holding that reference can
        // call public methods such as setEmoji and getComments.
        Delegate.feedCommentSheetFragment = this;
        // Labels come from a localized string table kept by PreferenceManager and looked up by
        // key.
        TvComment.setText(preferenceManager.getJSONKeyStringObject("comments"));
        et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_a_comment"));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the enter and exit animation on the dialog window; getDialog is non-null here
        // because the fragment is shown as a dialog.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        recy_comment.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // List size does not depend on item content, so RecyclerView can skip resizing itself when
        // items change.
        recy_comment.setHasFixedSize(true);

        Tools.hideSoftKeyboard(requireActivity(), mainLayout);

        // Focus on the text field means the keyboard is in use, so the mode tag is reset to "0"
        // and the emoji panel is hidden, keeping the two from showing together.
        et_comment.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                iv_keyboard_icon.setTag("0");
                rel_emojikey.setVisibility(View.GONE);
            }
        });

        // Pull-to-refresh reloads the whole list; getComments turns the spinner off in both its
        // success and error callbacks.
        swipeComment.setOnRefreshListener(() -> {
            swipeComment.setRefreshing(true);
            getComments();
        });

        // Emoji setup runs before the first load, so the panel is ready whether or not any
        // comments arrive.
        initEmojiView();
        getComments();

    }

    /**
     * Builds the emoji pager from the cached category list; if nothing is cached it fetches the
     * categories, and getEmojies calls back here once the cache is filled. Only the cached branch
     * installs the layout listener and the toggle handler, so the toggle has no handler until
     * emojis are available.
     */
    private void initEmojiView() {
        List<EmojiHelper> emojiHelperList = preferenceManager.getArrayListModelEmojiHelper("emojiHelperList");
        if (emojiHelperList != null && emojiHelperList.size() > 0) {
            EmojiFragmentPagerAdapterNew emojiFragmentPagerAdapter = new EmojiFragmentPagerAdapterNew(getChildFragmentManager(), emojiHelperList, false, true, false, false);
            viewPagerSticker.setAdapter(emojiFragmentPagerAdapter);
            tabLayoutSticker.setupWithViewPager(viewPagerSticker);
            et_comment.clearFocus();

            mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (mainLayout != null) {
                    // Runs on every layout pass. Root view height minus mainLayout height is the
                    // space the keyboard takes under resize mode. Example: a root of 2200 px and a
                    // layout of 1400 px give 800 px; at density 2.75 the 200 dp limit is 550 px,
                    // so the keyboard counts as open, afterHeight becomes the visible frame height
                    // and the emoji panel is hidden. With the keyboard closed the difference stays
                    // small and the visible height is stored in mainHeight instead.
                    heightDiff = mainLayout.getRootView().getHeight() - mainLayout.getHeight();
                    if (heightDiff > Tools.dpToPx(getContext(), 200)) { // If keyboard height is greater than 200dp
                        Rect r = new Rect();
                        mainLayout.getWindowVisibleDisplayFrame(r);
                        afterHeight = r.bottom - r.top;
                        iv_keyboard_icon.setVisibility(View.VISIBLE);
                        rel_emojikey.setVisibility(View.GONE);
                    } else {
                        Rect r = new Rect();
                        mainLayout.getWindowVisibleDisplayFrame(r);
                        mainHeight = r.bottom - r.top;
                    }

                }
            });

            // Switches input modes. From keyboard mode it hides the keyboard, shows the emoji
            // panel sized to the keyboard's measured height, and scrolls to the last row. From
            // emoji mode it hides the panel, forces the keyboard open, and scrolls to the last row
            // after a short delay.
            iv_keyboard_icon.setOnClickListener(view -> {
                if (iv_keyboard_icon.getTag().equals("0")) {
                    iv_keyboard_icon.setTag("1");
                    iv_keyboard_icon.setImageResource(R.drawable.keyboard);
                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    // The delay lets the keyboard close first, so the panel does not appear while
                    // the keyboard still fills the window.
                    new Handler().postDelayed(() -> {
                        // Panel height is the visible height with the keyboard closed minus the
                        // height with it open, e.g. 2100 − 1300 = 800 px. If the keyboard was
                        // never opened, afterHeight is still 0 and the panel takes the full
                        // mainHeight.
                        rel_emojikey.getLayoutParams().height = mainHeight - afterHeight;
                        rel_emojikey.setVisibility(View.VISIBLE);
                        if (recy_comment != null && adapter != null) {
                            // getItemCount() - 1 targets the last row; while there are no comments
                            // the adapter is null and the scroll is skipped.
                            recy_comment.scrollToPosition(adapter.getItemCount() - 1);
                        }

                    }, 180);
                } else {
                    rel_emojikey.setVisibility(View.GONE);
                    iv_keyboard_icon.setImageResource(R.drawable.emoji);
                    iv_keyboard_icon.setTag("0");
                    // SHOW_FORCED opens the keyboard even if the text field lacks focus; the
                    // layout listener then sees the window shrink and keeps the panel hidden.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    rel_emojikey.setVisibility(View.GONE);
                    new Handler().postDelayed(() -> {
                        iv_keyboard_icon.setImageResource(R.drawable.emoji);
                        if (recy_comment != null && adapter != null) {
                            recy_comment.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }, 200);
                }
            });
        } else {
            getEmojies();
        }

    }

    /**
     * Fetches all emoji categories, groups them into one EmojiHelper per group value, caches the
     * result in preferences and rebuilds the emoji view. Results are observed on a new thread, so
     * each callback hops to the UI thread with runOnUiThread; requireActivity throws if the
     * fragment has already detached.
     */
    public void getEmojies() {
        call.getEmoji("getEmoji").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        requireActivity().runOnUiThread(() -> Tools.log("###", "onError: " + e.getLocalizedMessage()));
                    }

                    @Override
                    public void onNext(String response) {

                        requireActivity().runOnUiThread(() -> {

                            try {
                                // A parse failure or a null category list ends in the catch block,
                                // leaving the cache and the emoji view unchanged.
                                EmojiResponse emojiResponse = new Gson().fromJson(GzipUtils.decrypt(response), EmojiResponse.class);
                                List<EmojiHelper> emojiHelperList = new ArrayList<>();
                                // groupBy emits one group per distinct group value, in order of
                                // first appearance. Subscribing to each group at once appends
                                // every category of that group to emojiCategoryList, including
                                // those emitted after the EmojiHelper was built around that list.
                                // Example: categories with groups A, B, A give two helpers, A with
                                // two categories and B with one.
                                rx.Observable.from(emojiResponse.getEmojiCategory())
                                        .groupBy(EmojiResponse.EmojiCategory::getGroup)
                                        .forEach(arg -> {
                                            final List<EmojiResponse.EmojiCategory> emojiCategoryList = new ArrayList<>();
                                            arg.subscribe(emojiCategoryList::add);
                                            EmojiHelper emojiHelper = new EmojiHelper(arg.getKey(), emojiCategoryList);
                                            emojiHelperList.add(emojiHelper);
                                        });
                                // Once cached, later openings skip the network and take the first
                                // branch of initEmojiView.
                                preferenceManager.setArrayListModelEmojiHelper("emojiHelperList", emojiHelperList);
                                initEmojiView();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });

                    }
                });
    }


    /**
     * Inserts the emoji at the cursor, replacing any selected text. Selection ends can come in
     * either order, so the smaller one is the start: with start 7 and end 3, characters 3 to 7 are
     * replaced. A value of -1, meaning no cursor, is clamped to 0, so the emoji goes at the front.
     */
    public void setEmoji(String emoji) {
        int startPos = Math.max(et_comment.getSelectionStart(), 0);
        int endPos = Math.max(et_comment.getSelectionEnd(), 0);
        et_comment.getText().replace(Math.min(startPos, endPos), Math.max(startPos, endPos), emoji, 0, emoji.length());
    }

    /**
     * Sends a DEL key-down to the text field, so deletion follows the field's own handling of the
     * cursor and selection.
     */
    @OnClick(R.id.iv_delete_char)
    public void iv_delete_char() {
        et_comment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Reply mode flag; onReplyComment sets it and only the reply request's callbacks clear it, and
     * btn_add reads it to choose between a reply and a top-level comment.
     */
    boolean isReply = false;
    /**
     * Keyboard geometry in pixels, filled by the layout listener: heightDiff is the last
     * root-minus-layout difference, mainHeight the visible height with the keyboard closed,
     * afterHeight the visible height with it open.
     */
    int heightDiff = 0, mainHeight = 0, afterHeight = 0;
    /**
     * Id of the comment being replied to, sent as the parent id of the reply.
     */
    private String strReplyCommentId = null;
    /**
     * Index of the top-level comment last targeted by reply or delete; the reply path uses it to
     * insert the local sub-comment and to scroll back after the response. It is -1 until a row is
     * chosen.
     */
    private int commentPos = -1;

    /**
     * Connects the adapter's row actions to this fragment; it is called each time a new adapter is
     * created, because the listener belongs to that adapter instance.
     */
    private void setListner() {
        adapter.setOnClickListener(new FeedCommentAdapter.CommentClickInterFace() {
            @Override
            public void deleteComment(String strId,String manage_emp_id, int pos, int subPos, boolean isReply) {
                FincasysDialog dialog = new FincasysDialog(requireContext(), 4);
                dialog.setTitleText(preferenceManager.getJSONKeyStringObject("do_you_want_to_delete_this_comment"));
                dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
                dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
                dialog.setCancelable(false);
                dialog.setCancelClickListener(Dialog::dismiss);
                dialog.setConfirmClickListener(sweetAlertDialog -> {
                            // Records the row index; the reload replaces the whole list, so the
                            // index only matters for later scrolling.
                            commentPos=pos;
                            ProgressDialog progressDialog = new ProgressDialog(getContext());
                            progressDialog.setMessage(preferenceManager.getJSONKeyStringObject("deleting_timeline"));
                            // Progress dialog for the request; both callbacks dismiss it only
                            // while the fragment is visible.
                            progressDialog.show();
                            call.deleteComment("deleteComment", strId,manage_emp_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Results that arrive after the sheet is hidden are ignored,
                                    // so the views and requireActivity are not touched then.
                                    if(isVisible()){
                                        progressDialog.dismiss();
                                        Tools.toast(requireActivity(),""+preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                                        Tools.log("error", "onError: " + e.getLocalizedMessage());

                                    }

                                }

                                @Override
                                public void onNext(String response) {
                                    if(isVisible()){
                                        progressDialog.dismiss();
                                        try {
                                            CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(response), CommonResponse.class);
                                            // The status is compared as text, ignoring case,
                                            // against "200".
                                            if(commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)){
                                                Tools.toast(requireActivity(),commonResponse.getMessage(), 2);
                                                getComments();
                                            }else {
                                                Tools.toast(requireActivity(),commonResponse.getMessage(), 1);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            });
                            // The confirmation dialog closes as soon as the request starts, not
                            // when it finishes.
                            sweetAlertDialog.dismiss();
                        });
                dialog.show();
            }

            @Override
            public void onReplyComment(String strId, String parentId, int pos) {
                commentPos=pos;
                isReply = true;
                strReplyCommentId = strId;
                et_comment.requestFocus();
                et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_comment_reply"));
                btnAdd.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.blue_back));
                InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null for this service, hence the check.
                if (inputMethodManager != null)
                    inputMethodManager.showSoftInput(et_comment, InputMethodManager.SHOW_IMPLICIT);
            }

            @Override
            public void viewProfile(String id) {
                Intent intent = new Intent(requireActivity(), NewMemberDetailsActivity.class);
                intent.putExtra("recidentId", id);
                startActivity(intent);
            }

            @Override
            public void messageStatus(String id) {

            }
        });
    }

    @OnClick(R.id.btn_add)
    void btn_add() {
        String strComment = et_comment.getText().toString();

        if (!et_comment.getText().toString().trim().isEmpty()) {
            et_comment.clearFocus();
            tools.showLoading();
            final List<Object> localRows = new ArrayList<>();
            // With no adapter yet nothing is inserted locally, and the comment appears only when
            // the server responds.
            if (adapter != null) {
                if (isReply) {
                    CommentResponse.SubComment rowsItem = new CommentResponse.SubComment();
                    rowsItem.setUserProfilePic(preferenceManager.getKeyValueString("profile"));
                    rowsItem.setUserName(preferenceManager.getKeyValueString("contact_person_name"));
                    rowsItem.setBlockName(preferenceManager.getKeyValueString("company_name"));
                    rowsItem.setMsg(strComment);
                    rowsItem.setModifyDate("just now");
                    rowsItem.setCommentByType("1");
                    rowsItem.setUserId(preferenceManager.getRegisteredUserId());
                    // The reply goes to the top of that comment's replies; commentPos must still
                    // point at the comment that was chosen when Reply was tapped.
                    newcommentResponse.getComment().get(commentPos).getSubComment().add(0, rowsItem);
                    localRows.add(rowsItem);
                    adapter.notifyDataSetChanged();
                    et_comment.getText().clear();
                    recy_comment.scrollToPosition(commentPos);
                } else {
                    CommentResponse.Comment rowsItem = new CommentResponse.Comment();
                    rowsItem.setUserProfilePic(preferenceManager.getKeyValueString("profile"));
                    rowsItem.setUserName(preferenceManager.getKeyValueString("contact_person_name"));
                    rowsItem.setModifyDate("just now");
                    rowsItem.setCommentByType("1");
                    rowsItem.setBlockName(preferenceManager.getKeyValueString("company_name"));
                    rowsItem.setMsg(strComment);
                    rowsItem.setUserId(preferenceManager.getRegisteredUserId());
                    // A new top-level comment goes in at index 0, and the list scrolls to the top
                    // to show it.
                    newcommentResponse.getComment().add(0, rowsItem);
                    localRows.add(rowsItem);
                    adapter.notifyDataSetChanged();
                    et_comment.getText().clear();
                    recy_comment.scrollToPosition(0);
                }
            }

            lin_com.setVisibility(View.VISIBLE);
            if (isReply) {
                // The reply request carries the feed's upload type and id, the parent comment id,
                // the text, and the poster's name, company and user id from preferences.
                call.replyFeedComment("commentFeedNew",feed.getUploadByType(), feed.getFeedId(), strReplyCommentId, strComment, preferenceManager.getKeyValueString("contact_person_name"), preferenceManager.getKeyValueString("company_name"), preferenceManager.getRegisteredUserId()).
                        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure reply mode is cleared too, so the next send is a top-level
                        // comment unless Reply is tapped again.
                        if(isVisible()){
                            tools.stopLoading();
                            Tools.hideSoftKeyboard(Objects.requireNonNull(requireActivity()));
                            Tools.toast(requireActivity(),""+preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                            Tools.log("error", "onError: " + e.getLocalizedMessage());
                            lin_com.setVisibility(View.VISIBLE);
                            if (adapter != null && newcommentResponse.getComment().get(commentPos).getSubComment().removeAll(localRows)) {
                                adapter.notifyDataSetChanged();
                            }
                            et_comment.setText(strComment);
                            isReply = false;
                            strReplyCommentId = null;
                            et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_a_comment"));
                            btnAdd.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(requireContext()), R.drawable.primary_back));

                            imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                            rel_emojikey.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onNext(String response) {
                        if(isVisible()){
                            Tools.hideSoftKeyboard(Objects.requireNonNull(requireActivity()));
                            tools.stopLoading();
                            lin_com.setVisibility(View.VISIBLE);
                            et_comment.setText("");
                            try {
                                CommentResponse reponseComment = new Gson().fromJson(GzipUtils.decrypt(response), CommentResponse.class);
                                // Reply state is reset here once parsing succeeds; if parsing
                                // throws, the catch block resets it instead.
                                isReply = false;
                                strReplyCommentId = null;
                                et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_a_comment"));
                                imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                rel_emojikey.setVisibility(View.GONE);
                                btnAdd.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(requireContext()), R.drawable.primary_back));
                                // Three outcomes: with an adapter and a non-empty list, the
                                // adapter gets the new data and newcommentResponse keeps it; with
                                // no adapter yet, one is created and the listener attached; with
                                // an empty list the placeholder text is shown instead.
                                if (reponseComment != null && reponseComment.getComment() != null) {
                                    if (adapter != null && reponseComment.getComment() != null && reponseComment.getComment().size() > 0) {
                                        ps_bar.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.GONE);
                                        recy_comment.setVisibility(View.VISIBLE);
                                        newcommentResponse.setComment(reponseComment.getComment());
                                        adapter.updateData(reponseComment.getComment());
                                    } else if (reponseComment.getComment() != null && reponseComment.getComment().size() > 0) {
                                        ps_bar.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.GONE);
                                        recy_comment.setVisibility(View.VISIBLE);
                                        adapter = new FeedCommentAdapter(reponseComment.getComment(),feed.getUserId(), requireActivity());
                                        newcommentResponse = reponseComment;
                                        recy_comment.setAdapter(adapter);
                                        setListner();
                                    } else {
                                        ps_bar.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.VISIBLE);
                                        tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                        recy_comment.setVisibility(View.GONE);
                                    }
                                    // The total arrives as a string; for "12" the feed is set to
                                    // "12". A non-numeric value throws NumberFormatException,
                                    // which the catch block takes, so the host is not notified
                                    // then.
                                    int totalComments = (Integer.parseInt(reponseComment.getTotalComments()));
                                    feed.setTotalComments("" + totalComments);
                                    // Tells the host the post succeeded, passing "1" as the tab
                                    // argument.
                                    sheetDismissInterface.dismiss(true, "1");
                                } else {
                                    if (reponseComment != null) {
                                        Tools.toast(requireActivity(),reponseComment.getMessage() + "", 1);
                                    }

                                }
                                // Scrolls back to the comment that was replied to.
                                recy_comment.scrollToPosition(commentPos);
                                // This local InputMethodManager hides the field of the same name;
                                // toggling with SHOW_IMPLICIT brings the keyboard back after the
                                // reply.
                                InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(requireActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null)
                                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                                isReply = false;
                                strReplyCommentId = null;
                                et_comment.setHint(preferenceManager.getJSONKeyStringObject("add_a_comment"));
                                btnAdd.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.primary_back));
                            }
                        }

                    }
                });
            } else {
                // Top-level comment request; it sends the same fields as a reply except the parent
                // id.
                call.addFeedComment("commentFeedNew",feed.getUploadByType(), feed.getFeedId(), strComment, preferenceManager.getKeyValueString("contact_person_name"), preferenceManager.getKeyValueString("company_name"), preferenceManager.getRegisteredUserId()).
                        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isVisible()){
                            tools.stopLoading();
                            Tools.toast(requireActivity(),""+preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            Tools.log("error", "onError: " + e.getLocalizedMessage());
                            lin_com.setVisibility(View.VISIBLE);
                            if (adapter != null && newcommentResponse.getComment().removeAll(localRows)) {
                                adapter.notifyDataSetChanged();
                            }
                            et_comment.setText(strComment);
                            imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                            rel_emojikey.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onNext(String response) {
                        if(isVisible()){
                            tools.stopLoading();
                            et_comment.setText("");
                            try {
                                CommentResponse reponseComment = new Gson().fromJson(GzipUtils.decrypt(response), CommentResponse.class);
                                if (reponseComment != null && reponseComment.getComment() != null) {
                                    // Same three-way update as the reply path, but reply state is
                                    // untouched and the list scrolls to the top afterwards.
                                    if (adapter != null && reponseComment.getComment() != null && reponseComment.getComment().size() > 0) {
                                        ps_bar.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.GONE);
                                        recy_comment.setVisibility(View.VISIBLE);
                                        newcommentResponse.setComment(reponseComment.getComment());
                                        adapter.updateData(reponseComment.getComment());
                                    } else if (reponseComment.getComment() != null && reponseComment.getComment().size() > 0) {
                                        ps_bar.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.GONE);
                                        recy_comment.setVisibility(View.VISIBLE);
                                        adapter = new FeedCommentAdapter(reponseComment.getComment(),feed.getUserId(), requireActivity());
                                        newcommentResponse = reponseComment;
                                        recy_comment.setAdapter(adapter);
                                        setListner();
                                    } else {
                                        ps_bar.setVisibility(View.GONE);
                                        tv_nodata.setVisibility(View.VISIBLE);
                                        tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                        recy_comment.setVisibility(View.GONE);
                                    }
                                    int totalComments = (Integer.parseInt(reponseComment.getTotalComments()));
                                    feed.setTotalComments("" + totalComments);
                                    sheetDismissInterface.dismiss(true, "1");
                                } else {
                                    if (reponseComment != null) {
                                        Tools.toast(requireActivity(),reponseComment.getMessage() + "", 1);
                                    }

                                }
                                recy_comment.scrollToPosition(0);

                                imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                                rel_emojikey.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
            }
            // Both calls run right after the request is subscribed, before any response, so the
            // keyboard is closed while the post is in flight.
            Tools.hideSoftKeyboard(requireActivity(), mainLayout);
            Tools.hideSoftKeyboard(requireActivity());
        } else {
            Tools.toast(requireActivity(),""+preferenceManager.getJSONKeyStringObject("add_comment_timeline"), 1);
        }

    }

    /**
     * Loads the feed's comments for the current user and rebuilds the list; it serves the first
     * load, pull-to-refresh and the reload after a delete.
     */
    public void getComments() {

        call.getComments("getComments", feed.getFeedId(), preferenceManager.getRegisteredUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error the current list stays in place and the placeholder text changes to the
                // no-data message; its visibility is not changed here.
                if(isVisible()){
                    swipeComment.setRefreshing(false);
                    Tools.toast(requireActivity(),""+preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    Tools.log("error", "onError: " + e.getLocalizedMessage());
                    lin_com.setVisibility(View.VISIBLE);
                    tv_nodata.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                }

            }

            @Override
            public void onNext(String response) {
                if(isVisible()){
                    swipeComment.setRefreshing(false);
                    lin_com.setVisibility(View.VISIBLE);
                    // Clears the composer on every successful load, including a refresh, so any
                    // draft text is lost.
                    et_comment.setText("");
                    try {
                        CommentResponse reponseComment = new Gson().fromJson(GzipUtils.decrypt(response), CommentResponse.class);
                        if (reponseComment != null && reponseComment.getComment() != null) {
                            if (adapter != null && reponseComment.getComment() != null && reponseComment.getComment().size() > 0) {
                                ps_bar.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.GONE);
                                recy_comment.setVisibility(View.VISIBLE);
                                newcommentResponse.setComment(reponseComment.getComment());
                                adapter.updateData(reponseComment.getComment());

                            } else if (reponseComment.getComment() != null && reponseComment.getComment().size() > 0) {
                                ps_bar.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.GONE);
                                recy_comment.setVisibility(View.VISIBLE);
                                // The first non-empty load builds the adapter with the feed
                                // owner's user id and keeps the whole response, so later inserts
                                // in btn_add have a list to write into.
                                adapter = new FeedCommentAdapter(reponseComment.getComment(),feed.getUserId(), requireActivity());
                                newcommentResponse = reponseComment;
                                recy_comment.setAdapter(adapter);
                                recy_comment.scrollToPosition(0);
                                setListner();
                            } else {
                                ps_bar.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                                recy_comment.setVisibility(View.GONE);
                            }
                            // Updates the feed's count, then asks the host to refresh instead of
                            // reporting a post.
                            int totalComments = (Integer.parseInt(reponseComment.getTotalComments()));
                            feed.setTotalComments("" + totalComments);
                            sheetDismissInterface.refresh();
                        } else {
                            // A missing comment list is shown the same way as an empty one.
                            ps_bar.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText(preferenceManager.getJSONKeyStringObject("be_the_first_to_comment_on_post"));
                            recy_comment.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ps_bar.setVisibility(View.GONE);
                        Tools.toast(requireActivity(),""+preferenceManager.getJSONKeyStringObject("no_data"), VariableBag.ERROR);
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (Delegate.feedCommentSheetFragment == this) {
            Delegate.feedCommentSheetFragment = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (rel_emojikey != null && rel_emojikey.getVisibility() == View.VISIBLE)
            rel_emojikey.setVisibility(View.GONE);
    }

    /**
     * Callback to the sheet's host: dismiss reports a successful post together with a tab value,
     * and refresh reports a finished load.
     */
    public interface SheetDismissInterface {
        void dismiss(boolean success, String tab);

        void refresh();
    }

}

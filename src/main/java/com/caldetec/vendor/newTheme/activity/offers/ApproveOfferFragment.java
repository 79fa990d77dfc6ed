/*
 * Shows the approved-timeline feed in a RecyclerView and switches between the list and a no-data
 * layout. Replies from the GetApprovedTimeline call are passed through GzipUtils.decrypt and
 * parsed with Gson. getOffers loads the first page and builds a new adapter, then
 * setAdaptorInterface scrolls the list and wires the adapter's callbacks. The adapter's atLast
 * callback drives LoadMore, which appends further pages through upEndDData, and the offset
 * loadMoreSize is shared by these paths. Likes are sent to the server and applied to the feed item
 * at once, without waiting for the reply.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.responses.ApproveOfferResponse;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApproveOfferFragment extends Fragment {
    @BindView(R.id.listFeed)
    RecyclerView recyclerView;
    Tools tools;
    @BindView(R.id.lytNoData)
    LinearLayout layoutNoData;
    RestCall restCall;
    LinearLayoutManager linearLayoutManager;
    PreferenceManager preferenceManager;
    ApproveOfferAdapter approveOfferAdapter;
    /**
     * Paging offset sent to the server; reset to 0 by a non-click reload and raised by 10 in
     * atLast, so after two extra pages it is 20.
     */
    int loadMoreSize = 0;

    public ApproveOfferFragment() {

    }

    /**
     * position is where to scroll after the reload, clicked keeps the current offset instead of
     * resetting it, and loadMore chooses position over the top when not clicked. onCreateView and
     * onResume both call this with (0, false, false), so a newly created view loads the first page
     * twice.
     */
    public void getOffers(int position, boolean clicked, boolean loadMore) {

        tools.showLoading();

        if (!clicked) {
            loadMoreSize = 0;
        }

        // The offset goes in the fourth argument and 0 in the fifth; LoadMore passes the adapter's
        // last size in that fifth slot instead.
        restCall.GetApprovedTimeline("GetApprovedTimeline", "android", preferenceManager.getRegisteredUserId(), loadMoreSize, 0, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // isVisible is false once the fragment is hidden or detached, so in that
                        // case the error is dropped and getActivity is not reached.
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                    layoutNoData.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(String encData) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                tools.stopLoading();

                                try {

                                    // Any failure while decoding or parsing the reply lands in the
                                    // catch below, which shows the no-data layout.
                                    ApproveOfferResponse approveOfferResponse = new Gson().fromJson(GzipUtils.decrypt(encData), ApproveOfferResponse.class);

                                    // Success needs a status equal to VariableBag.SUCSESS_CODE,
                                    // ignoring case, and a non-null feed list; a null status
                                    // throws and is handled by the catch.
                                    if (approveOfferResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE) && approveOfferResponse.getFeed() != null) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        layoutNoData.setVisibility(View.GONE);
                                        // Each full reload replaces the adapter, so rows appended
                                        // by earlier LoadMore calls are discarded.
                                        approveOfferAdapter = new ApproveOfferAdapter(approveOfferResponse, getContext());
                                        recyclerView.setAdapter(approveOfferAdapter);

                                        // Must run after the adapter is assigned, because
                                        // setAdaptorInterface registers its callbacks on
                                        // approveOfferAdapter.
                                        setAdaptorInterface(clicked, position, loadMore);


                                    } else {
                                        layoutNoData.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                    layoutNoData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            }
                        });


                    }
                });


    }

    /**
     * Scrolls first, then registers callbacks on the current adapter. With clicked, or with
     * loadMore, it scrolls to position; otherwise it scrolls to 0, so (5, false, false) goes to
     * the top.
     */
    public void setAdaptorInterface(boolean clicked, int position, boolean loadMore) {

        if (clicked) {
            recyclerView.scrollToPosition(position);
            Tools.log("@@", "onNext: " + position);
        } else {
            if (loadMore) {
                recyclerView.scrollToPosition(position);
            } else {
                recyclerView.scrollToPosition(0);
            }
        }


        approveOfferAdapter.setUpInterface(new ApproveOfferAdapter.FeedInterface() {
            @Override
            public void likeList(List<ApproveOfferResponse.Like> likeList, int position) {
                LikeListFragment likeListFragment = new LikeListFragment(likeList);
                likeListFragment.show(getChildFragmentManager(), likeListFragment.getTag());
            }

            @Override
            public void atLast(boolean atLast, int position, int total, int lastSize, int pageSize) {
                // Another page is requested only while pageSize is below total; with pageSize 20
                // and total 25 a load starts, with pageSize 25 it does not. The offset is raised
                // before the call, so the first extra page asks for offset 10.
                if (pageSize < total) {
                    loadMoreSize += 10;
                    LoadMore(loadMoreSize, position, lastSize);
                }
            }

            @Override
            public void like(ApproveOfferResponse.Feed feed, int position, String status) {
                // status is the like state the adapter passes in, and callLike flips it.
                callLike(feed.getFeedId(), status, position, feed);
            }

            @Override
            public void comment(ApproveOfferResponse.Feed newsfeeds, int pos) {


                FeedCommentSheetFragment feedCommentSheetFragment = new FeedCommentSheetFragment(newsfeeds);
                feedCommentSheetFragment.show(getChildFragmentManager(), feedCommentSheetFragment.getTag());
                // The dismiss callback is attached after show; the sheet reports through it when
                // it closes.
                feedCommentSheetFragment.setUp(new FeedCommentSheetFragment.SheetDismissInterface() {
                    @Override
                    public void dismiss(boolean isDismiss, String notCount) {
                        Tools.log("@@", "comment: " + isDismiss);
                        // The comment marker becomes "1" only when the sheet was dismissed and
                        // notCount is "1"; any other combination sets "0". Only row pos is then
                        // redrawn.
                        if (notCount.equalsIgnoreCase("1")&&isDismiss) {
                            newsfeeds.setCommentStatus("1");
                        } else {

                            newsfeeds.setCommentStatus("0");
                        }
                        approveOfferAdapter.notifyData(pos);
                    }

                    @Override
                    public void refresh() {
                        // Redraws the whole list, not a single row.
                        approveOfferAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * position is the offset sent to the server, lastSize fills the fifth argument, and
     * adaptorPosition is handed to upEndDData. A reply without success status changes nothing.
     */
    public void LoadMore(int position, int adaptorPosition, int lastSize) {

        Log.d("tp", "LoadMore: " + lastSize);

        Log.d("tp", "LoadMore: " + position);

        restCall.GetApprovedTimeline("GetApprovedTimeline", "android", preferenceManager.getRegisteredUserId(), position, lastSize, preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isVisible()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tools.stopLoading();
                                    // A failed extra page keeps the rows already listed; the
                                    // no-data layout appears only when nothing is shown yet.
                                    if (approveOfferAdapter == null || approveOfferAdapter.getItemCount() == 0) {
                                        layoutNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(String encData) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                tools.stopLoading();

                                try {

                                    ApproveOfferResponse approveOfferResponse = new Gson().fromJson(GzipUtils.decrypt(encData), ApproveOfferResponse.class);

                                    if (approveOfferResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE) && approveOfferResponse.getFeed() != null) {

                                        // Reading index 0 throws on an empty feed list; the catch
                                        // below absorbs it, so an empty page appends nothing.
                                        Log.d("$$TAG", "onNext: "+approveOfferResponse.getFeed().get(0).getFeedId());
                                        recyclerView.setVisibility(View.VISIBLE);
                                        layoutNoData.setVisibility(View.GONE);


                                        // A page is appended only when getOffers has already
                                        // created an adapter; otherwise the reply is dropped.
                                        if (approveOfferAdapter != null) {
                                            Tools.log("@@", "onNext: " + adaptorPosition);
                                            approveOfferAdapter.upEndDData(approveOfferResponse, adaptorPosition);
                                        }


                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });


                    }
                });


    }


    /**
     * like holds the current state. "0" marks the feed as liked and adds an entry for this user.
     * Any other value marks it unliked and removes this user's entries whose like-by-type is "1".
     * The server reply is ignored apart from logging errors.
     */
    private void callLike(String feedId, String like, int position, ApproveOfferResponse.Feed newsfeeds) {


        // The name, company and user id sent with the like come from stored preferences.
        restCall.likeFeedNew("likeFeedNew", like, feedId, preferenceManager.getKeyValueString("contact_person_name"), preferenceManager.getKeyValueString("company_name"), preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onError: " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });

        // Update the like state locally without waiting for the server response
        List<ApproveOfferResponse.Like> likes = newsfeeds.getLike();
        if (like.equalsIgnoreCase("0")) {
            newsfeeds.setLike_status("1");
            // When the feed has no like list, a new one is created in the else branch and attached
            // to the feed below.
            if (likes != null) {
                ApproveOfferResponse.Like likeItem = new ApproveOfferResponse.Like();
                likeItem.setFeedId(newsfeeds.getFeedId());
                likeItem.setUserId(preferenceManager.getRegisteredUserId());
                likeItem.setLikeByType("1");
                likeItem.setBlockName(preferenceManager.getKeyValueString("company_name"));
                likeItem.setUserName(preferenceManager.getKeyValueString("contact_person_name"));
                likeItem.setUserProfilePic(preferenceManager.getKeyValueString("company_logo"));
                likes.add(likeItem);
            } else {
                likes = new ArrayList<>();
                ApproveOfferResponse.Like likeItem = new ApproveOfferResponse.Like();
                likeItem.setFeedId(newsfeeds.getFeedId());
                likeItem.setUserId(preferenceManager.getRegisteredUserId());
                likeItem.setLikeByType("1");
                likeItem.setBlockName(preferenceManager.getKeyValueString("company_name"));
                likeItem.setUserName(preferenceManager.getKeyValueString("contact_person_name"));
                likeItem.setUserProfilePic(preferenceManager.getKeyValueString("company_logo"));
                likes.add(likeItem);
            }

        } else {
            // Unliking only touches an existing list; a null list stays null.
            newsfeeds.setLike_status("0");
            if (likes != null) {
                for (int i = 0; i < likes.size(); i++) {
                    if (likes.get(i).getUserId().equalsIgnoreCase(preferenceManager.getRegisteredUserId()) &&
                            likes.get(i).getLikeByType().equalsIgnoreCase("1")) {
                        likes.remove(i);
                    }
                }
            }
        }
        // Reassigning attaches a newly created list, which would otherwise be lost.
        newsfeeds.setLike(likes);
        // Only the row at position is redrawn.
        approveOfferAdapter.notifyData(position);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approve_offer, container, false);
        // Fills recyclerView and layoutNoData; this must come before any use of those views.
        ButterKnife.bind(this, view);
        // This client is replaced below by one built with the stored base URL; requireNonNull
        // throws if no base URL is stored.
        restCall = RestClient.createService(RestCall.class);
        preferenceManager = new PreferenceManager(getContext());
        tools = new Tools(getContext());
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));
        linearLayoutManager = new LinearLayoutManager(getContext());
        // The layout manager is set before getOffers so the adapter has something to lay out with.
        recyclerView.setLayoutManager(linearLayoutManager);
        getOffers(0, false, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads the first page and resets loadMoreSize to 0.
        getOffers(0, false, false);
    }
}

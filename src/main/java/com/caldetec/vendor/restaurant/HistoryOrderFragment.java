/*
 * Shows a server-filtered list of restaurant orders and lets the vendor push any order to a new
 * status. onViewCreated prepares the preference store, REST service and views; onResume calls
 * getCallOrders, which fetches, decodes and binds the list to a UserOrdersAdapter. The adapter's
 * action callbacks go to callChangeStatus, which posts the change and, when it succeeds, reloads
 * the list through getCallOrders again. The only difference from the two sibling fragments is the
 * position value sent with the list request.
 */
package com.caldetec.vendor.restaurant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.AppLevel;
import com.caldetec.vendor.R;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.responses.RestaurantOrderListResponse;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class HistoryOrderFragment extends Fragment {

    public PreferenceManager preferenceManager;
    public RestCall restCall;
    public Tools tools;

    /**
     * Looked up in onViewCreated; getCallOrders touches them directly, so it is only valid while
     * the view exists.
     */
    RecyclerView recyTopCat;
    ProgressBar psBar;
    LinearLayout layoutNoData;
    /**
     * Passed as the position argument of the list request, choosing which set of orders the server
     * sends back.
     */
    String position = "2";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferenceManager = new PreferenceManager(AppLevel.getInstence());
        // The service is bound to the base URL stored in preferences; requireNonNull throws at
        // once if none is stored.
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));
        tools = new Tools(requireActivity());
        recyTopCat = view.findViewById(R.id.recyTopCat);
        layoutNoData = view.findViewById(R.id.layoutNoData);
        psBar = view.findViewById(R.id.psBar);
        // The RecyclerView needs this layout manager in place before setAdapter in the response
        // handler can display rows.
        recyTopCat.setLayoutManager(new LinearLayoutManager(requireActivity()));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume keeps the list current when the user returns to this tab or
        // screen.
        getCallOrders();
    }

    public void getCallOrders() {
        // Resets the screen to the loading state so a previous list or empty message is not shown
        // during the request.
        psBar.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        recyTopCat.setVisibility(View.GONE);

        restCall.getRestaurantOrderList("getRestaurantOrderList", preferenceManager.getRegisteredUserId(), position, preferenceManager.getLanguageId(), preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the fragment is hidden the error is ignored, which keeps
                        // requireActivity from being called on a detached fragment.
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                psBar.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                                recyTopCat.setVisibility(View.GONE);
                            });

                        }
                    }

                    @Override
                    public void onNext(String response1) {
                        if (isVisible()) {
                            requireActivity().runOnUiThread(() -> {
                                try {
                                    // GzipUtils.decrypt turns the raw body into JSON text that
                                    // Gson then parses.
                                    RestaurantOrderListResponse response = new Gson().fromJson(GzipUtils.decrypt(response1), RestaurantOrderListResponse.class);
                                    // Only a non-null, non-empty order list is shown; anything
                                    // else switches to the no-data layout.
                                    if (response != null && response.getOrderHistory() != null && response.getOrderHistory().size() > 0) {
                                        psBar.setVisibility(View.GONE);
                                        layoutNoData.setVisibility(View.GONE);
                                        recyTopCat.setVisibility(View.VISIBLE);
                                        // Rebuilt on every successful load, replacing whatever
                                        // adapter the previous call attached.
                                        UserOrdersAdapter menuAdapter = new UserOrdersAdapter(requireActivity(), response.getOrderHistory());
                                        recyTopCat.setAdapter(menuAdapter);

                                        // Every action callback forwards the order id and its
                                        // current status to callChangeStatus with a fixed target
                                        // status string.
                                        menuAdapter.SetUp(new UserOrdersAdapter.OnAdapterItemClick() {
                                            @Override
                                            public void onClick(RestaurantOrderListResponse.OrderHistory data) {

                                            }

                                            @Override
                                            public void reject(RestaurantOrderListResponse.OrderHistory data) {
                                                // Reject sends "5"; the other buttons below send "1"
                                                // to "4".
                                                callChangeStatus("5", data.getRestaurantOrderId(), data.getOrderStatus());
                                            }

                                            @Override
                                            public void accept(RestaurantOrderListResponse.OrderHistory data) {
                                                callChangeStatus("1", data.getRestaurantOrderId(), data.getOrderStatus());

                                            }

                                            @Override
                                            public void prepare(RestaurantOrderListResponse.OrderHistory data) {
                                                callChangeStatus("2", data.getRestaurantOrderId(), data.getOrderStatus());

                                            }

                                            @Override
                                            public void dispatch(RestaurantOrderListResponse.OrderHistory data) {
                                                callChangeStatus("3", data.getRestaurantOrderId(), data.getOrderStatus());
                                            }

                                            @Override
                                            public void deliver(RestaurantOrderListResponse.OrderHistory data) {
                                                callChangeStatus("4", data.getRestaurantOrderId(), data.getOrderStatus());
                                            }
                                        });

                                    } else {
                                        psBar.setVisibility(View.GONE);
                                        layoutNoData.setVisibility(View.VISIBLE);
                                        recyTopCat.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    // Failures in decoding or parsing are printed and the
                                    // no-data layout is shown.
                                    e.printStackTrace();
                                    psBar.setVisibility(View.GONE);
                                    layoutNoData.setVisibility(View.VISIBLE);
                                    recyTopCat.setVisibility(View.GONE);
                                }
                            });

                        }

                    }
                });
    }


    /**
     * Posts one status change and, when the server answers, refreshes the list so the order's new
     * state is shown.
     */
    private void callChangeStatus(String status, String orderId, String currentStatus) {

        // The blocking loading dialog stays up until one of the callbacks below closes it.
        tools.showLoading();
        restCall.changeOrderStatus("changeOrderStatus", preferenceManager.getRegisteredUserId(),orderId,status, currentStatus, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog is closed and nothing else changes, so the vendor
                        // can press the button again.
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> tools.stopLoading());
                        }
                    }

                    @Override
                    public void onNext(String response) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(() -> {
                            tools.stopLoading();
                            // A fresh getCallOrders call re-runs the full load cycle, including
                            // the visibility reset.
                            getCallOrders();
                        });
                    }
                });
    }
}

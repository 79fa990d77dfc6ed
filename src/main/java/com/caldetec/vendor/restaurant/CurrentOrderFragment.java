/*
 * Loads one filtered list of restaurant orders from the server and shows it, then lets the vendor
 * move an order to a new status. onViewCreated builds the preference store, the REST service and
 * the view references, and onResume triggers getCallOrders every time the fragment comes back. The
 * list response is decoded, parsed and handed to a UserOrdersAdapter whose button callbacks call
 * callChangeStatus. A successful status change reloads the list, so the screen always reflects the
 * server after each action.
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

public class CurrentOrderFragment extends Fragment {

    /**
     * These three are created in onViewCreated and are null before it, so no network method may
     * run before the view exists.
     */
    public PreferenceManager preferenceManager;
    public RestCall restCall;
    public Tools tools;

    RecyclerView recyTopCat;
    ProgressBar psBar;
    LinearLayout layoutNoData;
    /**
     * Sent as the position argument of getRestaurantOrderList to pick which list the server
     * returns; this is the only value that differs from the sibling fragments.
     */
    String position = "1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same layout serves all three order fragments, which is why the view ids below are
        // shared.
        return inflater.inflate(R.layout.fragment_user_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferenceManager = new PreferenceManager(AppLevel.getInstence());
        // Objects.requireNonNull makes a missing base URL fail here with a NullPointerException
        // instead of later inside the client.
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));
        tools = new Tools(requireActivity());
        recyTopCat = view.findViewById(R.id.recyTopCat);
        layoutNoData = view.findViewById(R.id.layoutNoData);
        psBar = view.findViewById(R.id.psBar);
        // A vertical LinearLayoutManager must be set before an adapter is attached, or the
        // RecyclerView draws nothing.
        recyTopCat.setLayoutManager(new LinearLayoutManager(requireActivity()));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from another screen;
        // onResume always follows onViewCreated, so the fields are set by then.
        getCallOrders();
    }

    public void getCallOrders() {
        // Shows only the spinner while the request runs; one of the two result branches below
        // replaces this state.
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
                        // Skipping the update when the fragment is not shown avoids
                        // requireActivity throwing on a detached fragment; the next onResume
                        // fetches again.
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
                                    // The raw string goes through GzipUtils.decrypt before Gson
                                    // maps it onto RestaurantOrderListResponse.
                                    RestaurantOrderListResponse response = new Gson().fromJson(GzipUtils.decrypt(response1), RestaurantOrderListResponse.class);
                                    // A null response, a null list and an empty list all fall to
                                    // the else branch and show the no-data layout.
                                    if (response != null && response.getOrderHistory() != null && response.getOrderHistory().size() > 0) {
                                        psBar.setVisibility(View.GONE);
                                        layoutNoData.setVisibility(View.GONE);
                                        recyTopCat.setVisibility(View.VISIBLE);
                                        // A new adapter is built on every load, so the list shown
                                        // is always the latest server result rather than a merged
                                        // one.
                                        UserOrdersAdapter menuAdapter = new UserOrdersAdapter(requireActivity(), response.getOrderHistory());
                                        recyTopCat.setAdapter(menuAdapter);

                                        menuAdapter.SetUp(new UserOrdersAdapter.OnAdapterItemClick() {
                                            @Override
                                            public void onClick(RestaurantOrderListResponse.OrderHistory data) {

                                            }

                                            @Override
                                            public void reject(RestaurantOrderListResponse.OrderHistory data) {
                                                // Each button maps to a fixed target status string
                                                // sent to the server, here "5" for reject, with the
                                                // order's current status passed along.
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
                                    // If decoding or parsing throws, the exception is printed and
                                    // the no-data layout replaces the spinner.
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
     * Sends a status change for one order; status is the target value, currentStatus the value the
     * order had when the list was loaded.
     */
    private void callChangeStatus(String status, String orderId, String currentStatus) {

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
                        // On failure only the loading dialog is closed; the list is not reloaded
                        // and keeps its old state.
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
                            // After a successful change the whole list is fetched again, so an
                            // order whose status no longer fits this list drops out.
                            getCallOrders();
                        });
                    }
                });
    }

}

/*
 * Fetches one category of restaurant orders for the registered vendor and lets the vendor change
 * an order's status from the list. Setup happens in onViewCreated, and onResume starts
 * getCallOrders, which shows a spinner, requests the list, decodes the body and binds it to a
 * UserOrdersAdapter. Adapter buttons call callChangeStatus with a target status; a successful
 * answer triggers getCallOrders again so the list is rebuilt from the server. The position field
 * alone separates this fragment's list from the other two.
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

public class NewOrderFragment extends Fragment {

    /**
     * Null until onViewCreated runs; getCallOrders and callChangeStatus both depend on them.
     */
    public PreferenceManager preferenceManager;
    public RestCall restCall;
    public Tools tools;

    RecyclerView recyTopCat;
    ProgressBar psBar;
    LinearLayout layoutNoData;
    /**
     * Sent with every list request as the position argument; "0" here, "1" and "2" in the sibling
     * fragments.
     */
    String position = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferenceManager = new PreferenceManager(AppLevel.getInstence());
        // Builds the network service from the stored base URL, throwing immediately if that URL is
        // missing.
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));
        tools = new Tools(requireActivity());
        recyTopCat = view.findViewById(R.id.recyTopCat);
        layoutNoData = view.findViewById(R.id.layoutNoData);
        psBar = view.findViewById(R.id.psBar);
        // Without a layout manager the RecyclerView would not lay out the rows set in the response
        // handler.
        recyTopCat.setLayoutManager(new LinearLayoutManager(requireActivity()));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume triggers a reload, so changes made elsewhere appear when the user comes
        // back.
        getCallOrders();
    }

    public void getCallOrders() {
        // Loading state: spinner only, until the response or error branch chooses between the list
        // and the no-data layout.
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
                        // A hidden fragment skips the update; requireActivity would throw if the
                        // fragment were already detached.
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
                                    // The body is first passed through GzipUtils.decrypt, then
                                    // parsed by Gson into RestaurantOrderListResponse.
                                    RestaurantOrderListResponse response = new Gson().fromJson(GzipUtils.decrypt(response1), RestaurantOrderListResponse.class);
                                    // Example: an order list of size 0 fails the size check and
                                    // shows the no-data layout just like a null response.
                                    if (response != null && response.getOrderHistory() != null && response.getOrderHistory().size() > 0) {
                                        psBar.setVisibility(View.GONE);
                                        layoutNoData.setVisibility(View.GONE);
                                        recyTopCat.setVisibility(View.VISIBLE);
                                        // A new adapter per load means the displayed rows always
                                        // match the latest response.
                                        UserOrdersAdapter menuAdapter = new UserOrdersAdapter(requireActivity(), response.getOrderHistory());
                                        recyTopCat.setAdapter(menuAdapter);

                                        // The adapter reports which button was pressed; each
                                        // callback sends that order's id and current status with a
                                        // fixed target status.
                                        menuAdapter.SetUp(new UserOrdersAdapter.OnAdapterItemClick() {
                                            @Override
                                            public void onClick(RestaurantOrderListResponse.OrderHistory data) {

                                            }

                                            @Override
                                            public void reject(RestaurantOrderListResponse.OrderHistory data) {
                                                // Reject sends target status "5".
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
                                    // A decoding or parsing exception is printed and the no-data
                                    // layout replaces the spinner.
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
     * Changes one order's status on the server; currentStatus carries the status the order had
     * when the list was fetched.
     */
    private void callChangeStatus(String status, String orderId, String currentStatus) {

        tools.showLoading();
        // Uses the registered user id and language id from preferences, unlike the list request,
        // which also sends the parent service provider id.
        restCall.changeOrderStatus("changeOrderStatus", preferenceManager.getRegisteredUserId(),orderId,status, currentStatus, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error closes the loading dialog but leaves the list as it was.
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
                            // Success reloads the full list, so an order that has moved to another
                            // status leaves this list if the server no longer includes it.
                            getCallOrders();
                        });
                    }
                });
    }

}

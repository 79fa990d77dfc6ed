/*
 * Shows the vendor's table bookings for list filter "2" as a read-only list. onViewCreated sets up
 * the REST client and the views. Each onResume, and each call from
 * TableBookingActivity.setCurrentPage after a status change on another tab, runs getCallOrders.
 * getCallOrders fetches, decodes and parses the list off the main thread, then posts the result to
 * the UI thread. Unlike the other two tabs, no click listener is attached to the adapter, so
 * nothing here changes a booking.
 */
package com.caldetec.vendor.tableBooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.vendor.AppLevel;
import com.caldetec.vendor.R;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.responses.TableBookingListResponse;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class HistoryTableBookingFragment extends Fragment {

    RecyclerView recyTopCat;
    ProgressBar psBar;
    LinearLayout layoutNoData;
    public RestCall restCall;
    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Sent as the GetTableBooking filter. It is never passed to setCurrentPage, because this tab
     * has no status actions.
     */
    String position="2";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_table_booking, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views and client are created only here. getCallOrders depends on them, so it must
        // not be called before this runs.
        preferenceManager = new PreferenceManager(AppLevel.getInstence());
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));
        tools = new Tools(requireActivity());
        recyTopCat = view.findViewById(R.id.recyTopCat);
        layoutNoData = view.findViewById(R.id.layoutNoData);
        psBar = view.findViewById(R.id.psBar);
        recyTopCat.setLayoutManager(new LinearLayoutManager(requireActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        getCallOrders();

    }

    /**
     * Puts the screen in its loading state first, so a stale list or empty view is never shown
     * while the request is in flight.
     */
    public void getCallOrders() {
        psBar.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        recyTopCat.setVisibility(View.GONE);

        // The callbacks run on a new background thread because of observeOn, so all view updates
        // below go through runOnUiThread.
        restCall.GetTableBooking("GetTableBooking",preferenceManager.getRegisteredUserId(),position, preferenceManager.getLanguageId(),preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // If the fragment is no longer visible, the error is ignored. This also keeps
                // requireActivity from being called while detached.
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                       psBar.setVisibility(View.GONE);
                       layoutNoData.setVisibility(View.VISIBLE);
                       recyTopCat.setVisibility(View.GONE);
                    });
                }

            }
            @Override
            public void onNext(String strResponse) {

                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        try {
                            // The reply is decoded by GzipUtils.decrypt, then parsed by Gson. A
                            // failure in either step is printed by the catch, and layoutNoData is
                            // shown.
                            String json = GzipUtils.decrypt(strResponse);
                            Gson gson = new Gson();
                            TableBookingListResponse tableBookingListResponse = gson.fromJson(json, TableBookingListResponse.class);
                            // The list is shown only when it exists and has at least one booking.
                            // A null body or 0 items shows layoutNoData instead.
                            if (tableBookingListResponse != null && tableBookingListResponse.getTableBooking()!= null && tableBookingListResponse.getTableBooking().size() > 0) {
                                psBar.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.GONE);
                                recyTopCat.setVisibility(View.VISIBLE);
                                // A fresh adapter replaces the previous one on every reload. No
                                // SetUp call is made, so item actions are not handled here.
                                TableBookingAdapter pendingOrderAdapter = new TableBookingAdapter(requireActivity(), tableBookingListResponse.getTableBooking());
                                recyTopCat.setAdapter(pendingOrderAdapter);
                            }
                            else {
                                psBar.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                                recyTopCat.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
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

}

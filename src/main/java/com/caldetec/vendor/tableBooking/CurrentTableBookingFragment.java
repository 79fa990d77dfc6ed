/*
 * Shows the vendor's table bookings for list filter "1" and lets each booking be moved to another
 * status. onViewCreated builds the REST client, the helper and the views. onResume and later
 * refreshes call getCallOrders, which requests the list, decodes it with GzipUtils and Gson, and
 * fills a TableBookingAdapter. The adapter's four item actions go through callChangeStatus. On a
 * success reply it reloads this list and asks TableBookingActivity to reload the other two tabs.
 * Replies arrive on a background thread, so every view change is posted back with runOnUiThread.
 */
package com.caldetec.vendor.tableBooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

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
import com.caldetec.vendor.responses.CommonResponse;
import com.caldetec.vendor.responses.TableBookingListResponse;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CurrentTableBookingFragment extends Fragment {

    RecyclerView recyTopCat;
    ProgressBar psBar;
    LinearLayout layoutNoData;
    public RestCall restCall;
    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Sent to the server as the list filter for GetTableBooking, and reused as this tab's page
     * index for TableBookingActivity.setCurrentPage, so it must stay a numeric string.
     */
    String position="1";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_table_booking, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All fields are assigned only here, so getCallOrders and callChangeStatus must not run
        // before the view exists. requireNonNull makes a missing base URL throw at this point
        // rather than inside RestClient.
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
        // Reloads every time the tab resumes, so the list picks up changes made since it was last
        // shown.
        getCallOrders();

    }

    /**
     * Shows only the progress bar until the reply or the error decides between the list and the
     * empty view.
     */
    public void getCallOrders() {
        psBar.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        recyTopCat.setVisibility(View.GONE);

        // observeOn(Schedulers.newThread()) means the callbacks below run off the main thread,
        // which is why each one posts its view work with runOnUiThread.
        restCall.GetTableBooking("GetTableBooking",preferenceManager.getRegisteredUserId(),position, preferenceManager.getLanguageId(),preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // isVisible is true only while the fragment is added and shown. A reply that
                // arrives after the user leaves is dropped, and requireActivity is never reached
                // on a detached fragment.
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
                            // The body is passed through GzipUtils.decrypt before parsing. An
                            // exception from either step is printed below, and the empty view is
                            // shown.
                            String json = GzipUtils.decrypt(strResponse);
                            Gson gson = new Gson();
                            TableBookingListResponse tableBookingListResponse = gson.fromJson(json, TableBookingListResponse.class);
                            // A null response, a null list and an empty list all fall to the
                            // empty-data branch. For example, a reply whose list has 0 items shows
                            // layoutNoData.
                            if (tableBookingListResponse != null && tableBookingListResponse.getTableBooking()!= null && tableBookingListResponse.getTableBooking().size() > 0) {
                                psBar.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.GONE);
                                recyTopCat.setVisibility(View.VISIBLE);
                                // A new adapter is built on every load, so the click listener has
                                // to be attached again through SetUp each time.
                                TableBookingAdapter pendingOrderAdapter = new TableBookingAdapter(requireActivity(), tableBookingListResponse.getTableBooking());
                                recyTopCat.setAdapter(pendingOrderAdapter);
                                // Each action sends its own status code through callChangeStatus:
                                // reject "2", accept "1", deliver "3", cancel "4". Every action
                                // passes the booking id and its current status.
                                pendingOrderAdapter.SetUp(new TableBookingAdapter.OnAdapterItemClick() {
                                    @Override
                                    public void reject(TableBookingListResponse.TableBooking s) {
                                        callChangeStatus("2",s.getTableSlotBookingId(),s.getSlotBookingStatus());
                                    }

                                    @Override
                                    public void accept(TableBookingListResponse.TableBooking s) {
                                        callChangeStatus("1",s.getTableSlotBookingId(),s.getSlotBookingStatus());
                                    }

                                    @Override
                                    public void deliver(TableBookingListResponse.TableBooking s) {
                                        callChangeStatus("3",s.getTableSlotBookingId(),s.getSlotBookingStatus());
                                    }

                                    @Override
                                    public void cancel(TableBookingListResponse.TableBooking s) {
                                        callChangeStatus("4",s.getTableSlotBookingId(),s.getSlotBookingStatus());
                                    }
                                });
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

    /**
     * Sends the new status for one booking id while the loader from tools is shown. Only status
     * and the id go into the request.
     */
    private void callChangeStatus(String status,String order_master_id,String orderItemStatus) {
        tools.showLoading();
        restCall.ChangeTableBookingStatus("ChangeTableBookingStatus", preferenceManager.getRegisteredUserId(),order_master_id,status,preferenceManager.getLanguageId(),preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // On failure this only stops the loader. There is no message and no reload.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> tools.stopLoading());
                }
            }
            @Override
            public void onNext(String strResponse) {
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        tools.stopLoading();
                        try {
                            String json = GzipUtils.decrypt(strResponse);
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(json, CommonResponse.class);

                            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                // On success this tab reloads itself and passes its index 1 to the
                                // activity, which then reloads the New and History tabs.
                                getCallOrders();
                                ((TableBookingActivity) requireActivity()).setCurrentPage(Integer.parseInt(position));
                            } else {
                                // On any other status the server message is shown. The "" + prefix
                                // turns a null message into the text "null".
                                Toast.makeText(getActivity(), "" + commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            getCallOrders();
                        }
                    });
                }

            }
        });
    }
}

/*
 * Shows the vendor's table bookings for list filter "0" and handles the status actions on them.
 * Views, REST client and helper are created in onViewCreated. getCallOrders then runs on each
 * resume and whenever TableBookingActivity asks for a refresh. A reply is decoded with GzipUtils,
 * parsed with Gson and bound to a new TableBookingAdapter, whose click callbacks route to
 * callChangeStatus. A successful status change reloads this tab and, through setCurrentPage(0),
 * the Current and History tabs.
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

public class NewTableBookingFragment extends Fragment {

    RecyclerView recyTopCat;
    ProgressBar psBar;
    LinearLayout layoutNoData;
    public RestCall restCall;
    public PreferenceManager preferenceManager;
    public Tools tools;
    /**
     * Used twice: as the filter value in GetTableBooking, and, parsed with Integer.parseInt, as
     * the page index given to TableBookingActivity after a status change.
     */
    String position="0";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_table_booking, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These fields exist only once the view is created. Calling getCallOrders earlier would
        // find them unset.
        preferenceManager = new PreferenceManager(AppLevel.getInstence());
        // requireNonNull throws immediately if no base URL is stored, instead of failing deeper in
        // RestClient.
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
        // Reloading on every resume keeps this list current when the user returns to the tab.
        getCallOrders();

    }

    /**
     * Hides both result views and shows the progress bar. Exactly one of them is revealed later by
     * onNext or onError.
     */
    public void getCallOrders() {
        psBar.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        recyTopCat.setVisibility(View.GONE);

        // Parameters are the user id, this tab's filter, the language id and the parent service
        // provider id. observeOn(Schedulers.newThread()) delivers the callbacks on a worker
        // thread.
        restCall.GetTableBooking("GetTableBooking",preferenceManager.getRegisteredUserId(),position, preferenceManager.getLanguageId(),preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // Results are applied only while the fragment is visible. This also guarantees
                // requireActivity has an activity to return.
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
                            // The body must be decoded by GzipUtils.decrypt before Gson can parse
                            // it. Exceptions are caught and printed, and the no-data view is
                            // shown.
                            String json = GzipUtils.decrypt(strResponse);
                            Gson gson = new Gson();
                            TableBookingListResponse tableBookingListResponse = gson.fromJson(json, TableBookingListResponse.class);
                            // Every case that yields no bookings ends in the else branch. For
                            // example, a reply with an empty list shows layoutNoData and hides the
                            // list.
                            if (tableBookingListResponse != null && tableBookingListResponse.getTableBooking()!= null && tableBookingListResponse.getTableBooking().size() > 0) {
                                psBar.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.GONE);
                                recyTopCat.setVisibility(View.VISIBLE);
                                // The adapter is recreated on each load, so the listener is set
                                // again right after.
                                TableBookingAdapter pendingOrderAdapter = new TableBookingAdapter(requireActivity(), tableBookingListResponse.getTableBooking());
                                recyTopCat.setAdapter(pendingOrderAdapter);

                                // Codes sent per action: reject "2", accept "1", deliver "3",
                                // cancel "4". Each passes the booking's slot booking id and its
                                // current status.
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
     * Shows a loader, then sends the status code for the given booking id. The third argument is
     * accepted but not sent.
     */
    private void callChangeStatus(String status,String order_master_id,String orderItemStatus) {
        tools.showLoading();
        restCall.ChangeTableBookingStatus("ChangeTableBookingStatus", preferenceManager.getRegisteredUserId(),order_master_id,status,preferenceManager.getLanguageId(),preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // A failed request just dismisses the loader. The list is left as it was.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> tools.stopLoading());
                }
            }
            @Override
            public void onNext(String strResponse) {
                // The loader is stopped only inside this visible branch, so a reply that arrives
                // after leaving the screen is not applied.
                if (isVisible()) {
                    requireActivity().runOnUiThread(() -> {
                        tools.stopLoading();
                        try {
                            String json = GzipUtils.decrypt(strResponse);
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(json, CommonResponse.class);

                            // A success status, compared ignoring case, reloads this list. The
                            // activity is then given index 0, so it reloads the Current and
                            // History tabs too.
                            if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                getCallOrders();
                                ((TableBookingActivity) requireActivity()).setCurrentPage(Integer.parseInt(position));
                            } else {
                                // A non-success reply shows the server's message as a short toast.
                                // Concatenating with "" turns null into "null".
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

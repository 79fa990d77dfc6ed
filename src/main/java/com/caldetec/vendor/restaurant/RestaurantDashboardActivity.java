/*
 * Shows a restaurant vendor's daily dashboard. It displays today's order and table-booking counts
 * and a switch that turns table booking on or off. Its tiles open the category, sub-category,
 * product, catalog, order and table-booking screens. onResume calls callGetData each time the
 * screen comes to the front, so the counts refresh after any child screen closes. Flipping the
 * switch calls ChangeStatuscall, and a successful reply runs callGetData again, which reads the
 * server's state back into the switch. Network replies arrive on a background thread and are moved
 * to the UI thread before any view is touched.
 */
package com.caldetec.vendor.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.CommonResponse;
import com.caldetec.vendor.responses.RestaurantHomepageResponse;
import com.caldetec.vendor.tableBooking.TableBookingActivity;
import com.caldetec.vendor.utils.BaseActivityClass;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.VariableBag;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The views below are filled by the RestaurantDashboardActivity_ViewBinding constructor, which
 * throws if the layout lacks any of these ids.
 */
public class RestaurantDashboardActivity extends BaseActivityClass {

    @BindView(R.id.imgBack)
    ImageView back;
    @BindView(R.id.layoutData)
    NestedScrollView layoutData;
    @BindView(R.id.titleName)
    FincasysTextView tv_title;
    @BindView(R.id.tvViewDay)
    TextView tvViewDay;
    @BindView(R.id.linDayFilter)
    LinearLayout linDayFilter;
    @BindView(R.id.linMyRoutes)
    LinearLayout linMyRoutes;
    @BindView(R.id.linAddRetailers)
    LinearLayout linAddRetailers;
    @BindView(R.id.linWorkSummary)
    LinearLayout linWorkSummary;
    @BindView(R.id.linTableBook)
    LinearLayout linTableBook;
    @BindView(R.id.linDistributor)
    LinearLayout linDistributor;
    @BindView(R.id.linCatLog)
    LinearLayout linCatLog;

    @BindView(R.id.tvTotalOrder)
    TextView tvTotalOrder;
    @BindView(R.id.tvRejectedOrder)
    TextView tvRejectedOrder;
    @BindView(R.id.tvApproveOrder)
    TextView tvApproveOrder;
    @BindView(R.id.tvCompletedOrder)
    TextView tvCompletedOrder;
    @BindView(R.id.pendingCount)
    TextView pendingCount;

    @BindView(R.id.shimmer)
    ShimmerFrameLayout shimmer;

    @BindView(R.id.tvTotalTableOrder)
    TextView tvTotalTableOrder;
    @BindView(R.id.tvApproveTableBooking)
    TextView tvApproveTableBooking;
    @BindView(R.id.tvRejectedTableBooking)
    TextView tvRejectedTableBooking;
    @BindView(R.id.pendingTableBookingCount)
    TextView pendingTableBookingCount;

    /**
     * Shows whether table booking is on; its change listener is replaced on every dashboard load
     * instead of being set once in onCreate.
     */
    @BindView(R.id.SwitchTableBooking)
    SwitchMaterial SwitchTableBooking;
    @BindView(R.id.BtnTimeSlot)
    FincasysTextView BtnTimeSlot;
    /**
     * Visible only when the server reports a time slot already exists.
     */
    @BindView(R.id.lytTableBookingDetails)
    LinearLayout lytTableBookingDetails;


    /**
     * Layout resource that must contain every id bound above.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_restaurant_dashboard;
    }

    /**
     * Only navigation is wired here; no data is loaded, because onResume always follows onCreate
     * and does the first fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState, Intent mIntent) {
        super.onCreate(savedInstanceState, mIntent);

         tv_title.setText("Restaurant");
        // Back closes this screen with no result, returning to whatever started it.
        back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Each tile starts a separate screen on top of this one; returning from any of them
        // triggers onResume and so a fresh count load.
        linMyRoutes.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(RestaurantDashboardActivity.this,AddViewCategoryActivity.class));
            }
        });

        linAddRetailers.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(RestaurantDashboardActivity.this,AddViewSubCategoryActivity.class));
            }
        });

        linDistributor.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(RestaurantDashboardActivity.this,AddEditProductActivity.class));
            }
        });

        linCatLog.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(RestaurantDashboardActivity.this,ProductCatalogActivity.class));
            }
        });

        linWorkSummary.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(RestaurantDashboardActivity.this,UserOrdersActivity.class));
            }
        });

        linTableBook.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(RestaurantDashboardActivity.this,TableBookingActivity.class));
            }
        });




    }

    /**
     * Reloading here instead of once in onCreate keeps the counts and switch current after a
     * booking or order is changed on another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callGetData();

    }

    /**
     * Loads today's dashboard counts and table-booking settings, then fills the counters, badges,
     * switch and time-slot button from one response.
     */
    private void callGetData() {

        // Every showLoading here is matched by a stopLoading in both onError and onNext, so the
        // loader never stays up after a reply or failure.
        tools.showLoading();

        // Sends the request name, the registered user id, the language id and the stored parent
        // service provider id; observeOn(newThread) means the callbacks below do not run on the
        // main thread.
        restCall.GetDashbaordCount("GetDashbaordCount",
                preferenceManager.getRegisteredUserId(),
                preferenceManager.getLanguageId(),
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Skips all view work once the activity is destroyed, since a reply can arrive
                // after the user has left the screen.
                if (!isDestroyed()) {
                    runOnUiThread(() -> {
                        tools.stopLoading();

                    });
                }
            }

            @Override
            public void onNext(String s) {
                if (!isDestroyed()) {
                    runOnUiThread(() -> {
                        tools.stopLoading();
                        try {
                            // The raw reply goes through GzipUtils.decrypt before Gson maps it;
                            // any failure here or in the view updates below falls into the catch
                            // and only prints a stack trace.
                            RestaurantHomepageResponse purchaseResponse = new Gson().fromJson(GzipUtils.decrypt(s), RestaurantHomepageResponse.class);


                            // Detach the listener so setting the state below does not send a status update
                            SwitchTableBooking.setOnCheckedChangeListener(null);

                            tvTotalOrder.setText(purchaseResponse.getTodayTotalplacedOrder());
                            tvRejectedOrder.setText(purchaseResponse.getTodayTotalCancelOrder());
                            tvApproveOrder.setText(purchaseResponse.getTodayTotalAcceptOrder());
                            tvCompletedOrder.setText(purchaseResponse.getTodayTotalDeliveryOrder());

                            // The pending badge hides only for the exact text "0"; a value such as
                            // "3" makes it visible showing 3.
                            if (purchaseResponse.getTodayTotalPendingOrder().equalsIgnoreCase("0")) {
                                pendingCount.setVisibility(View.GONE);
                            } else {
                                pendingCount.setVisibility(View.VISIBLE);
                                pendingCount.setText(purchaseResponse.getTodayTotalPendingOrder());
                            }


                            tvTotalTableOrder.setText(purchaseResponse.getTodayTotalTableBooking());
                            tvApproveTableBooking.setText(purchaseResponse.getTodayTotalApproveTableBooking());
                            tvRejectedTableBooking.setText(purchaseResponse.getTodayTotalRejectTableBooking());

                            // Same rule as the order badge: "0" hides it, any other value is shown
                            // as is.
                            if (purchaseResponse.getTodayTotalPendingTableBooking().equalsIgnoreCase("0")) {
                                pendingTableBookingCount.setVisibility(View.GONE);
                            } else {
                                pendingTableBookingCount.setVisibility(View.VISIBLE);
                                pendingTableBookingCount.setText(purchaseResponse.getTodayTotalPendingTableBooking());
                            }



                            // The switch is set while no listener is attached, so this only
                            // mirrors server state and sends nothing back.
                            if (purchaseResponse.isIs_table_booking()){
                                SwitchTableBooking.setChecked(true);
                                // Button text and the details panel depend only on whether a time
                                // slot exists, whichever way the switch is set.
                                if (purchaseResponse.isIs_time_slot_added()){
                                    BtnTimeSlot.setText("Update Time Slot");
                                    lytTableBookingDetails.setVisibility(View.VISIBLE);
                                }else{
                                    BtnTimeSlot.setText("Add Time Slot");
                                    lytTableBookingDetails.setVisibility(View.GONE);
                                }


                                // Attached after setChecked, so only a user toggle reaches it:
                                // checked sends "1", unchecked sends "0".
                                SwitchTableBooking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                        if (isChecked){
                                            ChangeStatuscall("1");
                                        }else{
                                            ChangeStatuscall("0");
                                        }
                                    }
                                });

                            }else{
                                SwitchTableBooking.setChecked(false);
                                if (purchaseResponse.isIs_time_slot_added()){
                                    BtnTimeSlot.setText("Update Time Slot");
                                    lytTableBookingDetails.setVisibility(View.VISIBLE);
                                }else{
                                    BtnTimeSlot.setText("Add Time Slot");
                                    lytTableBookingDetails.setVisibility(View.GONE);
                                }


                                // Same mapping as the other branch, so the listener behaves the
                                // same whatever the loaded state was.
                                SwitchTableBooking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                        if (isChecked){
                                            ChangeStatuscall("1");
                                        }else{
                                            ChangeStatuscall("0");
                                        }
                                    }
                                });
                            }


                            // Set here rather than in onCreate, so the time-slot button does
                            // nothing until a dashboard load has succeeded at least once.
                            BtnTimeSlot.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    startActivity(new Intent(RestaurantDashboardActivity.this,TableTimeSlotActivity.class));
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });
                }


            }
        });
    }

    /**
     * Sends the new table-booking status ("1" on, "0" off) for the current user and parent service
     * provider, then reloads the dashboard only if the server reports success.
     */
    private void ChangeStatuscall(String status) {
        tools.showLoading();
        restCall.UpdateTableBookingSatus(
                "UpdateTableBookingSatus",
                preferenceManager.getRegisteredUserId(),
                status,
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID)

        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isDestroyed()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tools.stopLoading();

                            // Any request failure shows the no-internet message; the switch is
                            // left where the user moved it.
                            Toast.makeText(RestaurantDashboardActivity.this, "" + getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onNext(String s) {
                if (!isDestroyed()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tools.stopLoading();
                            try {
                                CommonResponse purchaseResponse = new Gson().fromJson(GzipUtils.decrypt(s), CommonResponse.class);

                                // The server's message is shown whether or not the update
                                // succeeded.
                                Toast.makeText(RestaurantDashboardActivity.this, "" + purchaseResponse.getMessage(), Toast.LENGTH_SHORT).show();

                                // On success callGetData reloads and re-applies the switch state
                                // with its listener detached first, so the refresh cannot trigger
                                // another update; on failure nothing reloads.
                                if (purchaseResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                    callGetData();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }


            }
        });
    }
}

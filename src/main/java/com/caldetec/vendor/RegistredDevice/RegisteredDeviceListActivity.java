/*
 * Shows the registered user's logged-in devices in a searchable list and lets them edit one
 * device, log one out, or log all of them out. Every server call takes the same path: show the
 * loading indicator, call a RestCall endpoint with the user id from PreferenceManager on an io
 * thread, then post back to the UI thread to stop loading, pass the reply through
 * GzipUtils.decrypt and parse it with Gson. getDeviceList builds a new adapter on each successful
 * load and runs from onResume, so the list reloads whenever the screen comes to the foreground.
 * Logging out a single device also reloads the list when the server reports success.
 */
package com.caldetec.vendor.RegistredDevice;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldetec.vendor.R;
import com.caldetec.vendor.activity.NewDeviceDetailsDialogFragment;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.responses.CommonResponse;
import com.caldetec.vendor.utils.BaseActivityClass;
import com.caldetec.vendor.utils.FincasysDialog;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;

import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * onCreate reads the annotated view fields right after super.onCreate returns, so they must
 * already be bound to the layout named by getContentView by then.
 */
public class RegisteredDeviceListActivity extends BaseActivityClass {
    @BindView(R.id.ListDevices)
    RecyclerView ListDevices;
    @BindView(R.id.llSearchbar)
    RelativeLayout llSearchbar;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.relativeNoDataFound)
    RelativeLayout relativeNoDataFound;
    @BindView(R.id.lytLogOutAll)
    LinearLayout lytLogOutAll;
    @BindView(R.id.titleName)
    FincasysTextView titleName;
    @BindView(R.id.imgCloseSearch)
    ImageView imgCloseSearch;
    @BindView(R.id.imgSearchBar)
    ImageView imgSearchBar;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Stays null until the first successful getDeviceList and is replaced on every later success,
     * which is why the search watcher checks it for null.
     */
    RegisteredDeviceListAdapter registeredDeviceListAdapter;
    /**
     * Supplies the base URL used to build restCall and the registered user id sent with every
     * request.
     */
    PreferenceManager preferenceManager;
    Tools tools;
    RestCall restCall;

    @Override
    protected int getContentView() {
        return R.layout.activity_registred_device_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A view keeps only one click listener, so the listener set a few lines below replaces
        // this one.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        titleName.setText("My Devices");
        ListDevices.setLayoutManager(new LinearLayoutManager(this));
        // Replaces the earlier listener, so a tap on imgBack calls finish() rather than
        // onBackPressed().
        imgBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        // requireNonNull makes a missing stored base URL fail here with a NullPointerException,
        // rather than later inside the first request.
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon swap depends on the raw length, but the adapter trims the query. A
                // query of three spaces therefore shows the clear icon and still restores the full
                // list.
                if (s.length() < 1) {
                    imgSearchBar.setVisibility(View.VISIBLE);
                    imgCloseSearch.setVisibility(View.GONE);
                    // An empty query restores the full device list
                    if (registeredDeviceListAdapter != null) {
                        registeredDeviceListAdapter.search(s, relativeNoDataFound, ListDevices);
                    }
                    // These are set even when no adapter exists yet, so clearing the field always
                    // hides the no-data view and shows the list.
                    relativeNoDataFound.setVisibility(View.GONE);
                    ListDevices.setVisibility(View.VISIBLE);
                } else {
                    imgSearchBar.setVisibility(View.GONE);
                    imgCloseSearch.setVisibility(View.VISIBLE);
                    if (registeredDeviceListAdapter != null) {
                        registeredDeviceListAdapter.search(s, relativeNoDataFound, ListDevices);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clearing the text fires onTextChanged with an empty sequence, and that takes the restore
        // branch above.
        imgCloseSearch.setOnClickListener(v -> etSearch.setText(""));

        lytLogOutAll.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                FincasysDialog confirmationDialog = new FincasysDialog(RegisteredDeviceListActivity.this, 3);
                confirmationDialog.setTitleText("Are you sure want to remove All Devices ?");
                confirmationDialog.setConfirmText("Yes");
                confirmationDialog.setCancelText("No");
                // Because the dialog is not cancelable, only Yes or No closes it.
                confirmationDialog.setCancelable(false);
                confirmationDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                    @Override
                    public void onClick(FincasysDialog fincasysDialog) {
                        // The dialog is dismissed before LogoutAll so that it does not sit above
                        // the loading indicator.
                        fincasysDialog.dismiss();
                        LogoutAll();
                    }
                });
                confirmationDialog.setCancelClickListener(Dialog::dismiss);
                confirmationDialog.show();
            }
        });

    }


    /**
     * Loads the device list for the registered user. On success it installs a fresh adapter and
     * wires row actions back to this activity. On a non-success status it hides the list, the
     * search bar and the log-out-all control, and shows the no-data view.
     */
    public void getDeviceList() {
        tools.showLoading();
        restCall.getLoggedInDevices("getLoggedInDevices", preferenceManager.getRegisteredUserId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only stops the loader. The views keep whatever state
                        // the last load left them in.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                            }
                        });
                    }

                    @Override
                    public void onNext(String encData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                try {
                                    // If decryption or parsing fails, or the status is null, the
                                    // exception is caught and printed after the loader has
                                    // stopped, and the views stay unchanged.
                                    RegisteredDeviceListResponse registeredDeviceListResponse = new Gson().fromJson(
                                            GzipUtils.decrypt(encData), RegisteredDeviceListResponse.class);
                                    if (registeredDeviceListResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                        // The new adapter starts unfiltered, but etSearch keeps
                                        // its text. The rows shown may not match the query until
                                        // the text changes again.
                                        registeredDeviceListAdapter = new RegisteredDeviceListAdapter(registeredDeviceListResponse.getDevices(), RegisteredDeviceListActivity.this);
                                        ListDevices.setAdapter(registeredDeviceListAdapter);
                                        relativeNoDataFound.setVisibility(View.GONE);
                                        llSearchbar.setVisibility(View.VISIBLE);
                                        lytLogOutAll.setVisibility(View.VISIBLE);
                                        ListDevices.setVisibility(View.VISIBLE);
                                        // The adapter calls clickData only when an icon is tapped,
                                        // so registering it after setAdapter still comes before
                                        // any use.
                                        registeredDeviceListAdapter.SetUpInterface(new RegisteredDeviceListAdapter.ClickData() {
                                            @Override
                                            public void Edit(RegisteredDeviceListResponse.Device device) {
                                                EditCall(device);
                                            }

                                            @Override
                                            public void Logout(RegisteredDeviceListResponse.Device device) {
                                                FincasysDialog confirmationDialog = new FincasysDialog(RegisteredDeviceListActivity.this, 3);
                                                confirmationDialog.setTitleText("Are you sure want to remove this Device ?");
                                                confirmationDialog.setConfirmText("Yes");
                                                confirmationDialog.setCancelText("No");
                                                confirmationDialog.setCancelable(false);
                                                confirmationDialog.setConfirmClickListener(new FincasysDialog.FincasysDialogListener() {
                                                    @Override
                                                    public void onClick(FincasysDialog fincasysDialog) {
                                                        fincasysDialog.dismiss();
                                                        LogoutCall(device);
                                                    }
                                                });
                                                confirmationDialog.setCancelClickListener(Dialog::dismiss);
                                                confirmationDialog.show();
                                            }
                                        });
                                    } else {
                                        relativeNoDataFound.setVisibility(View.VISIBLE);
                                        llSearchbar.setVisibility(View.GONE);
                                        lytLogOutAll.setVisibility(View.GONE);
                                        ListDevices.setVisibility(View.GONE);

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
     * Asks the server to log out one device, identified by the user id and the device's child id.
     * On success the whole list is fetched again so that the removed row disappears.
     */
    private void LogoutCall(RegisteredDeviceListResponse.Device device) {
        tools.showLoading();
        restCall.logoutOutDevice("logoutOutDevice", preferenceManager.getRegisteredUserId(), device.getChildId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                            }
                        });
                    }

                    @Override
                    public void onNext(String encData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                try {
                                    CommonResponse commonResponse = new Gson().fromJson(
                                            GzipUtils.decrypt(encData), CommonResponse.class);
                                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                        getDeviceList();
                                    }
                                    // The toast shows for both success and failure statuses. The
                                    // "" + concatenation turns the message into a String even when
                                    // getMessage returns null.
                                    Toast.makeText(RegisteredDeviceListActivity.this, "" + commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Asks the server to log out every device of the registered user after the user confirms in
     * the dialog.
     */
    private void LogoutAll() {
        tools.showLoading();
        restCall.logoutOutAllDevices("logoutOutAllDevices", preferenceManager.getRegisteredUserId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                            }
                        });
                    }

                    @Override
                    public void onNext(String encData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tools.stopLoading();
                                try {
                                    CommonResponse commonResponse = new Gson().fromJson(
                                            GzipUtils.decrypt(encData), CommonResponse.class);
                                    // Only a success status produces a toast. A failure status
                                    // passes silently, and only a success reloads the list.
                                    if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                        getDeviceList();
                                        Toast.makeText(RegisteredDeviceListActivity.this, "" + commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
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
     * Opens NewDeviceDetailsDialogFragment for the chosen device under the tag "edit". The user
     * can dismiss it by tapping outside it or pressing back.
     */
    private void EditCall(RegisteredDeviceListResponse.Device device) {
        NewDeviceDetailsDialogFragment newDeviceDetailsDialogFragment = new NewDeviceDetailsDialogFragment(device);
        newDeviceDetailsDialogFragment.setCancelable(true);
        newDeviceDetailsDialogFragment.show(getSupportFragmentManager(), "edit");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load of the list happens here and
        // not in onCreate.
        getDeviceList();
    }
}

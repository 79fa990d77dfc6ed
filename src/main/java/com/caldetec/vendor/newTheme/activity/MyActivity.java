/*
 * Shows a list screen with pull-to-refresh, a back button and a clear button that asks for
 * confirmation. onCreate builds the preferences, tools and REST service, then wires the views and
 * fills the list; getActivity is the single refresh path, used both at start and on a
 * pull-to-refresh.
 */
package com.caldetec.vendor.newTheme.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldetec.vendor.R;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.newTheme.adapter.MyActivityAdapter;
import com.caldetec.vendor.utils.FincasysDialog;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;

public class MyActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    RestCall restCall;
    PreferenceManager preferenceManager;
    SwipeRefreshLayout swipeActivity;
    RelativeLayout relLayData;
    ProgressBar progressActivity;
    RecyclerView rvMyActivity;
    LinearLayout linLayNoData;
    TextView tv_no_data, btnClearActivity, title;
    Tools tools;
    ImageView imgBack;
    MyActivityAdapter myActivityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        preferenceManager = new PreferenceManager(MyActivity.this);
        tools = new Tools(this);
        // The service's base URL is read from preferences, so preferenceManager must be created
        // before this line.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl());

        // initViews must run before getActivity, because getActivity touches the views and they
        // are null until found here.
        initViews();
        getActivity();
    }

    private void initViews() {
        swipeActivity = findViewById(R.id.swipeActivity);
        relLayData = findViewById(R.id.relLayData);
        progressActivity = findViewById(R.id.progressActivity);
        rvMyActivity = findViewById(R.id.rvMyActivity);
        linLayNoData = findViewById(R.id.linLayNoData);
        tv_no_data = findViewById(R.id.tv_no_data);
        btnClearActivity = findViewById(R.id.btnClearActivity);
        imgBack = findViewById(R.id.imgBack);
        title = findViewById(R.id.title);
        // The activity is the refresh listener, so a pull gesture lands in onRefresh below.
        swipeActivity.setOnRefreshListener(this);
        imgBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // The clear button does nothing on its own; it only opens the confirmation dialog.
        btnClearActivity.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDialogClear();

            }
        });

        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        rvMyActivity.setHasFixedSize(true);
        rvMyActivity.setLayoutManager(new LinearLayoutManager(MyActivity.this));
    }

    @Override
    public void onRefresh() {
        swipeActivity.setRefreshing(true);
        getActivity();
        swipeActivity.setRefreshing(false);
    }

    /**
     * Hides the empty-state layout, shows the list and the clear button, and attaches a new
     * adapter. Each call replaces the previous adapter, so a refresh starts from a new instance
     * rather than updating the old one.
     */
    private void getActivity() {
        linLayNoData.setVisibility(View.GONE);
        rvMyActivity.setVisibility(View.VISIBLE);
        btnClearActivity.setVisibility(View.VISIBLE);
        myActivityAdapter = new MyActivityAdapter(this);
        rvMyActivity.setAdapter(myActivityAdapter);
    }

    private void showDialogClear() {
        // The second argument is passed straight to FincasysDialog.
        FincasysDialog dialog = new FincasysDialog(this, 4);
        // All dialog texts are looked up by key through preferenceManager, so the wording comes
        // from stored data.
        dialog.setContentText(preferenceManager.getJSONKeyStringObject("delete_activity"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCancelable(false);
        dialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss());
        // Confirming shows the Tools loading indicator and then closes the dialog; cancelling only
        // closes it.
        dialog.setConfirmClickListener(sweetAlertDialog ->
                {
                    tools.showLoading();
                    sweetAlertDialog.dismiss();
                });
        dialog.show();
    }
}

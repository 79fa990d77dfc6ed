/*
 * Shows one member, the user whose id comes as "recidentId": found among the vendor's team
 * members (GetTeamMemberSp), with picture, name, mobile and e-mail; "No data found" for anyone
 * else.
 */
package com.caldetec.vendor.MemberDetails.MemberFullDetails;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.vendor.R;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.newTheme.myTeam.Response.GetMemberListResponse;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Fetches the whole team list in one call and finds the member locally, matching the id against
 * getServiceProviderUsersId.
 */
public class NewMemberDetailsActivity extends AppCompatActivity {

    Tools tools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_member_details);
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        // Tools holds the loading indicator that show() stops, so it is created before the request
        // starts.
        tools = new Tools(this);
        PreferenceManager preferenceManager = new PreferenceManager(this);
        String memberId = getIntent().getStringExtra("recidentId");
        tools.showLoading();
        // The list is asked for the logged-in vendor's registered user id. The reply is an encoded
        // string that GzipUtils.decrypt turns into JSON for Gson. Work runs off the main thread,
        // so every outcome goes back through runOnUiThread before any view is touched.
        RestClient.createService(RestCall.class, preferenceManager.getBaseUrl())
                .GetTeamMemberSp("getTeamMemberSp", preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends like a missing member: the loader stops and the
                        // "No data found" text shows.
                        runOnUiThread(() -> show(null));
                    }

                    @Override
                    public void onNext(String encData) {
                        GetMemberListResponse response = new Gson().fromJson(GzipUtils.decrypt(encData), GetMemberListResponse.class);
                        GetMemberListResponse.TeamMember found = null;
                        // A non-success status is treated like an empty list, so found stays null.
                        if (VariableBag.SUCSESS_CODE.equals(response.getStatus())) {
                            for (GetMemberListResponse.TeamMember member : response.getTeamMemberlist()) {
                                // The loop does not stop at a match, so if an id appears twice the
                                // last entry wins.
                                if (member.getServiceProviderUsersId().equals(memberId)) {
                                    found = member;
                                }
                            }
                        }
                        // Copied into an effectively final local, because the lambda cannot
                        // capture found, which is reassigned in the loop.
                        GetMemberListResponse.TeamMember member = found;
                        runOnUiThread(() -> show(member));
                    }
                });
    }

    private void show(GetMemberListResponse.TeamMember member) {
        tools.stopLoading();
        // The two panels exclude each other: null shows only the no-data text, and a member shows
        // only the details.
        findViewById(R.id.tvNoData).setVisibility(member == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.llMemberDetails).setVisibility(member == null ? View.GONE : View.VISIBLE);
        if (member != null) {
            // The phone line is the country code and the number joined by a single space.
            Tools.displayImageProfileCir(this, (ImageView) findViewById(R.id.ivMember), member.getTeamMemberProfile());
            ((TextView) findViewById(R.id.tvMemberName)).setText(member.getTeamMemberName());
            ((TextView) findViewById(R.id.tvMemberPhone)).setText(member.getTeamMemberCountryCode() + " " + member.getTeamMemberPhone());
            ((TextView) findViewById(R.id.tvMemberEmail)).setText(member.getTeamMemberEmail());
        }
    }
}

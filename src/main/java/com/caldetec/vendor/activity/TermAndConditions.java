/*
 * Displays a web page in a WebView inside an activity with a toolbar; the URL and title come from
 * the launching intent. With no intent extras it falls back to the terms URL in VariableBag and a
 * fixed title. A progress bar shows until the page finishes, and then the WebView replaces it.
 */
package com.caldetec.vendor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.BaseActivityClass;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;

import java.util.Objects;

public class TermAndConditions extends BaseActivityClass {
    @BindView(R.id.noticeWeb)
    WebView NoticeWeb;
    @BindView(R.id.Ps_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    Bundle bundle;
    String load_url;
    String page_title;

    @Override
    protected void onCreate(Bundle savedInstanceState, Intent data) {
        super.onCreate(savedInstanceState, data);
        setSupportActionBar(toolBar);
        bundle = new Bundle();
        bundle = getIntent().getExtras();
        // When extras are present both values are read from them, and a missing key leaves that
        // field null.
        if (bundle != null) {
            load_url = bundle.getString("load_url");
            page_title = bundle.getString("page_title");

        } else {
            load_url = VariableBag.TERMS_CON_URL;
            page_title = "T&C And Privacy Policy";
        }
        Objects.requireNonNull(getSupportActionBar()).setTitle(page_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Load();
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_term_and_conditions;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow hides the keyboard and closes the screen; super still runs
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(TermAndConditions.this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void Load() {
        NoticeWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Toast.makeText(TermAndConditions.this, "" + url, Toast.LENGTH_SHORT).show();
                if (url != null && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("mailto:") || url.startsWith("tel:"))) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide the progressbar
                progressBar.setVisibility(View.GONE);
                NoticeWeb.setVisibility(View.VISIBLE);
            }
        });
        // JavaScript is turned on before loading so the page's scripts can run.
        NoticeWeb.getSettings().setJavaScriptEnabled(true);

        NoticeWeb.loadUrl(load_url);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}

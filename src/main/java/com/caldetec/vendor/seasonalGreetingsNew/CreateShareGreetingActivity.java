/*
 * Builds a greeting screen from the intent extras and the saved login profile, then turns the
 * composed layout into a PNG for the share sheet. onCreate picks an arrangement and points
 * fromUserName, fromCompanyName and logoCard at that arrangement's views, then fills them. After
 * that, the radio group and the logo switch only toggle the visibility of those three views.
 * ivShareCard draws linLayMain as it looks at that moment, so anything the user has hidden stays
 * out of the picture. Back closes the screen, and Home also returns to the home page.
 */
package com.caldetec.vendor.seasonalGreetingsNew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldetec.vendor.R;
import com.caldetec.vendor.newTheme.activity.HomePageNewActivity;
import com.caldetec.vendor.responses.LoginResponse;
import com.caldetec.vendor.responses.SeasonalGreeatingNewResponse;
import com.caldetec.vendor.utils.FincasysButton;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a greeting from a seasonal greeting template: the template's picture ("ImageArray") with
 * the vendor's name, company name and logo on it, in one of three arrangements (top, left, right)
 * chosen by the template's place in its group ("pos"). The user picks which names show and
 * whether the logo shows, then shares the greeting as a picture.
 */
public class CreateShareGreetingActivity extends AppCompatActivity {

    /**
     * ButterKnife fills these fields in ButterKnife.bind, which onCreate calls right after
     * setContentView, so they are null before that. The layout holds views for all three
     * arrangements, and onCreate hides the ones not in use.
     */
    @BindView(R.id.linLayMain)
    LinearLayout linLayMain;
    @BindView(R.id.tvTitle)
    FincasysTextView tvTitle;
    @BindView(R.id.img_backgrund)
    ImageView img_backgrund;
    @BindView(R.id.btnShare)
    FincasysButton btnShare;
    @BindView(R.id.lyt_left_logo)
    LinearLayout lyt_left_logo;
    @BindView(R.id.lyt_left_text)
    LinearLayout lyt_left_text;
    @BindView(R.id.card_left_logo)
    CardView card_left_logo;
    @BindView(R.id.img_left_companyLogo)
    ImageView img_left_companyLogo;
    @BindView(R.id.lyt_to_left)
    LinearLayout lyt_to_left;
    @BindView(R.id.txt_left_to_name)
    FincasysTextView txt_left_to_name;
    @BindView(R.id.txt_left_title)
    FincasysTextView txt_left_title;
    @BindView(R.id.txt_left_desc)
    FincasysTextView txt_left_desc;
    @BindView(R.id.lyt_from_left)
    LinearLayout lyt_from_left;
    @BindView(R.id.txt_left_from_user_name)
    FincasysTextView txt_left_from_user_name;
    @BindView(R.id.txt_left_from_company_name)
    FincasysTextView txt_left_from_company_name;
    @BindView(R.id.lyt_right_logo)
    LinearLayout lyt_right_logo;
    @BindView(R.id.lyt_right_text)
    LinearLayout lyt_right_text;
    @BindView(R.id.card_right_logo)
    CardView card_right_logo;
    @BindView(R.id.img_right_companyLogo)
    ImageView img_right_companyLogo;
    @BindView(R.id.lyt_to_right)
    LinearLayout lyt_to_right;
    @BindView(R.id.txt_right_to_name)
    FincasysTextView txt_right_to_name;
    @BindView(R.id.txt_right_title)
    FincasysTextView txt_right_title;
    @BindView(R.id.txt_right_desc)
    FincasysTextView txt_right_desc;
    @BindView(R.id.lyt_from_right)
    LinearLayout lyt_from_right;
    @BindView(R.id.txt_right_from_user_name)
    FincasysTextView txt_right_from_user_name;
    @BindView(R.id.txt_right_from_company_name)
    FincasysTextView txt_right_from_company_name;
    @BindView(R.id.lyt_main_top)
    LinearLayout lyt_main_top;
    @BindView(R.id.txt_top_desc)
    FincasysTextView txt_top_desc;
    @BindView(R.id.txt_top_titile)
    FincasysTextView txt_top_titile;
    @BindView(R.id.card_top_logo)
    CardView card_top_logo;
    @BindView(R.id.img_top_logo)
    ImageView img_top_logo;
    @BindView(R.id.txt_top_bottom_from_user_name)
    FincasysTextView txt_top_bottom_from_user_name;
    @BindView(R.id.txt_top_bottom_from_company_name)
    FincasysTextView txt_top_bottom_from_company_name;
    @BindView(R.id.top_top_from_user_name)
    FincasysTextView top_top_from_user_name;
    @BindView(R.id.top_top_from_company_name)
    FincasysTextView top_top_from_company_name;
    @BindView(R.id.select_radio_from_type)
    RadioGroup select_radio_from_type;
    @BindView(R.id.select_userName)
    RadioButton select_userName;
    @BindView(R.id.select_userName_company)
    RadioButton select_userName_company;
    @BindView(R.id.select_compnay_name)
    RadioButton select_compnay_name;
    @BindView(R.id.lyt_edit_company_logo)
    LinearLayout lyt_edit_company_logo;
    @BindView(R.id.visible_logo)
    ImageView visible_logo;
    @BindView(R.id.switchshowLogo)
    LabeledSwitch switchshowLogo;

    /**
     * Made in onCreate and used by ivShareCard to draw the layout into a bitmap.
     */
    Tools tools;
    /** The "from" lines of the arrangement on show: the user's name and the company's. */
    FincasysTextView fromUserName, fromCompanyName;
    /** The logo card of the arrangement on show. */
    CardView logoCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_share_greeting);
        ButterKnife.bind(this);
        tools = new Tools(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, the screen uses pos 0, the top arrangement, and has no template, so the
        // background image is left unset.
        int pos = bundle == null ? 0 : bundle.getInt("pos");
        SeasonalGreeatingNewResponse.ImageArray imageArray = bundle == null ? null
                : (SeasonalGreeatingNewResponse.ImageArray) bundle.getSerializable("ImageArray");
        if (imageArray != null) {
            Tools.displayImageBannerNoPlaceHolder(this, img_backgrund, imageArray.getCoverImage());
        }

        // Reads the logged-in vendor saved under the LoginResponse class name. With no saved
        // profile, the names and the logo are empty strings.
        LoginResponse profile = new PreferenceManager(this).getObject(LoginResponse.class.getSimpleName(), LoginResponse.class);
        String userName = profile == null ? "" : profile.getContact_person_name();
        String companyName = profile == null ? "" : profile.getServiceProviderName();
        String logo = profile == null ? "" : profile.getService_provider_user_image();

        // The arrangement: 0 logo and names on top, 1 logo on the left, 2 logo on the right.
        int arrangement = pos % 3;
        // Example: for pos 4, 4 % 3 is 1, so only the left logo block and the left text block stay
        // visible. Java keeps the sign for a negative pos, so -1 or -2 show none of the three
        // blocks, while the else branch below still picks the right-hand views.
        lyt_main_top.setVisibility(arrangement == 0 ? View.VISIBLE : View.GONE);
        lyt_left_logo.setVisibility(arrangement == 1 ? View.VISIBLE : View.GONE);
        lyt_left_text.setVisibility(arrangement == 1 ? View.VISIBLE : View.GONE);
        lyt_right_logo.setVisibility(arrangement == 2 ? View.VISIBLE : View.GONE);
        lyt_right_text.setVisibility(arrangement == 2 ? View.VISIBLE : View.GONE);
        // A template greets no one by name, so the "to" lines stay hidden.
        lyt_to_left.setVisibility(View.GONE);
        lyt_to_right.setVisibility(View.GONE);
        // The top arrangement's other pair of from lines is hidden. The pair filled below is
        // txt_top_bottom_*.
        top_top_from_user_name.setVisibility(View.GONE);
        top_top_from_company_name.setVisibility(View.GONE);
        ImageView logoView;
        // These fields must be set before the listeners below are registered, because the
        // listeners work on whatever views the fields point at.
        if (arrangement == 0) {
            fromUserName = txt_top_bottom_from_user_name;
            fromCompanyName = txt_top_bottom_from_company_name;
            logoCard = card_top_logo;
            logoView = img_top_logo;
        } else if (arrangement == 1) {
            fromUserName = txt_left_from_user_name;
            fromCompanyName = txt_left_from_company_name;
            logoCard = card_left_logo;
            logoView = img_left_companyLogo;
        } else {
            fromUserName = txt_right_from_user_name;
            fromCompanyName = txt_right_from_company_name;
            logoCard = card_right_logo;
            logoView = img_right_companyLogo;
        }
        fromUserName.setText(userName);
        fromCompanyName.setText(companyName);
        Tools.displayImage(this, logoView, logo);
        // visible_logo gets the same logo whatever the arrangement is.
        Tools.displayImage(this, visible_logo, logo);

        // Picking company name hides the user name, and picking user name hides the company name.
        // The combined choice shows both.
        select_radio_from_type.setOnCheckedChangeListener((group, checkedId) -> {
            fromUserName.setVisibility(checkedId == R.id.select_compnay_name ? View.GONE : View.VISIBLE);
            fromCompanyName.setVisibility(checkedId == R.id.select_userName ? View.GONE : View.VISIBLE);
        });
        // Checking a button after the group's listener is set fires that listener, so the greeting
        // starts with both names showing.
        select_userName_company.setChecked(true);

        switchshowLogo.setOnToggledListener((toggleableView, isOn) -> logoCard.setVisibility(isOn ? View.VISIBLE : View.GONE));
        switchshowLogo.setOn(true);

        btnShare.setOnClickListener(v -> ivShareCard());
    }

    /** Shares the greeting as it shows, as a picture. */
    @OnClick(R.id.ivShareCard)
    void ivShareCard() {
        Bitmap bitmap = tools.getBitmapFromView(linLayMain);
        // Each share overwrites the same file in the app cache, so only the latest greeting is
        // kept there.
        File file = new File(getCacheDir(), "greeting.png");
        // try-with-resources closes the stream before the file is handed on. On a write error, the
        // user sees the message and nothing is shared.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Tools.toast(this, e.getMessage(), Toast.LENGTH_SHORT);
            return;
        }
        // Other apps get a content Uri from the FileProvider named by VariableBag.AUTHORITY, which
        // must cover the cache directory or getUriForFile throws. The read-permission flag lets
        // the chosen app open the file.
        Uri uri = FileProvider.getUriForFile(this, VariableBag.AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @OnClick(R.id.ivBack)
    void Back() {
        finish();
    }

    @OnClick(R.id.ivHome)
    void Home() {
        // CLEAR_TOP returns to an existing home page by closing the screens above it, and finish
        // removes this screen as well.
        startActivity(new Intent(this, HomePageNewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}

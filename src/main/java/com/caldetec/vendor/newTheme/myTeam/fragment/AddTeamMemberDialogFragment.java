/*
 * Collects a new team member's name, mobile number, country code, email and profile photo in a
 * dialog and posts them to the server as a multipart request. The photo comes from a two-step
 * chain: ClickImageActivity returns a picked or captured path, CropResultActivity returns the
 * cropped one, and that single path is kept in filePathstemp and shown in Image. The Add button
 * validates the fields and requires a photo before callApiAddData runs. When the decrypted reply
 * reports success, the DataClick set through setupInterface is notified, and the dialog then
 * closes with the server's message.
 */
package com.caldetec.vendor.newTheme.myTeam.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.caldetec.vendor.ClickImageActivity;
import com.caldetec.vendor.R;
import com.caldetec.vendor.activity.CropResultActivity;
import com.caldetec.vendor.askPermission.PermissionHandler;
import com.caldetec.vendor.askPermission.Permissions;
import com.caldetec.vendor.contryCodePicker.CountryCodePicker;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.newTheme.myTeam.Response.AddMemberListResponse;
import com.caldetec.vendor.responses.ProductCategoryListResponse;
import com.caldetec.vendor.utils.FincasysEditText;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.one97.paytm.nativesdk.directpages.widget.CircleImageView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AddTeamMemberDialogFragment extends DialogFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Called from onNext on success without a null check; if it is still null, the exception is
     * caught there and the toast and dismiss are skipped.
     */
    DataClick dataClick;
    /**
     * waitResultForPhoto receives the path from the picker screen and forwards it to cropping;
     * waitResultForCrop receives the cropped path. Both are registered in onCreateView.
     */
    ActivityResultLauncher<Intent> waitResultForPhoto = null, waitResultForCrop = null;
    PreferenceManager preferenceManager;
    RestCall restCall;
    CircleImageView ivMemberEdit;
    ImageView Image;
    ProductCategoryListResponse.RestaurantCategory workReport;
    TextView tvMemberCancel, tvMemberAdd;
    /**
     * Takes the previous image path from workReport when the prefill block runs; it is empty
     * otherwise.
     */
    private String oldPath = "";
    private String mParam1;
    private String mParam2;
    /**
     * Holds at most one path, because every pick and every crop result clears it first. When it is
     * empty, no photo is selected and the Add button shows a prompt instead of sending.
     */
    List<String> filePathstemp = new ArrayList<>();
    String data;
    ProgressBar progress_bar;
    FincasysEditText edtMemberName, edtMemberMobileNo, edtMemberEmailid;
    CountryCodePicker membercountryCode;
    private boolean is_edit = false;
    Tools tools;

    public AddTeamMemberDialogFragment() {
    }

    /**
     * Stores both strings in the argument bundle so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static AddTeamMemberDialogFragment newInstance(String param1, String param2) {
        AddTeamMemberDialogFragment fragment = new AddTeamMemberDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Must be called before a successful save reaches onNext.
     */
    public void setupInterface(DataClick dataClick) {
        this.dataClick = dataClick;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_team_member_dialog, container, false);

        tvMemberCancel = view.findViewById(R.id.tvMemberCancel);
        edtMemberMobileNo = view.findViewById(R.id.edtMemberMobileNo);
        edtMemberName = view.findViewById(R.id.edtMemberName);
        edtMemberEmailid = view.findViewById(R.id.edtMemberEmailid);
        tvMemberAdd = view.findViewById(R.id.tvMemberAdd);
        membercountryCode = view.findViewById(R.id.membercountryCode);

        tools = new Tools(getContext());
        preferenceManager = new PreferenceManager(requireActivity());
        // The REST client is built from the base URL saved in preferences; a missing URL throws
        // here while the view is being created.
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));

        ivMemberEdit = view.findViewById(R.id.ivMemberEdit);
        Image = view.findViewById(R.id.Image);

        tvMemberCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Checks run in order and stop at the first failure, which gets an error message and
        // focus; the request starts only when all of them pass and a photo is held.
        tvMemberAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String memberName = edtMemberName.getText().toString().trim();
                String memberNumber = edtMemberMobileNo.getText().toString().trim();
                String memberEmailID = edtMemberEmailid.getText().toString().trim();

                if (memberName.isEmpty()) {
                    edtMemberName.setError("Name is required");
                    edtMemberName.requestFocus();
                } else if (memberNumber.isEmpty()) {
                    edtMemberMobileNo.setError("mobile is required");
                    edtMemberMobileNo.requestFocus();
                } else if (memberNumber.length() < 8) {
                    edtMemberMobileNo.setError("Valid mobile number");
                    edtMemberMobileNo.requestFocus();
                } else if (!isValidEmail(memberEmailID)) {
                    edtMemberEmailid.setError("Valid email address");
                    edtMemberEmailid.requestFocus();
                } else if (filePathstemp != null && !filePathstemp.isEmpty()) {
                    callApiAddData();
                } else {
                    Toast.makeText(getContext(), "please select image", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Registered inside onCreateView, which runs before the fragment is started, as the result
        // API requires. This callback refers to waitResultForCrop, which is assigned just below;
        // that works because the callback runs only when a later result arrives.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {

                        // The picker screen returns its path under "onPhotoTaken", and the path is
                        // passed to the crop screen as "urlPic".
                        String urlPic = result.getData().getStringExtra("onPhotoTaken");
                        Intent intent = new Intent(requireActivity(), CropResultActivity.class);
                        intent.putExtra("urlPic", urlPic);
                        waitResultForCrop.launch(intent);
                    }
                });

        waitResultForCrop = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled or data-less crop is ignored; because the pick step cleared
                    // filePathstemp before launching, no photo is then held and Add shows the
                    // prompt.
                    if (result.getResultCode() == Activity.RESULT_OK &&
                            result.getData() != null) {
                        String img = result.getData().getStringExtra("img");
                        // Replaces any earlier photo so the list holds exactly the cropped path,
                        // which is then shown in Image.
                        filePathstemp.clear();
                        filePathstemp.add(img);
                        Tools.displayImage(requireActivity(), Image, filePathstemp.get(0));
                    }
                });

        ivMemberEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Replaces the process-wide VM policy with one that has no checks enabled, before
                // either photo flow starts.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
                AlertDialog.Builder builder1 = new AlertDialog.Builder(requireActivity());
                builder1.setTitle("Select Option");
                builder1.setItems(items, (dialog, item) -> {
                    // Options are matched by their label text. Both photo options ask for camera
                    // and both storage permissions and open ClickImageActivity for one picture;
                    // they differ only in isGallery.
                    if (items[item].equals("Take Photo")) {
                        Permissions.check(requireActivity(),
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                getString(R.string.camera_storege_per),
                                null,
                                new PermissionHandler() {
                                    @Override
                                    public void onGranted() {
                                        // When permission is granted, the option list is closed,
                                        // the old photo is dropped and the picker is started
                                        // through waitResultForPhoto.
                                        dialog.dismiss();
                                        try {
                                            filePathstemp.clear();
                                            Intent intent = new Intent(requireActivity(),
                                                    ClickImageActivity.class);
                                            intent.putExtra("picCount", 1);
                                            intent.putExtra("isGallery", false);
                                            waitResultForPhoto.launch(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                    } else if (items[item].equals("Choose From Gallery")) {
                        Permissions.check(requireActivity(),
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                getString(R.string.camera_storege_per),
                                null,
                                new PermissionHandler() {
                                    @Override
                                    public void onGranted() {
                                        dialog.dismiss();
                                        try {

                                            filePathstemp.clear();
                                            Intent intent = new Intent(requireActivity(),
                                                    ClickImageActivity.class);
                                            intent.putExtra("picCount", 1);
                                            intent.putExtra("isGallery", true);
                                            waitResultForPhoto.launch(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                });
                builder1.show();
            }
        });

        // Prefill runs only when is_edit is true and workReport is set; workReport.isEdit()
        // chooses which pair of image and name getters fills the photo and name fields, and
        // oldPath takes the matching old image path.
        if (is_edit) {
            if (workReport != null) {
                if (workReport.isEdit()) {
                    //this is for update case
                    oldPath = workReport.getOldRestaurantEditCategoryImage();
                    Tools.displayImage(requireActivity(), Image, workReport.getRestaurantEditCategoryImage());
                    edtMemberName.setText(workReport.getRestaurantEditCategoryName());
                } else {

                    //this is for update case
                    oldPath = workReport.getOldRestaurantProductCategoryImage();
                    Tools.displayImage(requireActivity(), Image, workReport.getRestaurantProductCategoryImage());
                    edtMemberName.setText(workReport.getRestaurantProductCategoryName());
                }
            }
        }
        return view;
    }

    private boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Shows the loading indicator, builds one text part per field plus an optional image part, and
     * subscribes to AddTeamMemberSp; each callback that reaches the UI thread stops the indicator.
     */
    private void callApiAddData() {
        tools.showLoading();
        // The method name travels as its own text part, and every field is sent as plain text.
        RequestBody methodbody = RequestBody.create("addTeamMemberSp", MediaType.parse("text/plain"));
        // The request carries the registered user id from preferences; a null id throws
        // NullPointerException here.
        RequestBody userId = RequestBody.create(Objects.requireNonNull(preferenceManager.getRegisteredUserId()), MediaType.parse("text/plain"));
        RequestBody memberName = RequestBody.create(edtMemberName.getText().toString(), MediaType.parse("text/plain"));
        RequestBody memberNumber = RequestBody.create(edtMemberMobileNo.getText().toString(), MediaType.parse("text/plain"));
        // The code sent is the picker's selected country code with a leading plus.
        RequestBody countryCode = RequestBody.create(membercountryCode.getSelectedCountryCodeWithPlus().toString(), MediaType.parse("text/plain"));
        RequestBody memberEmailID = RequestBody.create(edtMemberEmailid.getText().toString(), MediaType.parse("text/plain"));
        // body stays null when no path is held or building the part fails, and is passed to
        // AddTeamMemberSp as it is.
        MultipartBody.Part body = null;
        // The approve-status check is reached only when workReport is non-null; in either branch
        // the image part is built from the first held path.
        if (workReport != null && workReport.getApproveStatus().equalsIgnoreCase("1")) {
            if (filePathstemp.size() > 0) {
                try {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    // The stored path is read as a local file; the part is named
                    // team_member_profile and keeps the file's own name, so "/x/crop_1.jpg" is
                    // sent as crop_1.jpg.
                    File file = new File(Objects.requireNonNull(filePathstemp.get(0)));
                    RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    body = MultipartBody.Part.createFormData("team_member_profile", file.getName(), requestBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            if (filePathstemp.size() > 0) {
                try {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    File file = new File(Objects.requireNonNull(filePathstemp.get(0)));
                    RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    body = MultipartBody.Part.createFormData("team_member_profile", file.getName(), requestBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The work runs on the io scheduler and callbacks arrive on a new thread, so each UI
        // update is posted with runOnUiThread. An answer that arrives once the fragment is no
        // longer attached is dropped.
        Objects.requireNonNull(restCall.AddTeamMemberSp(methodbody, userId, memberName, memberNumber, countryCode, memberEmailID, body)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e2) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    tools.stopLoading();
                    Log.e("API Error", "Error: " + e2.getLocalizedMessage());
                    Tools.toast(activity, e2.getLocalizedMessage() != null ? e2.getLocalizedMessage() : e2.toString(), 1);
                });
            }

            @Override
            public void onNext(String response) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    tools.stopLoading();
                    try {
                        // The reply is passed through GzipUtils.decrypt before being parsed into
                        // AddMemberListResponse; any failure here is printed and the dialog stays
                        // open with loading stopped.
                        String decrypted1 = GzipUtils.decrypt(response.toString());
                        Gson gson1 = new Gson();
                        AddMemberListResponse data = gson1.fromJson(decrypted1, AddMemberListResponse.class);
                        // Only a status equal to VariableBag.SUCSESS_CODE, ignoring case, notifies
                        // the caller; the message is shown and the dialog closed for any status
                        // that parses.
                        if (Objects.requireNonNull(data.getStatus()).equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                            dataClick.dataClick();
                        }
                        Tools.toast(activity, Objects.requireNonNull(data.getMessage()), 1);
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Callback with no arguments, called from onNext after a successful add.
     */
    public interface DataClick {
        void dataClick();
    }
}

/*
 * A dialog that lets the vendor create a restaurant product category or change an existing one,
 * with a required name and an optional image. Choosing an image chains two activity launches:
 * ClickImageActivity captures or picks the photo, then CropResultActivity crops it, and the
 * cropped path is kept in filePathstemp and previewed. Submitting checks the name and then
 * callApiAddData sends a multipart request. The endpoint and the image part's name depend on
 * is_edit and on whether the category's approve status is "1". A success status notifies the
 * ClickDismiss listener and closes the dialog; any other status shows the server message.
 */
package com.caldetec.vendor.restaurant;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.caldetec.vendor.ClickImageActivity;
import com.caldetec.vendor.R;
import com.caldetec.vendor.activity.CropResultActivity;
import com.caldetec.vendor.askPermission.PermissionHandler;
import com.caldetec.vendor.askPermission.Permissions;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.responses.CommonResponse;
import com.caldetec.vendor.responses.ProductCategoryListResponse;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Edit mode comes from the two-argument constructor, and the listener comes from setUp; neither is
 * stored in the fragment's arguments.
 */
public class AddCatDialogFragment extends DialogFragment {

    /**
     * View references are bound in onViewCreated and are null before it runs.
     */
    ImageView imgImage;
    ImageView ivEdit;
    TextInputEditText etName;
    TextInputLayout outlinedTextField;
    TextView tvCancel;
    TextView tvSubmit;

    private ClickDismiss clickDismiss;
    /**
     * Both launchers are assigned in onViewCreated; the photo callback launches the crop launcher.
     */
    ActivityResultLauncher<Intent> waitResultForPhoto = null;
    ActivityResultLauncher<Intent> waitResultForCrop = null;

    /**
     * Holds at most one path, because the crop callback clears the list before adding;
     * callApiAddData reads only index 0.
     */
    List<String> filePathstemp = new ArrayList<>();

    Tools tools;
    PreferenceManager preferenceManager;
    RestCall restCall;
    /**
     * These two fields are set only by the two-argument constructor, so a dialog built with the
     * empty constructor always works in add mode.
     */
    private boolean is_edit = false;
    ProductCategoryListResponse.RestaurantCategory workReport;
    /**
     * Sent as old_restaurant_product_category_image; it stays empty unless the edit prefill in
     * onViewCreated assigns it.
     */
    private String oldPath = "";

    /**
     * The framework calls this constructor when it recreates the fragment, so such an instance
     * starts with is_edit false and workReport null.
     */
    public AddCatDialogFragment() {

    }

    public AddCatDialogFragment(boolean is_edit, ProductCategoryListResponse.RestaurantCategory workReport) {
        this.is_edit = is_edit;
        this.workReport = workReport;
    }

    public void setUp(ClickDismiss clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    /**
     * The title feature must be requested before the dialog gets content, which is why it is done
     * here rather than after inflation.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Window size is applied in onStart because the dialog window exists by then; it gets full
     * width, content height and a transparent background, so only the inflated layout's own
     * background shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_cat_sub_cat_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        imgImage = v.findViewById(R.id.imgImage);
        ivEdit = v.findViewById(R.id.ivEdit);
        etName = v.findViewById(R.id.etName);
        outlinedTextField = v.findViewById(R.id.outlinedTextField);
        tvCancel = v.findViewById(R.id.tvCancel);
        tvSubmit = v.findViewById(R.id.tvSubmit);

        // Back presses and outside touches won't close the dialog; only Cancel or a successful
        // response dismisses it.
        setCancelable(false);

        outlinedTextField.setHint("Enter Category Name*");

        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // Throws if no base URL is stored in preferences.
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));

        tvCancel.setOnClickListener(v1 -> dismiss());

        // Launchers are registered here, before the fragment starts, because registering after the
        // fragment moves past its created state throws.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            // ClickImageActivity returns the image path under "onPhotoTaken", and
                            // the crop screen expects it under "urlPic". waitResultForCrop is
                            // assigned below, but it is already set by the time this callback
                            // runs.
                            String path = result.getData().getStringExtra("onPhotoTaken");
                            Intent in = new Intent(requireActivity(), CropResultActivity.class);
                            in.putExtra("urlPic", path);
                            waitResultForCrop.launch(in);
                        }
                    }
                }
        );
        waitResultForCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            // Clearing first means a second pick replaces the first instead of
                            // queuing a second file.
                            filePathstemp.clear();
                            filePathstemp.add(result.getData().getStringExtra("img"));
                            Tools.displayImage(requireActivity(), imgImage, filePathstemp.get(0));
                        }
                    }
                }
        );

        tvSubmit.setOnClickListener(v1 -> {
            // Whitespace-only names are rejected, but the untrimmed text is sent, so "  Soups " is
            // submitted with its spaces.
            if (etName.getText().toString().trim().length() > 0) {
                etName.setError(null);
                callApiAddData();
            } else {
                etName.setError("Enter valid name");
                etName.requestFocus();
            }
        });

        ivEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Installs a VM policy with no checks enabled, replacing any policy that was set
                // earlier.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
                AlertDialog.Builder builder1 = new AlertDialog.Builder(requireActivity());
                builder1.setTitle("Select Option");
                builder1.setItems(items, (dialog, item) -> {
                    // Options are matched by their label text, so changing an entry in items also
                    // means changing these comparisons.
                    if (items[item].equals("Take Photo")) {
                        // Both photo options request the same three permissions and differ only in
                        // the isGallery extra; the options dialog closes only from onGranted.
                        Permissions.check(requireActivity()/*context*/, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, (new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                // A launch failure is only printed, and the options dialog has
                                // already been dismissed.
                                try {
                                    Intent in = new Intent(requireActivity(), ClickImageActivity.class);
                                    in.putExtra("picCount", 1);
                                    in.putExtra("isGallery", false);
                                    waitResultForPhoto.launch(in);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                    } else if (items[item].equals("Choose From Gallery")) {
                        Permissions.check(requireActivity()/*context*/, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, (new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                try {
                                    Intent in = new Intent(requireActivity(), ClickImageActivity.class);
                                    in.putExtra("picCount", 1);
                                    in.putExtra("isGallery", true);
                                    waitResultForPhoto.launch(in);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                });
                builder1.show();
            }
        });

        // When workReport.isEdit() is true, the prefill uses the edit-category name and image,
        // otherwise the product-category ones; oldPath takes the matching old image in each case.
        if (is_edit) {
            if (workReport != null) {
                if (workReport.isEdit()) {
                    oldPath = workReport.getOldRestaurantEditCategoryImage();
                    Tools.displayImage(requireActivity(), imgImage, workReport.getRestaurantEditCategoryImage());
                    etName.setText(workReport.getRestaurantEditCategoryName());
                } else {
                    oldPath = workReport.getOldRestaurantProductCategoryImage();
                    Tools.displayImage(requireActivity(), imgImage, workReport.getRestaurantProductCategoryImage());
                    etName.setText(workReport.getRestaurantProductCategoryName());
                }
            }
        }
    }

    /**
     * Builds text parts, chooses the image part's name and picks the endpoint. For example, add
     * mode sends ids "0" and edit flag "false" to addRestaurantProductCategory. Edit mode with
     * approve status "1" goes to editRestaurantProductCategoryRequest. Edit mode with any other
     * status also uses addRestaurantProductCategory, but with the real category id and edit flag
     * "true".
     */
    private void callApiAddData() {
        // Both subscriber paths below call stopLoading, on error and on a response.
        tools.showLoading();
        // Throws if no registered user id is stored.
        RequestBody agent_id = RequestBody.create(Objects.requireNonNull(preferenceManager.getRegisteredUserId()), MediaType.parse("text/plain"));
        RequestBody restaurant_product_category_name = RequestBody.create(etName.getText().toString(), MediaType.parse("text/plain"));
        RequestBody parentServiceProviderId = RequestBody.create(preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID), MediaType.parse("text/plain"));

        RequestBody restaurant_product_category_id = RequestBody.create(is_edit ? workReport.getRestaurantProductCategoryId() : "0", MediaType.parse("text/plain"));
        // String concatenation yields "true" or "false".
        RequestBody restaurant_edit_category = RequestBody.create("" + is_edit, MediaType.parse("text/plain"));
        RequestBody restaurantEditCategoryId = RequestBody.create(is_edit ? workReport.getRestaurantEditCategoryId() : "0", MediaType.parse("text/plain"));

        RequestBody old_restaurant_product_category_image = RequestBody.create(oldPath, MediaType.parse("text/plain"));

        // Approved categories upload the new image as an edit request image
        MultipartBody.Part restaurant_product_category_image = null;
        // Approve status "1" selects the part name restaurant_edit_category_image; any other
        // status, or a null workReport, falls to the else branch.
        if (workReport != null && workReport.getApproveStatus().equalsIgnoreCase("1")) {
            // The image part stays null when no new image was picked in this dialog.
            if (filePathstemp.size() > 0) {
                try {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    // A null crop path throws here; the catch prints it and the request goes on
                    // without an image part.
                    File file = new File(Objects.requireNonNull(filePathstemp.get(0)));
                    RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    restaurant_product_category_image = MultipartBody.Part.createFormData("restaurant_edit_category_image", file.getName(), requestFile);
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
                    RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    // In this branch the picked file is sent under the name
                    // old_restaurant_product_category_image, the same name used by the text part
                    // that carries oldPath.
                    restaurant_product_category_image = MultipartBody.Part.createFormData("old_restaurant_product_category_image", file.getName(), requestFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Only an edit of a category whose approve status is "1" uses the edit-request endpoint
        // with restaurantEditCategoryId; every other case goes to the add/edit endpoint.
        if (is_edit && workReport.getApproveStatus().equalsIgnoreCase("1")) {
            RequestBody request = RequestBody.create("EditRestaurantProductCategoryRequest", MediaType.parse("text/plain"));
            // Network work runs on the io scheduler and callbacks arrive on a new thread, so every
            // UI update below is posted with runOnUiThread.
            Objects.requireNonNull(restCall.editRestaurantProductCategoryRequest(request, agent_id, restaurant_product_category_name, old_restaurant_product_category_image, restaurant_product_category_id, restaurantEditCategoryId, restaurant_product_category_image, parentServiceProviderId))
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    requireActivity().runOnUiThread(() -> {
                        // Shows the exception's localized message, or its toString when that
                        // message is null.
                        Tools.toast(requireActivity(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), 1);
                        tools.stopLoading();
                    });
                }

                @Override
                public void onNext(String response) {
                    requireActivity().runOnUiThread(() -> {
                        tools.stopLoading();
                        try {
                            // The raw response string is decoded with GzipUtils.decrypt before
                            // Gson parses it. A parse failure or a null status or message lands in
                            // the catch, which leaves the dialog open with loading already
                            // stopped.
                            CommonResponse vendorModel = new Gson().fromJson(GzipUtils.decrypt(response), CommonResponse.class);
                            if (Objects.requireNonNull(vendorModel.getStatus()).equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                // The listener is told before dismiss, so the caller can react,
                                // such as reloading its list, while this dialog is still attached.
                                if (clickDismiss != null) {
                                    clickDismiss.dialogDismiss();
                                }
                                // This branch shows the server message on success; the add/edit
                                // branch below closes the dialog without a message.
                                Tools.toast(requireActivity(), Objects.requireNonNull(vendorModel.getMessage()), 1);
                                dismiss();
                            } else {
                                Tools.toast(requireActivity(), Objects.requireNonNull(vendorModel.getMessage()), 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        } else {
            // This request name is the same for a new category and for an edit of a category whose
            // status isn't "1"; restaurant_edit_category and the id tell them apart.
            RequestBody request = RequestBody.create("AddEditRestaurantProductCategory", MediaType.parse("text/plain"));
            Objects.requireNonNull(restCall.addRestaurantProductCategory(request, agent_id, restaurant_product_category_name, old_restaurant_product_category_image, restaurant_product_category_id, parentServiceProviderId, restaurant_edit_category, restaurant_product_category_image))
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    requireActivity().runOnUiThread(() -> {
                        Tools.toast(requireActivity(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), 1);
                        tools.stopLoading();
                    });
                }

                @Override
                public void onNext(String response) {
                    requireActivity().runOnUiThread(() -> {
                        tools.stopLoading();
                        try {
                            CommonResponse vendorModel = new Gson().fromJson(GzipUtils.decrypt(response), CommonResponse.class);
                            // Status is compared case-insensitively with VariableBag.SUCSESS_CODE;
                            // any other value keeps the dialog open and shows the server's
                            // message.
                            if (Objects.requireNonNull(vendorModel.getStatus()).equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                if (clickDismiss != null) {
                                    clickDismiss.dialogDismiss();
                                }
                                dismiss();
                            } else {
                                Tools.toast(requireActivity(), Objects.requireNonNull(vendorModel.getMessage()), 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        }
    }

    /**
     * Called only after a successful response, just before the dialog dismisses itself.
     */
    public interface ClickDismiss {
        void dialogDismiss();
    }
}

/*
 * Wires a one-field form to two server calls. The constructors fix the parent category and, for an
 * edit, the record; setUp adds an optional listener. onViewCreated finds the views, registers a
 * photo launcher that chains into a crop launcher, and pre-fills name, image and oldPath from the
 * record. Submit checks the name, then callApiAddData builds the multipart parts, picks the
 * request by the record's approval status, decodes the reply and on success tells the listener and
 * closes. filePath, set by the crop result, and oldPath, set at pre-fill, are the state both steps
 * share.
 */
package com.caldetec.vendor.restaurant;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.caldetec.vendor.responses.ProductSubCategoryListResponse;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Single;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Adds a subcategory under a category, or edits one, with an optional cropped photo: the
 * subcategory counterpart of AddCatDialogFragment. Edits of an approved subcategory go to the
 * server as an edit request.
 */
public class AddSubCatDialogFragment extends DialogFragment {

    ImageView imgImage, ivEdit;
    TextInputEditText etName;
    TextInputLayout outlinedTextField;
    TextView tvCancel, tvSubmit;

    /**
     * Optional listener from setUp; submit checks it for null, so the dialog works without one.
     */
    private ClickDismiss clickDismiss;
    ActivityResultLauncher<Intent> waitResultForPhoto = null;
    ActivityResultLauncher<Intent> waitResultForCrop = null;
    /** The cropped photo to upload, or null when none was picked. */
    String filePath;

    Tools tools;
    PreferenceManager preferenceManager;
    RestCall restCall;
    private boolean is_edit = false;
    /**
     * The record being edited; read only when is_edit is true, so it may be null for a new
     * subcategory.
     */
    ProductSubCategoryListResponse.RestaurantSubCategory workReport;
    private String catId = "", catName;
    /**
     * The existing record's image value, taken from the old-image getters at pre-fill and sent as
     * its own part on submit; empty for a new subcategory.
     */
    private String oldPath = "";

    /**
     * When the framework re-creates the fragment it calls this constructor, leaving catId empty,
     * catName null and is_edit false.
     */
    public AddSubCatDialogFragment() {
    }

    public AddSubCatDialogFragment(String catId, String catName) {
        this.catId = catId;
        this.catName = catName;
    }

    public AddSubCatDialogFragment(boolean is_edit, ProductSubCategoryListResponse.RestaurantSubCategory workReport, String catId, String catName) {
        this(catId, catName);
        this.is_edit = is_edit;
        this.workReport = workReport;
    }

    public void setUp(ClickDismiss clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Done here because requestFeature has to run before the dialog's content view is set,
        // which DialogFragment does after onCreateDialog returns.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied after super.onStart, which shows the dialog, so the full-width layout and
            // transparent background replace the window's defaults.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        // Back presses and outside touches no longer close the dialog; only Cancel or a successful
        // submit does.
        setCancelable(false);
        // With the no-argument constructor catName is null and the hint reads "Enter Subcategory
        // Name of null*".
        outlinedTextField.setHint("Enter Subcategory Name of " + catName + "*");

        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // requireNonNull throws if no base URL is stored in preferences.
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));

        tvCancel.setOnClickListener(v1 -> dismiss());

        // As in AddCatDialogFragment: the camera or gallery photo goes through the crop screen,
        // and only the cropped image is kept.
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent in = new Intent(requireActivity(), CropResultActivity.class);
                in.putExtra("urlPic", result.getData().getStringExtra("onPhotoTaken"));
                // waitResultForCrop is read when the photo result arrives, by which time it has
                // been assigned below, so the order of the two registrations does not matter.
                waitResultForCrop.launch(in);
            }
        });
        waitResultForCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // Set only on an OK result; a cancelled crop keeps the earlier photo, and this
                // path is what submit uploads.
                filePath = result.getData().getStringExtra("img");
                Tools.displayImage(requireActivity(), imgImage, filePath);
            }
        });

        tvSubmit.setOnClickListener(v1 -> {
            // The trimmed length decides validity, so "   " is refused, but callApiAddData sends
            // the text as typed, spaces included.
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
            public void onSingleClick(View view) {
                final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
                new AlertDialog.Builder(requireActivity()).setTitle("Select Option").setItems(items, (dialog, item) -> {
                    // Index 2 is Cancel; index 0 (Take Photo) and 1 (Choose From Gallery) both
                    // pass the permission check and differ only in isGallery.
                    if (item == 2) {
                        dialog.dismiss();
                        return;
                    }
                    Permissions.check(requireActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            dialog.dismiss();
                            Intent in = new Intent(requireActivity(), ClickImageActivity.class);
                            in.putExtra("picCount", 1);
                            in.putExtra("isGallery", item == 1);
                            waitResultForPhoto.launch(in);
                        }
                    });
                }).show();
            }
        });

        // A pending edit shows the requested name and image rather than the approved ones.
        if (is_edit && workReport != null) {
            // isEdit() is the record's own flag, separate from the is_edit constructor argument.
            if (workReport.isEdit()) {
                oldPath = workReport.getOldRestaurantEditSubCategoryImage();
                Tools.displayImage(requireActivity(), imgImage, workReport.getRestaurantEditSubCategoryImage());
                etName.setText(workReport.getRestaurantEditSubCategoryName());
            } else {
                oldPath = workReport.getOldRestaurantProductSubCategoryImage();
                Tools.displayImage(requireActivity(), imgImage, workReport.getRestaurantProductSubCategoryImage());
                etName.setText(workReport.getRestaurantProductSubCategoryName());
            }
        }
    }

    /**
     * Wraps a value as a text/plain part; null becomes the empty string, so the part is still
     * sent.
     */
    private RequestBody text(String value) {
        return RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain"));
    }

    private void callApiAddData() {
        tools.showLoading();
        // Short-circuits, so workReport is never read for a new subcategory. Editing with approve
        // status "1" sends an edit request with the image under
        // "restaurant_edit_sub_category_image"; status "0", or a new entry, goes to
        // addRestaurantProductSubCategory with is_edit "true" or "false".
        boolean approved = is_edit && workReport.getApproveStatus().equalsIgnoreCase("1");
        MultipartBody.Part image = null;
        // Without a new photo, image stays null and the call gets no file; the old image value
        // still travels in the oldPath part.
        if (filePath != null) {
            File file = new File(filePath);
            image = MultipartBody.Part.createFormData(approved ? "restaurant_edit_sub_category_image" : "restaurant_product_sub_category_image",
                    file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")));
        }
        RequestBody agentId = text(preferenceManager.getRegisteredUserId());
        RequestBody name = text(etName.getText().toString());
        // "0" marks a new subcategory; an edit sends the record's id.
        RequestBody subCatId = text(is_edit ? workReport.getRestaurantProductSubCategoryId() : "0");
        RequestBody parentServiceProviderId = text(preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID));
        // The first part names the server action, and the two calls take their parts in different
        // orders, so arguments must stay matched to each RestCall signature.
        Single<String> call = approved
                ? restCall.editRestaurantProductSubCategoryRequest(text("EditRestaurantProductSubCategoryRequest"), agentId, name, text(oldPath), text(catId), subCatId,
                text(workReport.getRestaurantEditSubCategoryId()), image, parentServiceProviderId)
                : restCall.addRestaurantProductSubCategory(text("AddEditRestaurantProductSubCategory"), agentId, name, text(oldPath), text(catId), subCatId,
                parentServiceProviderId, text("" + is_edit), image);
        // Work runs on the io scheduler and callbacks on a new thread, not the main one, so each
        // callback switches to the UI thread before touching views.
        call.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                requireActivity().runOnUiThread(() -> {
                    // A missing message shows as the text "null".
                    Tools.toast(requireActivity(), "" + e.getLocalizedMessage(), 1);
                    tools.stopLoading();
                });
            }

            @Override
            public void onNext(String response) {
                requireActivity().runOnUiThread(() -> {
                    tools.stopLoading();
                    // The reply is decoded with GzipUtils.decrypt before Gson parses it as a
                    // CommonResponse.
                    CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(response), CommonResponse.class);
                    if (VariableBag.SUCSESS_CODE.equalsIgnoreCase(commonResponse.getStatus())) {
                        if (clickDismiss != null) {
                            // The listener runs before dismiss, while the fragment is still
                            // attached.
                            clickDismiss.dialogDismiss();
                        }
                        dismiss();
                    } else {
                        // On any other status the dialog stays open with the name and photo kept,
                        // so Submit can be pressed again; loading was already stopped above.
                        Tools.toast(requireActivity(), "" + commonResponse.getMessage(), 1);
                    }
                });
            }
        });
    }

    /**
     * Called after a "200" answer, just before the dialog closes.
     */
    public interface ClickDismiss {
        void dialogDismiss();
    }
}

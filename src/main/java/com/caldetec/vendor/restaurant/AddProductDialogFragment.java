/*
 * Shows a dialog for adding a restaurant product under a given category and subcategory, or
 * editing an existing one, and sends it to the server as a multipart request. The constructor or
 * the saved state supplies the category ids and names, the edit flag and the product being edited.
 * onViewCreated binds the views, fills them from that product and chains two result launchers: the
 * capture or gallery screen leads to the crop screen, whose single path lands in filePathstemp and
 * in the preview. Submit checks name, price and variant in that order, then callApiAddData picks
 * one of two endpoints. A success response notifies the ClickDismiss listener before the dialog
 * dismisses itself.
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
import android.text.InputFilter;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.caldetec.vendor.ClickImageActivity;
import com.caldetec.vendor.R;
import com.caldetec.vendor.activity.CropResultActivity;
import com.caldetec.vendor.askPermission.PermissionHandler;
import com.caldetec.vendor.askPermission.Permissions;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.responses.CommonResponse;
import com.caldetec.vendor.responses.ProductListResponse;
import com.caldetec.vendor.utils.DecimalDigitsInputFilter;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;
import com.google.android.material.textfield.TextInputEditText;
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

public class AddProductDialogFragment extends DialogFragment {
    /**
     * True when the dialog was opened for an existing product. It decides the product id and
     * is_update value sent, and together with the approve status it picks the endpoint. It is
     * saved and restored across recreation.
     */
    private boolean is_edit = false;
    private String catId, subCatId, catName, subCatName;
    /**
     * Image path of the product being edited, sent as the restaurantProductImage text part whether
     * or not a new file is attached. It stays empty when adding.
     */
    private String oldPath = "";
    ImageView imgImage, ivEdit;
    TextInputEditText etName, etVariant, etPrice, etDesc;
    TextView tvCancel, tvSubmit, tvCatName;
    /**
     * Product being edited; null in add mode, and rebuilt from JSON after recreation.
     */
    ProductListResponse.RestaurantProduct workReport;
    Tools tools;
    /**
     * Launches the capture or gallery screen; its result feeds waitResultForCrop, so both must be
     * registered before either is used.
     */
    ActivityResultLauncher<Intent> waitResultForPhoto = null;
    ActivityResultLauncher<Intent> waitResultForCrop = null;
    /**
     * Holds at most one path: each crop result clears the list before adding. An empty list means
     * no file part is uploaded.
     */
    List<String> filePathstemp = new ArrayList<>();
    PreferenceManager preferenceManager;
    RestCall restCall;
    SwitchCompat switchVeg;


    /**
     * Registers the listener called after a successful save, before dismiss(). If none is set, a
     * success only closes the dialog.
     */
    public void setUp(ClickDismiss clickDismiss) {
        this.clickDismiss = clickDismiss;
    }

    private ClickDismiss clickDismiss;

    /**
     * Lets the host react after the server accepts the product, for example by reloading its list.
     */
    public interface ClickDismiss {
        void dialogDismiss();
    }

    /**
     * Add-mode constructor: is_edit stays false and workReport null, so the request sends product
     * id "0".
     */
    public AddProductDialogFragment(String catId, String subCatId, String catName, String subCatName) {
        this.catId = catId;
        this.subCatId = subCatId;
        this.catName = catName;
        this.subCatName = subCatName;
    }

    /**
     * The framework recreates fragments through this constructor, which leaves the category fields
     * and workReport unset until onCreate restores them from the saved state.
     */
    public AddProductDialogFragment() {

    }

    /**
     * Edit-mode constructor; the product supplies the field values, oldPath, the product id and
     * the approve status used in callApiAddData.
     */
    public AddProductDialogFragment(boolean is_edit, ProductListResponse.RestaurantProduct workReport, String catId, String subCatId, String catName, String subCatName) {
        this.is_edit = is_edit;
        this.workReport = workReport;
        this.catId = catId;
        this.subCatId = subCatId;
        this.catName = catName;
        this.subCatName = subCatName;
    }

    /**
     * Restores what onSaveInstanceState wrote. Each getString default is the current field, so a
     * missing key keeps the constructor value.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            is_edit = savedInstanceState.getBoolean("is_edit", is_edit);
            catId = savedInstanceState.getString("catId", catId);
            subCatId = savedInstanceState.getString("subCatId", subCatId);
            catName = savedInstanceState.getString("catName", catName);
            subCatName = savedInstanceState.getString("subCatName", subCatName);
            // The product travels as Gson JSON. It is absent in add mode, so workReport stays null
            // there.
            String product = savedInstanceState.getString("workReport");
            if (product != null) {
                workReport = new Gson().fromJson(product, ProductListResponse.RestaurantProduct.class);
            }
        }
    }

    /**
     * The keys written here must match those read in onCreate, or recreation loses the category
     * and edit state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_edit", is_edit);
        outState.putString("catId", catId);
        outState.putString("subCatId", subCatId);
        outState.putString("catName", catName);
        outState.putString("subCatName", subCatName);
        if (workReport != null) {
            outState.putString("workReport", new Gson().toJson(workReport));
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, which is why the title bar
        // is removed here on the freshly built dialog.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full screen width with content height. The window background is made transparent so
            // only the inflated layout's own background shows.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_product_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgImage = view.findViewById(R.id.imgImage);
        ivEdit = view.findViewById(R.id.ivEdit);
        etName = view.findViewById(R.id.etName);
        etVariant = view.findViewById(R.id.etVariant);
        etPrice = view.findViewById(R.id.etPrice);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        tvCatName = view.findViewById(R.id.tvCatName);
        switchVeg = view.findViewById(R.id.switchVeg);
        etDesc = view.findViewById(R.id.etDesc);

        // Back presses and outside touches do not close the dialog. Only the cancel button or a
        // successful save does.
        setCancelable(false);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // The REST service is built from the base URL stored in preferences; requireNonNull throws
        // if none is stored.
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvCatName.setVisibility(View.VISIBLE);
        // For example, catName "Drinks" and subCatName "Juices" show "Drinks - Juices".
        tvCatName.setText(catName + " - " + subCatName);
        // Captured photo is passed on to the crop screen
        waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    // The "onPhotoTaken" extra from the capture screen is forwarded as "urlPic" to
                    // the crop screen.
                    String photoUrl = result.getData().getStringExtra("onPhotoTaken");

                    Intent i = new Intent(requireActivity(), CropResultActivity.class);
                    i.putExtra("urlPic", photoUrl);
                    waitResultForCrop.launch(i);
                }
            }
        });
        // A successful crop replaces any earlier pick, so only the latest image is shown and
        // uploaded.
        waitResultForCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    filePathstemp.clear();
                    filePathstemp.add(result.getData().getStringExtra("img"));
                    Tools.displayImage(requireActivity(), imgImage, filePathstemp.get(0));
                }
            }
        });
        // Only the first empty field, after trimming, gets an error and focus, so "  " counts as
        // empty. Description and image are optional. The request starts only when all three fields
        // are filled.
        tvSubmit.setOnClickListener(v -> {
            if (Objects.requireNonNull(etName.getText()).toString().trim().length() > 0) {
                etName.setError(null);
                if (Objects.requireNonNull(etPrice.getText()).toString().trim().length() > 0) {
                    etPrice.setError(null);
                    if (Objects.requireNonNull(etVariant.getText()).toString().trim().length() > 0) {
                        etVariant.setError(null);
                        callApiAddData();
                    } else {
                        etVariant.setError("Enter valid variant");
                        etVariant.requestFocus();
                    }
                } else {
                    etPrice.setError("Enter valid price");
                    etPrice.requestFocus();
                }
            } else {
                etName.setError("Enter valid name");
                etName.requestFocus();
            }
        });
        ivEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Setting a VM policy built with no detections turns off every VM-policy check for
                // the process before the picker flow starts.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                final CharSequence[] items = {"Take Photo",
                        "Choose From Gallery", "Cancel"};
                final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle("Select Option");
                // Both picture options ask for the same camera and storage permissions and open
                // ClickImageActivity for one picture. Only the isGallery extra differs, and both
                // results come back through waitResultForPhoto.
                builder.setItems(items, (dialog, item) -> {

                    if (items[item].equals("Take Photo")) {

                        Permissions.check(requireActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                // The option list closes only once permission is granted. Launch
                                // failures are printed and leave the current image unchanged.
                                dialog.dismiss();
                                try {
                                    Intent cameraIntent = new Intent(requireActivity(), ClickImageActivity.class);
                                    cameraIntent.putExtra("picCount", 1);
                                    cameraIntent.putExtra("isGallery", false);
                                    waitResultForPhoto.launch(cameraIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    } else if (items[item].equals("Choose From Gallery")) {
                        Permissions.check(requireActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                dialog.dismiss();
                                try {
                                    Intent cameraIntent = new Intent(requireActivity(), ClickImageActivity.class);
                                    cameraIntent.putExtra("picCount", 1);
                                    cameraIntent.putExtra("isGallery", true);
                                    waitResultForPhoto.launch(cameraIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        // When workReport.isEdit() is true, the fields come from the pending edit values.
        // Otherwise they come from the product's current values, and oldPath follows the same
        // split.
        if (is_edit && workReport != null) {
            if (workReport.isEdit()) {
                oldPath = workReport.getOldRestaurantEditProductImage();
                Tools.displayImage(requireActivity(), imgImage, workReport.getRestaurantEditProductImage());
                etName.setText(workReport.getRestaurantEditProductName());
                etPrice.setText(workReport.getRestaurantEditProductPrice());
                etVariant.setText(workReport.getRestaurantEditProductVariant());
                etDesc.setText(workReport.getRestaurantEditProductDesc());
                // The switch is checked only for the string "1", compared without case.
                switchVeg.setChecked(workReport.getIsEditVeg().equalsIgnoreCase("1"));

            } else {
                oldPath = workReport.getOldRestaurantProductImage();
                Tools.displayImage(requireActivity(), imgImage, workReport.getRestaurantProductImage());
                etName.setText(workReport.getRestaurantProductName());
                etPrice.setText(workReport.getRestaurantProductPrice());
                etVariant.setText(workReport.getRestaurantProductVariant());
                etDesc.setText(workReport.getRestaurantProductDesc());
                switchVeg.setChecked(workReport.getIsVeg().equalsIgnoreCase("1"));
            }
        }
        etPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 2)});
    }

    /**
     * Builds one text/plain part per form value and sends them in a single multipart call. The
     * registered user id and the stored parent service provider id go as separate parts.
     */
    private void callApiAddData() {
        // The loading indicator started here is stopped on the UI thread in both onNext and
        // onError.
        tools.showLoading();
        RequestBody parentServiceProviderId = RequestBody.create(Objects.requireNonNull(preferenceManager.getRegisteredUserId()), MediaType.parse("text/plain"));
        RequestBody restaurantProductName = RequestBody.create(Objects.requireNonNull(etName.getText()).toString(), MediaType.parse("text/plain"));
        RequestBody restaurantProductPrice = RequestBody.create(Objects.requireNonNull(etPrice.getText()).toString(), MediaType.parse("text/plain"));
        RequestBody restaurantProductVariant = RequestBody.create(Objects.requireNonNull(etVariant.getText()).toString(), MediaType.parse("text/plain"));
        RequestBody restaurantProductImage = RequestBody.create(oldPath, MediaType.parse("text/plain"));
        RequestBody categoryId = RequestBody.create(catId, MediaType.parse("text/plain"));
        RequestBody subcategoryId = RequestBody.create(subCatId, MediaType.parse("text/plain"));
        RequestBody restaurantProductDesc = RequestBody.create(Objects.requireNonNull(etDesc.getText()).toString(), MediaType.parse("text/plain"));
        // The veg flag is sent as "1" or "0". is_update below is the text of is_edit, "true" or
        // "false".
        RequestBody isVeg = RequestBody.create(switchVeg.isChecked() ? "1" : "0", MediaType.parse("text/plain"));
        // Adding sends product id "0"; editing sends the existing product's id.
        RequestBody restaurantProductId = RequestBody.create(is_edit ? workReport.getRestaurantProductId() : "0", MediaType.parse("text/plain"));
        RequestBody parentServiceProviderId2 = RequestBody.create(preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID), MediaType.parse("text/plain"));
        RequestBody is_update = RequestBody.create(is_edit + "", MediaType.parse("text/plain"));

        // Stays null when no image was picked or building the part failed, and the endpoint is
        // then called with a null file part.
        MultipartBody.Part uploadFile = null;

        // Approved products send the new image as an edit request image
        if (workReport != null && workReport.getApproveStatus().equalsIgnoreCase("1")) {
            if (filePathstemp.size() > 0) {
                try {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    // Any exception while building the part is printed and swallowed, so the
                    // request still goes out without the image.
                    File file = new File(Objects.requireNonNull(filePathstemp.get(0)));
                    RequestBody imageRq = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    uploadFile = MultipartBody.Part.createFormData("restaurant_edit_product_image", file.getName(), imageRq);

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
                    RequestBody imageRq = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    uploadFile = MultipartBody.Part.createFormData("restaurant_product_image", file.getName(), imageRq);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Editing a product whose approve status is "1" sends an EditRestaurantProductRequest
        // carrying the edit id and no is_update. Every other case, including a new product, goes
        // to AddEditRestaurantProduct. For example, a new product sends id "0" and is_update
        // "false" there.
        if (is_edit && Objects.requireNonNull(workReport).getApproveStatus().equalsIgnoreCase("1")) {
            RequestBody action = RequestBody.create("EditRestaurantProductRequest", MediaType.parse("text/plain"));
            RequestBody restaurantEditProductId = RequestBody.create(workReport.getRestaurantEditProductId(), MediaType.parse("text/plain"));
            // The call runs on the io scheduler and its callbacks arrive on a new thread, which is
            // why each callback hops to the UI thread before touching views.
            Objects.requireNonNull(restCall.editRestaurantProductRequest(action, parentServiceProviderId, restaurantProductId, restaurantProductName, restaurantProductPrice, restaurantProductVariant, restaurantProductDesc, restaurantProductImage, categoryId, subcategoryId, restaurantEditProductId, isVeg, uploadFile, parentServiceProviderId2))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<String>() {

                        // Nothing to do here, because onNext and onError already stop the loader.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(final Throwable e) {
                            requireActivity().runOnUiThread(() -> {
                                Tools.toast(requireActivity(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), 1);
                                tools.stopLoading();
                            });
                        }

                        @Override
                        public void onNext(String serverResponse) {
                            // The loader stops before parsing, so it also stops when the response
                            // cannot be read.
                            requireActivity().runOnUiThread((Runnable) () -> {
                                tools.stopLoading();

                                try {

                                    // The raw string goes through GzipUtils.decrypt, then Gson
                                    // maps it to CommonResponse. Its status is compared, without
                                    // case, to VariableBag.SUCSESS_CODE.
                                    CommonResponse response = new Gson().fromJson(GzipUtils.decrypt(serverResponse), CommonResponse.class);
                                    if (Objects.requireNonNull(response.getStatus()).equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                        // The listener runs before dismiss(), so the host sees the
                                        // change while the dialog is still attached.
                                        if (clickDismiss != null) {
                                            clickDismiss.dialogDismiss();
                                        }
                                        dismiss();
                                    } else {
                                        // On a rejected save the dialog stays open with the user's
                                        // input, so it can be corrected and resubmitted.
                                        Tools.toast(requireActivity(), Objects.requireNonNull(response.getMessage()), 1);

                                    }
                                } catch (Exception e) {
                                    // A parse failure, a null status or a null message lands here:
                                    // a generic toast is shown and the dialog stays open.
                                    e.printStackTrace();
                                    Tools.toast(requireActivity(), "Something went wrong", 1);
                                }
                            });
                        }
                    });
        } else {
            // Same response handling as the edit-request branch. Here is_update tells the server
            // whether restaurantProductId names an existing product.
            RequestBody action = RequestBody.create("AddEditRestaurantProduct", MediaType.parse("text/plain"));
            Objects.requireNonNull(restCall.addEditRestaurantProduct(action, parentServiceProviderId, restaurantProductId, restaurantProductName, restaurantProductPrice, restaurantProductVariant, restaurantProductDesc, restaurantProductImage, categoryId, subcategoryId, is_update, isVeg, uploadFile, parentServiceProviderId2))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<String>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(final Throwable e) {
                            requireActivity().runOnUiThread(() -> {
                                Tools.toast(requireActivity(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), 1);
                                tools.stopLoading();
                            });
                        }

                        @Override
                        public void onNext(String serverResponse) {
                            requireActivity().runOnUiThread((Runnable) () -> {
                                tools.stopLoading();

                                try {

                                    // Success calls the listener and then dismisses. A non-success
                                    // status shows the server message, and a failure to parse
                                    // shows the generic toast.
                                    CommonResponse response = new Gson().fromJson(GzipUtils.decrypt(serverResponse), CommonResponse.class);
                                    if (Objects.requireNonNull(response.getStatus()).equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                                        if (clickDismiss != null) {
                                            clickDismiss.dialogDismiss();
                                        }
                                        dismiss();
                                    } else {
                                        Tools.toast(requireActivity(), Objects.requireNonNull(response.getMessage()), 1);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Tools.toast(requireActivity(), "Something went wrong", 1);
                                }
                            });
                        }
                    });
        }

    }
}

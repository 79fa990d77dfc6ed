/*
 * Shows a dialog where the user sets a nickname and an optional profile photo for a child entry,
 * then sends both to the server as one multipart update. Built with a Device, it opens in edit
 * mode and fills in that device's values; built with only a child id, it starts blank. Picking a
 * photo chains two activity launches, capture or gallery first and crop second. The cropped path
 * lands in filePathstemp, which callApiAddData later reads as the upload file. The network reply
 * is handled off the main thread and posted back to it before any view or dialog work.
 */
package com.caldetec.vendor.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.ClickImageActivity;
import com.caldetec.vendor.R;
import com.caldetec.vendor.RegistredDevice.RegisteredDeviceListActivity;
import com.caldetec.vendor.RegistredDevice.RegisteredDeviceListResponse;
import com.caldetec.vendor.askPermission.PermissionHandler;
import com.caldetec.vendor.askPermission.Permissions;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.responses.CommonResponse;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class NewDeviceDetailsDialogFragment extends DialogFragment {

    Tools tools;

    PreferenceManager preferenceManager;
    RestCall restCall;
    @BindView(R.id.imgUserPic)
    ImageView imgUserPic;

    @BindView(R.id.layoutChooseLogo)
    ImageView layoutChooseLogo;
    ActivityResultLauncher<Intent> waitResultForPhoto = null;
    ActivityResultLauncher<Intent> waitResultForCrop = null;
    @BindView(R.id.etvNickName)
    FincasysEditText etvNickName;

    @BindView(R.id.btnSave)
    LinearLayout btnSave;

    /**
     * Holds the path of the cropped image to upload. It is cleared before every add, so it has
     * zero or one entry; with zero entries the request goes out without a picture part.
     */
    List<String> filePathstemp = new ArrayList<>();

    /**
     * True only when built from a Device. It decides whether the fields are pre-filled and whether
     * the host's device list is reloaded after a successful save.
     */
    boolean isEdit=false;
    RegisteredDeviceListResponse.Device device;
    String child_id;
    public NewDeviceDetailsDialogFragment() {
    }

    /**
     * Edit mode: the child id is read from the device, so the device must not be null here.
     */
    public NewDeviceDetailsDialogFragment(RegisteredDeviceListResponse.Device device) {
        this.device = device;
        this.child_id = device.getChildId();
        isEdit=true;

    }

    public NewDeviceDetailsDialogFragment(String child_id) {
        this.child_id = child_id;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Stretches the dialog window to full width and lets its height follow the content;
            // the transparent background replaces the default dialog background behind the layout.
            Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only child_id and isEdit come back after recreation. device is not in the bundle, so
        // after a restore it is null and the pre-fill in onCreateView is skipped even in edit
        // mode.
        if (savedInstanceState != null) {
            child_id = savedInstanceState.getString("child_id");
            isEdit = savedInstanceState.getBoolean("isEdit");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("child_id", child_id);
        outState.putBoolean("isEdit", isEdit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_device_details_dialog, container, false);
        ButterKnife.bind(this, view);
        preferenceManager=new PreferenceManager(requireActivity());
        tools=new Tools(requireActivity());
        if(isEdit){
            if(device!=null){
                etvNickName.setText(device.getNickName());
                Tools.displayImage(getActivity(), imgUserPic, device.getProfilePicture());
            }
        }
        // Builds the REST service against the base URL stored in preferences; a missing URL throws
        // here.
        restCall = RestClient.createService(RestCall.class, Objects.requireNonNull(preferenceManager.getBaseUrl()));
        // Step one of the photo flow: the capture or gallery screen returns its path under
        // onPhotoTaken, and that path is forwarded to CropResultActivity. waitResultForCrop is
        // assigned below, but this callback only runs later, after both launchers exist.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            String urlPic = result.getData().getStringExtra("onPhotoTaken");
                            Intent i = new Intent(requireActivity(), CropResultActivity.class);
                            i.putExtra("urlPic", urlPic);
                            waitResultForCrop.launch(i);
                        }
                    }
                });

        // Step two: the cropped path arrives under img, replaces any earlier choice as the single
        // entry and is previewed at once.
        waitResultForCrop = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            filePathstemp.clear();
                            String urlPic = result.getData().getStringExtra("img");
                            filePathstemp.add(urlPic);

                            Tools.displayImage(requireActivity(), imgUserPic, filePathstemp.get(0));
                        }
                    }
                });


        layoutChooseLogo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Installs a VM policy with no detections, replacing whatever VM policy the
                // process had; the same is done again before the upload reads the file.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
                final AlertDialog.Builder builder1 = new AlertDialog.Builder(requireActivity());
                builder1.setTitle("Select Option");
                // Items match by position: 0 is camera, 1 is gallery and 2 is cancel. Both picking
                // paths ask for the same three permissions and differ only in the isGallery flag.
                builder1.setItems(items, (dialog, item) -> {
                    switch (item) {
                        case 0:
                            Permissions.check(requireActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    // The chooser closes only once permission is granted; picCount
                                    // 1 asks the picker for a single image.
                                    dialog.dismiss();
                                    try {
                                        filePathstemp.clear();
                                        Intent i = new Intent(requireActivity(), ClickImageActivity.class);
                                        i.putExtra("picCount", 1);
                                        i.putExtra("isGallery", false);
                                        waitResultForPhoto.launch(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            break;
                        case 1:
                            Permissions.check(requireActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.camera_storege_per), null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    dialog.dismiss();
                                    try {
                                        filePathstemp.clear();
                                        Intent i = new Intent(requireActivity(), ClickImageActivity.class);
                                        i.putExtra("picCount", 1);
                                        i.putExtra("isGallery", true);
                                        waitResultForPhoto.launch(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            break;
                        case 2:
                            dialog.dismiss();
                            break;
                    }
                });
                builder1.show();
            }
        });


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is trimmed first, so input made only of spaces counts as empty and
                // shows the field error instead of sending.
                if (etvNickName.getText().toString().trim().equalsIgnoreCase("")) {
                    etvNickName.setError("Please Enter Nickname");
                    etvNickName.requestFocus();
                } else {
                    callApiAddData();
                }
            }
        });


        return view;
    }

    private void callApiAddData() {
        tools.showLoading();

        // Each text field goes as a plain-text part: a fixed action name, the registered user id
        // from preferences, the trimmed nickname and the child id.
        RequestBody requestuser_id = RequestBody.create("updateMultiUserdata", MediaType.parse("text/plain"));
        RequestBody requestid = RequestBody.create(Objects.requireNonNull(preferenceManager.getRegisteredUserId()), MediaType.parse("text/plain"));
        RequestBody requestnickname=RequestBody.create(etvNickName.getText().toString().trim(), MediaType.parse("text/plain"));
        RequestBody requestchild_id=RequestBody.create(child_id, MediaType.parse("text/plain"));


        MultipartBody.Part body = null;


        // A picture part is added only when a cropped path exists. If building it throws, the
        // trace is printed and the request is sent with body still null.
        if (filePathstemp.size() > 0) {
            try {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                File file = new File(Objects.requireNonNull(filePathstemp.get(0)));
                RequestBody requestFile = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                body = MultipartBody.Part.createFormData("profile_picture", file.getName(), requestFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        final Activity activity = requireActivity();
        // Work runs on the IO scheduler and results arrive on a new background thread, which is
        // why each callback posts to the activity's UI thread. The activity is captured first
        // because requireActivity throws once the fragment is detached.
        Objects.requireNonNull(restCall.updateMultiUserdata(requestuser_id,requestid,requestchild_id,requestnickname, body)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the loading indicator stops and the error text is toasted, or the
                // exception's toString when it has no message; the dialog stays open.
                activity.runOnUiThread(() -> {
                    Tools.toast(activity, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), 1);
                    tools.stopLoading();
                });
            }

            @Override
            public void onNext(String response) {
                activity.runOnUiThread(() -> {
                    tools.stopLoading();
                    try {
                        // The reply string is decrypted with GzipUtils before Gson parses it.
                        // Success is a case-insensitive match of the status against
                        // VariableBag.SUCSESS_CODE.
                        CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(response), CommonResponse.class);
                        if (Objects.requireNonNull(commonResponse.getStatus()).equalsIgnoreCase(VariableBag.SUCSESS_CODE)) {
                            // In edit mode the host is cast to RegisteredDeviceListActivity and
                            // its list is reloaded before the dialog closes.
                            if(isEdit){
                                ((RegisteredDeviceListActivity) getActivity()).getDeviceList();
                            }
                            dismiss();
                        } else {
                            // A non-success status shows the server message and keeps the dialog
                            // open; parse errors land in the catch and only print a trace.
                            Tools.toast(requireActivity(), Objects.requireNonNull(commonResponse.getMessage()), 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }
}

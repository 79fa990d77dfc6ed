/*
 * Shows a bottom-sheet grid where the user picks a background image for an offer post or chooses
 * to pick a photo instead. onCreateView builds the grid list with a camera entry first, followed
 * by the vectors given to the constructor, and the adapter reports taps back here. A tap on the
 * camera entry asks for storage and camera permissions and, once they are granted, opens a
 * single-photo picker. Any other tap goes to the ImageDialogInterFace registered through setUp,
 * and the sheet then closes.
 */
package com.caldetec.vendor.newTheme.activity.createPostOffers;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.askPermission.PermissionHandler;
import com.caldetec.vendor.askPermission.Permissions;
import com.caldetec.vendor.filepicker.FilePickerBuilder;
import com.caldetec.vendor.newTheme.activity.createPostOffers.adapter.VectorOffersImageAdapter;
import com.caldetec.vendor.responses.OffersBgColorResponse;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PostOffersImageDialogFragment   extends BottomSheetDialogFragment {
    ImageDialogInterFace imageDialogInterFace;
    /**
     * vectors is the caller's list and is only read from. newVectors is rebuilt on every
     * onCreateView, so the shown list always starts with exactly one camera entry.
     */
    List<OffersBgColorResponse.Vectors> vectors,newVectors;

    public PostOffersImageDialogFragment(List<OffersBgColorResponse.Vectors> vectors) {
        this.vectors = vectors;
    }

    /**
     * Must be called before a vector tile can be tapped, since the tap calls this listener without
     * a null check.
     */
    public void setUp(ImageDialogInterFace imageDialogInterFace) {
        this.imageDialogInterFace = imageDialogInterFace;
    }


    @BindView(R.id.vectorImages)
    RecyclerView vectorImages;
    @BindView(R.id.imgClose)
    ImageView imgClose;


    /**
     * With this constructor vectors stays null, and the grid then holds only the camera entry.
     */
    public PostOffersImageDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the custom bottom-sheet
        // theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_post_offers_image_dialog, container, false);
        ButterKnife.bind(this, view);
        // Three columns, so for example one camera entry plus five vectors fill exactly two rows.
        vectorImages.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // First entry opens the photo picker instead of choosing a vector
        newVectors = new ArrayList<>();
        newVectors.add(new OffersBgColorResponse.Vectors("0", "https://i.ibb.co/86dNwQF/ic-camera.png","ic_camera"));
        if(vectors != null && vectors.size()>0) {
            for (int i = 0; i < vectors.size(); i++) {
                newVectors.add(vectors.get(i));
            }
        }
        VectorOffersImageAdapter vectorImagesAdapter = new VectorOffersImageAdapter(newVectors, getActivity());
        vectorImages.setAdapter(vectorImagesAdapter);
        vectorImagesAdapter.SetUp(new VectorOffersImageAdapter.VectorInterface() {
            @Override
            public void VectorClick(OffersBgColorResponse.Vectors vectors) {
                // The id "0" marks the camera entry added above. Any supplied vector with that id,
                // in any letter case, also takes the photo-picker path.
                if (vectors.getVector_id().equalsIgnoreCase("0")) {
                    Permissions.check(getContext(),
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            }, null, null, new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    // Limits the picker to one still image with no videos or GIFs,
                                    // and hands it the host activity with request code 111 for the
                                    // picked result.
                                    FilePickerBuilder.getInstance()
                                            .setMaxCount(1)
                                            .setActivityTitle("Select Photo")
                                            .enableVideoPicker(false)
                                            .showGifs(false)
                                            .showFolderView(true)
                                            .enableSelectAll(false)
                                            .enableImagePicker(true)
                                            .withOrientation(12)
                                            .pickPhoto(getActivity(), 111);


                                    // On the camera path the sheet closes only here, inside the
                                    // granted branch.
                                    dismiss();
                                }
                            });
                }
                else
                {
                    imageDialogInterFace.ImageSet(vectors);
                    dismiss();
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }

        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public interface ImageDialogInterFace {
        void ImageSet(OffersBgColorResponse.Vectors vectors);
    }
}

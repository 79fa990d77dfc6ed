/*
 * Bottom sheet offering two choices plus a close button. Choosing upload reports true to the host
 * through ChooseInterface and then closes the sheet. Choosing create offer opens
 * CreatePostOffersActivity and closes the sheet without calling the interface. The host must call
 * SetUpInterface before the tap for the upload choice to reach it.
 */
package com.caldetec.vendor.newTheme.activity.offers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.newTheme.activity.createPostOffers.CreatePostOffersActivity;
import com.caldetec.vendor.utils.FincasysTextView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ChooseOffersFeedTypeFragment extends BottomSheetDialogFragment {


    @BindView(R.id.lyt_upload_feed)
    LinearLayout lyt_upload_feed;

    @BindView(R.id.lyt_create_offer)
    LinearLayout lyt_create_offer;

    @BindView(R.id.btn_close)
    FincasysTextView btn_close;
    ChooseInterface chooseInterface;

    public void SetUpInterface(ChooseInterface chooseInterface) {
        this.chooseInterface = chooseInterface;
    }

    public ChooseOffersFeedTypeFragment() {
    }


    public interface ChooseInterface {
        void InterfaceClick(boolean upload);
    }

    @Override
    public void onCreate(Bundle SavedInstance) {
        super.onCreate(SavedInstance);
        // setStyle runs in onCreate, before the dialog is built, so the custom bottom-sheet theme
        // applies.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_offers_feed_type, container, false);
        ButterKnife.bind(this, view);


        lyt_upload_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no interface set, the tap only closes the sheet.
                if (chooseInterface != null) {
                    chooseInterface.InterfaceClick(true);
                }
                // The sheet closes after the callback, so the host receives the choice first.
                dismiss();
            }
        });

        lyt_create_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the host activity, then the sheet is dismissed.
                Intent intent = new Intent(getActivity(), CreatePostOffersActivity.class);
                getActivity().startActivity(intent);
                dismiss();
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }
}

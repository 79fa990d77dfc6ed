/*
 * Renders device rows and filters them by nickname. deviceList holds every device passed in by the
 * activity. deviceSearchList is what getItemCount and onBindViewHolder read; it starts as the same
 * list, and search swaps it for a filtered list. Taps on a row's edit and logout icons go to the
 * ClickData registered through SetUpInterface, which must be set before any tap.
 */
package com.caldetec.vendor.RegistredDevice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.Tools;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class RegisteredDeviceListAdapter extends RecyclerView.Adapter<RegisteredDeviceListAdapter.RegisteredDeviceViewHolder> {
    /**
     * The full set of devices from the last server load, and the source that every search filters
     * from.
     */
    List<RegisteredDeviceListResponse.Device> deviceList;
    /**
     * The devices currently displayed. It is either deviceList itself or a filtered copy built by
     * search.
     */
    List<RegisteredDeviceListResponse.Device> deviceSearchList;
    Context context;
    ClickData clickData;


    public RegisteredDeviceListAdapter(List<RegisteredDeviceListResponse.Device> deviceList, Context context) {
        this.deviceList = deviceList;
        // Both fields point to the same list object. search never changes either list; it only
        // changes which list deviceSearchList points to.
        this.deviceSearchList = deviceList;
        this.context = context;
    }


    public void SetUpInterface(ClickData clickData) {
        this.clickData = clickData;
    }

    @Override
    public RegisteredDeviceViewHolder onCreateViewHolder(ViewGroup viewgroup, int j) {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_device_list, viewgroup, false);
        return new RegisteredDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegisteredDeviceViewHolder holder, int position) {
        holder.txtNickName.setText(deviceSearchList.get(position).getNickName());
        // A device with phone model "Pixel", device "android" and OS version "13" shows as "Pixel
        // (android-13)".
        holder.txtDevice.setText(deviceSearchList.get(position).getPhoneModel() + " (" + deviceSearchList.get(position).getDevice() + "-" + deviceSearchList.get(position).getOsVersion() + ")");
        holder.txtAppVersion.setText(deviceSearchList.get(position).getAppVersionCode());
        holder.txtLastAccess.setText(deviceSearchList.get(position).getLastAccessTime());
        Tools.displayImageProfileCir(context, holder.user_profile, deviceSearchList.get(position).getProfilePicture());
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickData is used without a null check, so SetUpInterface must be called before
                // any row is tapped.
                clickData.Edit(deviceSearchList.get(position));
            }
        });

        holder.imgLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickData.Logout(deviceSearchList.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        return deviceSearchList.size();
    }

    /**
     * Filters rows with a case-insensitive substring match on nickname after trimming the query.
     * For example, "PHONE" matches "Office Phone" but not "Tablet". An empty query restores the
     * full list. The method also shows or hides the list and the no-data view passed in by the
     * caller.
     */
    public void search(CharSequence s, RelativeLayout relativeNoDataFound, RecyclerView listDevices) {
        try {
            String charString = s.toString().trim();
            if (charString.isEmpty()) {
                deviceSearchList = deviceList;
                listDevices.setVisibility(View.VISIBLE);
                relativeNoDataFound.setVisibility(View.GONE);
            } else {
                List<RegisteredDeviceListResponse.Device> filteredList = new ArrayList<>();
                boolean foundData = false;
                for (RegisteredDeviceListResponse.Device filteredName : deviceList) {
                    // A device with a null nickname is skipped and never matches.
                    if (filteredName.getNickName() != null && filteredName.getNickName().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(filteredName);
                        foundData = true;
                    }
                }

                // When nothing matches, deviceSearchList keeps its previous contents; only the
                // visibility of the list and the no-data view changes.
                if ( foundData == true ) {
                    deviceSearchList = filteredList;
                    listDevices.setVisibility(View.VISIBLE);
                    relativeNoDataFound.setVisibility(View.GONE);
                } else {
                    listDevices.setVisibility(View.GONE);
                    relativeNoDataFound.setVisibility(View.VISIBLE);
                }
            }
            // Called in every branch that completes, so the RecyclerView re-reads getItemCount and
            // rebinds the rows.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks the activity supplies: Edit opens the details dialog, and Logout asks for
     * confirmation before logging the device out.
     */
    interface ClickData {
        void Edit(RegisteredDeviceListResponse.Device device);

        void Logout(RegisteredDeviceListResponse.Device device);

    }

    /**
     * Holds the views of one item_device_list row. ButterKnife.bind fills the annotated fields
     * from the inflated view.
     */
    public class RegisteredDeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtNickName)
        FincasysTextView txtNickName;
        @BindView(R.id.txtDevice)
        FincasysTextView txtDevice;
        @BindView(R.id.txtAppVersion)
        FincasysTextView txtAppVersion;
        @BindView(R.id.txtLastAccess)
        FincasysTextView txtLastAccess;
        @BindView(R.id.user_profile)
        CircularImageView user_profile;
        @BindView(R.id.imgLogout)
        ImageView imgLogout;
        @BindView(R.id.imgEdit)
        ImageView imgEdit;


        public RegisteredDeviceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}

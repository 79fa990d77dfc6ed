/*
 * Shows each table booking as a list row with the customer name, booking number, status text,
 * date, slot time range, guest count, society name and address, and unit, floor and block. The
 * row's slot booking status code, "0" to "3", decides which action buttons are visible. Taps on
 * accept, reject, cancel or deliver pass that row's booking to the OnAdapterItemClick callback.
 * The callback is registered after construction through SetUp, and until then every tap does
 * nothing. The list passed in is read directly, so the item count and row contents always follow
 * the caller's list.
 */
package com.caldetec.vendor.tableBooking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.TableBookingListResponse;
import com.caldetec.vendor.utils.PreferenceManager;

import java.util.List;

public class TableBookingAdapter extends RecyclerView.Adapter<TableBookingAdapter.ViewHolder> {

    Context context;
    PreferenceManager preferenceManager;
    OnAdapterItemClick onAdapterItemClick;
    /**
     * The list is held by reference, not copied, so the caller's edits show up once the adapter is
     * notified.
     */
    List<TableBookingListResponse.TableBooking> tableBookings;

    boolean isSummary = false;

    public TableBookingAdapter(Context context, List<TableBookingListResponse.TableBooking> tableBookings) {
        this.context = context;
        this.tableBookings = tableBookings;

        preferenceManager = new PreferenceManager(context);
    }

    /**
     * Optional; every click listener checks for a null callback, so without this call all button
     * taps are ignored.
     */
    public void SetUp(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false gives the row the parent's layout params while leaving
        // RecyclerView to attach it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_table_booking_list, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.tvOrderTo.setText(tableBookings.get(position).getUserFullName());
        holder.tvOrderNo.setText(tableBookings.get(position).getTableSlotBookingNumber());
        holder.tvOrderStatus.setText(tableBookings.get(position).getSlotBookingStatusView());

        holder.tvOrderDatePlace.setText("Booking Date : " + tableBookings.get(position).getTableBookingDate());
        // The labels are joined in code, so a slot from "10:00" to "11:00" shows as "Booking Time
        // : 10:00 - 11:00".
        holder.tvOrderTime.setText("Booking Time : "
                + tableBookings.get(position).getSlotStartTime()
                + " - " + tableBookings.get(position).getSlotEndTime());
        holder.tvNoOfGuest.setText("No Of Guest : " + tableBookings.get(position).getNoOfGuest());

        // Society name and address are split across two lines by the newline.
        holder.tvOrderToAddress.setText(
                tableBookings.get(position).getSocietyName() + "\n" +
                        tableBookings.get(position).getSocietyAddress());

        // Unit "101", floor "1" and block "A" would show as "101 - 1 - A".
        holder.tvOrderToArea.setText(
                tableBookings.get(position).getUnitName() + " - " +
                        tableBookings.get(position).getFloorName()
                        + " - " + tableBookings.get(position).getBlockName());

        // Status "0" shows the accept/reject row and hides the action row. "1" hides the
        // accept/reject row and shows the action row with cancel and deliver. "2" and "3" hide
        // both rows. Any other code changes no visibility, so the row keeps whatever state its
        // recycled holder last had.
        if (tableBookings.get(position).getSlotBookingStatus().equalsIgnoreCase("0")) {
            holder.linAcceptReject.setVisibility(View.VISIBLE);
            holder.linBtnAction.setVisibility(View.GONE);
        } else if (tableBookings.get(position).getSlotBookingStatus().equalsIgnoreCase("1")) {
            holder.linAcceptReject.setVisibility(View.GONE);
            holder.linBtnAction.setVisibility(View.VISIBLE);
            holder.tvCancel.setVisibility(View.VISIBLE);
            holder.tvDelever.setVisibility(View.VISIBLE);
        } else if (tableBookings.get(position).getSlotBookingStatus().equalsIgnoreCase("2")) {
            holder.linAcceptReject.setVisibility(View.GONE);
            holder.linBtnAction.setVisibility(View.GONE);
        } else if (tableBookings.get(position).getSlotBookingStatus().equalsIgnoreCase("3")) {
            holder.linAcceptReject.setVisibility(View.GONE);
            holder.linBtnAction.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled holder acts on its current row. Each
        // lambda captures the bound position and looks the booking up only when tapped.
        holder.tvReject.setOnClickListener(view -> {
            if (onAdapterItemClick != null)
                onAdapterItemClick.reject(tableBookings.get(position));
        });
        holder.tvCancel.setOnClickListener(view -> {
            if (onAdapterItemClick != null)
                onAdapterItemClick.cancel(tableBookings.get(position));
        });
        holder.tvAccept.setOnClickListener(view -> {
            if (onAdapterItemClick != null)
                onAdapterItemClick.accept(tableBookings.get(position));
        });
        holder.tvDelever.setOnClickListener(view -> {
            if (onAdapterItemClick != null)
                onAdapterItemClick.deliver(tableBookings.get(position));
        });

    }

    @Override
    public int getItemCount() {
        return tableBookings.size();
    }

    /**
     * The fields are filled in the constructor by ButterKnife.bind from the ids in the
     * annotations, so they are usable as soon as the holder exists.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderTo)
        TextView tvOrderTo;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvOrderToArea)
        TextView tvOrderToArea;
        @BindView(R.id.tvOrderToAddress)
        TextView tvOrderToAddress;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.tvOrderDatePlace)
        TextView tvOrderDatePlace;
        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;
        @BindView(R.id.tvNoOfGuest)
        TextView tvNoOfGuest;
        @BindView(R.id.tvReject)
        TextView tvReject;
        @BindView(R.id.tvAccept)
        TextView tvAccept;
        @BindView(R.id.tvCancel)
        TextView tvCancel;
        @BindView(R.id.tvDelever)
        TextView tvDelever;
        @BindView(R.id.linAcceptReject)
        LinearLayout linAcceptReject;
        @BindView(R.id.linBtnAction)
        LinearLayout linBtnAction;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Row action callback; each method receives the whole booking object of the tapped row rather
     * than its position.
     */
    public interface OnAdapterItemClick {
        void accept(TableBookingListResponse.TableBooking whatInHouse);

        void reject(TableBookingListResponse.TableBooking whatInHouse);

        void cancel(TableBookingListResponse.TableBooking whatInHouse);

        void deliver(TableBookingListResponse.TableBooking whatInHouse);

    }
}

/*
 * Shows a list of time slots as rows reading start time, a dash and end time. The adapter keeps
 * the very list it was given, with no copy, so later edits to that list show up only once the
 * adapter is told to refresh.
 */
package com.caldetec.vendor.restaurant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.GetTimeSlotResponse;
import com.caldetec.vendor.utils.FincasysTextView;

import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>{
    List<GetTimeSlotResponse.TimeSlot> timeSlots;
    public TimeSlotAdapter(List<GetTimeSlotResponse.TimeSlot> timeSlots) {
        this.timeSlots=timeSlots;
    }

    @NonNull
    @Override
    public TimeSlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_time_slot, parent, false);
        return new TimeSlotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSlotViewHolder holder, int position) {
        // For example, a slot with start 10:00 and end 10:30 shows "10:00 - 10:30"; a null getter
        // result prints as "null".
        holder.tvTimeSlot.setText(timeSlots.get(position).getSlotStartTime()+" - "+timeSlots.get(position).getSlotEndTime());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so a null list would fail here.
        return timeSlots.size();
    }

    public class TimeSlotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTimeSlot)
        FincasysTextView tvTimeSlot;
        public TimeSlotViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvTimeSlot through the generated binding, so the field is set before any
            // onBindViewHolder call.
            ButterKnife.bind(this,itemView);
        }
    }
}

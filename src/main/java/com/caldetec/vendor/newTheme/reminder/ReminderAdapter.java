/*
 * Binds the saved reminders to rows and passes delete and mark-complete taps to the listener set
 * through setUpInterFace, along with the row position and the reminder. It keeps the list
 * reference it is given and never edits it; the activity makes the changes and then builds a new
 * adapter. A reminder whose isReminderMe is true shows the done button; any other reminder shows a
 * "Completed" label.
 */
package com.caldetec.vendor.newTheme.reminder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.ReminderResponse;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;

import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.MyViewHolder> {

    private RecyclerOnclickInterFace recyclerOnclick;
    private List<ReminderResponse.Reminder> reminderList;
    PreferenceManager preferenceManager;

    public ReminderAdapter(Context context, List<ReminderResponse.Reminder> reminderList) {
        this.reminderList = reminderList;
        preferenceManager = new PreferenceManager(context);
    }

    public void setUpInterFace(RecyclerOnclickInterFace recyclerOnclickInterFace) {
        this.recyclerOnclick = recyclerOnclickInterFace;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void updateData(List<ReminderResponse.Reminder> data) {
        reminderList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_reminder, parent, false);
        return new MyViewHolder(itemView);

    }

    @SuppressLint("ResourceType")
    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.tvTitle.setText(reminderList.get(position).getReminderText());
        // Joins the display date and the raw date into one line that begins with "On ".
        holder.tvDate.setText("On " + reminderList.get(position).getReminderDateView() + " " + reminderList.get(position).getReminderDate());


        if (reminderList.get(position).isReminderMe()) {
            holder.tvStatus.setVisibility(View.GONE);
            holder.btnDone.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(Tools.capFirstLetter("Completed"));
            holder.btnDone.setVisibility(View.GONE);
        }

        holder.btnDone.setText("Mark as Complete");
        // Both listeners are set again on every bind and capture the position at bind time. The
        // null check makes taps do nothing until setUpInterFace has been called.
        holder.imgDelete.setOnClickListener(v -> {
            if (recyclerOnclick != null)
                recyclerOnclick.onDeleteClick(position, reminderList.get(position));
        });

        holder.btnDone.setOnClickListener(v -> {
            if (recyclerOnclick != null)
                recyclerOnclick.onDoneClick(position, reminderList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return reminderList.size();
    }

    /**
     * The constructor fills the row views from the ids in the annotations by calling
     * ButterKnife.bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        FincasysTextView tvTitle;
        @BindView(R.id.tvDate)
        FincasysTextView tvDate;
        @BindView(R.id.imgDelete)
        ImageView imgDelete;
        @BindView(R.id.btnDone)
        FincasysTextView btnDone;
        @BindView(R.id.tvStatus)
        FincasysTextView tvStatus;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by ReminderActivity; both methods receive the bound position and the reminder at
     * that position.
     */
    public interface RecyclerOnclickInterFace {
        void onDeleteClick(int position, ReminderResponse.Reminder reminder);

        void onDoneClick(int position, ReminderResponse.Reminder reminder);
    }
}

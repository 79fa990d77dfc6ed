/*
 * Shows team members in a RecyclerView and filters them by name. Rows are drawn from searchList,
 * which starts as a copy of the given list. search swaps in either the full list or a filtered
 * one, switches between the list and a no-record view, and redraws. Tapping a row's delete icon
 * passes that row's member to the MemberInterface set through setUpMemberInterface.
 */
package com.caldetec.vendor.newTheme.myTeam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldetec.vendor.R;
import com.caldetec.vendor.newTheme.myTeam.Response.GetMemberListResponse;
import com.caldetec.vendor.utils.FincasysTextView;

import java.util.ArrayList;
import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.myTeamViewHolder> {

    Context context;
    List<GetMemberListResponse.TeamMember> getMemberListResponseList;
    /**
     * The list that rows are read from, used by both getItemCount and onBindViewHolder; search
     * changes it and then calls notifyDataSetChanged.
     */
    List<GetMemberListResponse.TeamMember> searchList;
    MemberInterface memberInterface;

    public void setUpMemberInterface(MemberInterface memberInterface){
        this.memberInterface = memberInterface;
    }

    public TeamAdapter(Context context, List<GetMemberListResponse.TeamMember> getMemberListResponseList) {
        this.context = context;
        this.getMemberListResponseList = getMemberListResponseList;
        // A copy, so later changes to the caller's list do not change what is shown until search
        // runs.
        this.searchList = new ArrayList<>(getMemberListResponseList);
    }

    @Override
    public myTeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_team_member_item_file, parent, false);
        return new myTeamViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(myTeamViewHolder holder, int position) {

        final GetMemberListResponse.TeamMember member = searchList.get(position);
        holder.memberName.setText(member.getTeamMemberName());
        holder.MemberEmail.setText(member.getTeamMemberEmail());
        holder.MemberPhonenumber.setText(member.getTeamMemberPhone());
        holder.membercountryCode.setText(member.getTeamMemberCountryCode());
        try
        {
            // Glide shows ic_user while loading and table_booking if the load fails; an exception
            // while starting the load is printed and the row keeps its text.
            Glide.with(context).load(member.getTeamMemberProfile()).placeholder(R.drawable.ic_user).error(R.drawable.table_booking).into(holder.imgMember);
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        // memberInterface is called without a null check, so setUpMemberInterface must run before
        // the first tap; the member is captured per bind, so a recycled row reports the member it
        // shows now.
        holder.imgDeleteMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { memberInterface.onMemberClick(member); }
        });
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    public class myTeamViewHolder extends RecyclerView.ViewHolder {
        ImageView imgMember, imgDeleteMember;
        FincasysTextView memberName, MemberEmail, MemberPhonenumber, membercountryCode;

        public myTeamViewHolder(View itemView) {
            super(itemView);

            imgMember = itemView.findViewById(R.id.ivNotificationIcon);
            memberName = itemView.findViewById(R.id.tvNotificationTitle);
            MemberEmail = itemView.findViewById(R.id.tvNotificationDescription);
            MemberPhonenumber = itemView.findViewById(R.id.tvNotificationDate);
            membercountryCode = itemView.findViewById(R.id.membercountryCode);
            imgDeleteMember = itemView.findViewById(R.id.imgDeleteNotification);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence text, RelativeLayout no_record, RecyclerView rv_notificaionData) {
        try {

            String searchQuery = text.toString().trim();
            // An empty or all-space query shows every member again; searchList then points to the
            // same list object as getMemberListResponseList.
            if (searchQuery.isEmpty()) {
                searchList = getMemberListResponseList;
                rv_notificaionData.setVisibility(View.VISIBLE);
                no_record.setVisibility(View.GONE);
            } else {
                List<GetMemberListResponse.TeamMember> filteredList = new ArrayList<>();
                boolean isAdd = false;
                for (GetMemberListResponse.TeamMember member : getMemberListResponseList) {
                    // Case-insensitive substring match on the name only: the query " Ra " is
                    // trimmed to "Ra" and matches both "Ravi" and "Sara".
                    if (member.getTeamMemberName().toLowerCase().contains(searchQuery.toLowerCase())) {
                        filteredList.add(member);
                        isAdd = true;
                    }
                }
                // isAdd is true exactly when filteredList is non-empty; with no match the list is
                // hidden and no_record is shown.
                if (isAdd) {
                    searchList = filteredList;
                    rv_notificaionData.setVisibility(View.VISIBLE);
                    no_record.setVisibility(View.GONE);
                } else {
                    rv_notificaionData.setVisibility(View.GONE);
                    no_record.setVisibility(View.VISIBLE);

                }
            }
            // Runs after either branch; an exception thrown earlier in the search, such as from a
            // member with a null name, is printed and skips this redraw.
            notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface MemberInterface {
        void onMemberClick(GetMemberListResponse.TeamMember member);
    }
}

/*
 * Gson maps a server answer onto this holder: a status string and the "team_memberlist" array.
 * Each element of that array becomes a TeamMember. Both classes are Serializable, so the response,
 * or a single member, can be put into an Intent or a Bundle.
 */
package com.caldetec.vendor.newTheme.myTeam.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMemberListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Gson leaves this null when the key is missing from the answer, so callers must check it
     * before they iterate.
     */
    @SerializedName("team_memberlist")
    @Expose
    private List<TeamMember> teamMemberlist;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the list itself, so changes a caller makes to it change this response too.
     */
    public List<TeamMember> getTeamMemberlist() {
        return teamMemberlist;
    }

    public void setTeamMemberlist(List<TeamMember> teamMemberlist) {
        this.teamMemberlist = teamMemberlist;
    }

    /**
     * Static, so an instance serialises on its own, without needing the outer response.
     */
    public static class TeamMember implements Serializable {

        @SerializedName("service_provider_users_id")
        @Expose
        private String serviceProviderUsersId;
        @SerializedName("team_member_name")
        @Expose
        private String teamMemberName;
        @SerializedName("team_member_email")
        @Expose
        private String teamMemberEmail;
        @SerializedName("team_member_phone")
        @Expose
        private String teamMemberPhone;
        /**
         * Kept as text, separate from the phone number, so any leading zeros or signs the server
         * sends are kept as they are.
         */
        @SerializedName("team_member_country_code")
        @Expose
        private String teamMemberCountryCode;
        /**
         * Kept exactly as the server sends it; nothing here checks it or adds to it.
         */
        @SerializedName("team_member_profile")
        @Expose
        private String teamMemberProfile;

        public String getServiceProviderUsersId() {
            return serviceProviderUsersId;
        }

        public void setServiceProviderUsersId(String serviceProviderUsersId) {
            this.serviceProviderUsersId = serviceProviderUsersId;
        }

        public String getTeamMemberName() {
            return teamMemberName;
        }

        public void setTeamMemberName(String teamMemberName) {
            this.teamMemberName = teamMemberName;
        }

        public String getTeamMemberEmail() {
            return teamMemberEmail;
        }

        public void setTeamMemberEmail(String teamMemberEmail) {
            this.teamMemberEmail = teamMemberEmail;
        }

        public String getTeamMemberPhone() {
            return teamMemberPhone;
        }

        public void setTeamMemberPhone(String teamMemberPhone) {
            this.teamMemberPhone = teamMemberPhone;
        }

        public String getTeamMemberCountryCode() {
            return teamMemberCountryCode;
        }

        public void setTeamMemberCountryCode(String teamMemberCountryCode) {
            this.teamMemberCountryCode = teamMemberCountryCode;
        }

        public String getTeamMemberProfile() {
            return teamMemberProfile;
        }

        public void setTeamMemberProfile(String teamMemberProfile) {
            this.teamMemberProfile = teamMemberProfile;
        }
    }
}

/*
 * Gson-mapped list of societies behind a status string, where each society has a name, an address
 * and a count of primary members. The outer response and the nested type both implement
 * Serializable, so the parsed result can pass through Java serialization as one object graph.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AssociationListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the association_list key is absent, and when the key is present Gson fills it with
     * a list of AssociationList items.
     */
    @SerializedName("association_list")
    @Expose
    private List<AssociationList> associationList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AssociationList> getAssociationList() {
        return associationList;
    }

    public void setAssociationList(List<AssociationList> associationList) {
        this.associationList = associationList;
    }

    public static class AssociationList implements Serializable {

        @SerializedName("society_name")
        @Expose
        private String societyName;
        @SerializedName("society_address")
        @Expose
        private String societyAddress;
        /**
         * Stored as text, not a number, so a value like "120" must be parsed before any
         * arithmetic, and a blank or missing value would make that parse fail.
         */
        @SerializedName("total_primary_members")
        @Expose
        private String totalPrimaryMembers;

        public String getSocietyName() {
            return societyName;
        }

        public void setSocietyName(String societyName) {
            this.societyName = societyName;
        }

        public String getSocietyAddress() {
            return societyAddress;
        }

        public void setSocietyAddress(String societyAddress) {
            this.societyAddress = societyAddress;
        }

        public String getTotalPrimaryMembers() {
            return totalPrimaryMembers;
        }

        public void setTotalPrimaryMembers(String totalPrimaryMembers) {
            this.totalPrimaryMembers = totalPrimaryMembers;
        }
    }
}

/*
 * Gson-mapped list of bank accounts behind a status string. Each entry carries an id, the bank and
 * branch, the holder, the number, the type, the IFSC and SWIFT codes, and a free field named
 * other. Every value is a string, and @Expose keeps each field in when Gson reads only exposed
 * fields.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BankAccResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the JSON has no list key, and otherwise each element becomes a ListData.
     */
    @SerializedName("list")
    @Expose
    private List<ListData> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    /**
     * Serializable so the account entries travel with the outer response under Java serialization.
     */
    public static class ListData implements Serializable {

        @SerializedName("bank_id")
        @Expose
        private String bankId;
        @SerializedName("bank_name")
        @Expose
        private String bankName;
        @SerializedName("bank_branch")
        @Expose
        private String bankBranch;
        @SerializedName("account_holder")
        @Expose
        private String accountHolder;
        /**
         * Stored as a string, so leading zeros in an account number such as "00123" survive,
         * whereas a numeric type would drop them.
         */
        @SerializedName("account_number")
        @Expose
        private String accountNumber;
        @SerializedName("account_type")
        @Expose
        private String accountType;
        /**
         * A missing ifsc_code or swift_code key leaves that field null, so any code that shows
         * these values must handle null for each one.
         */
        @SerializedName("ifsc_code")
        @Expose
        private String ifscCode;
        @SerializedName("swift_code")
        @Expose
        private String swiftCode;
        /**
         * This field has a getter but no setter, so only Gson's reflective field access fills it,
         * while the other fields can also be set by hand.
         */
        @SerializedName("other")
        @Expose
        private String other;

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public String getAccountHolder() {
            return accountHolder;
        }

        public void setAccountHolder(String accountHolder) {
            this.accountHolder = accountHolder;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public void setSwiftCode(String swiftCode) {
            this.swiftCode = swiftCode;
        }

        public String getOther() {
            return other;
        }
    }
}

/*
 * Gson model of a registered-devices reply: a status string and a list of devices, each described
 * only by strings. Both classes are Serializable, so a parsed reply can go whole into an Intent or
 * Bundle. The setters let code build or adjust one by hand.
 */
package com.caldetec.vendor.RegistredDevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegisteredDeviceListResponse implements Serializable {

    /**
     * Gson leaves a field that is missing from the JSON as null, so status can be null.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A missing or null "devices" entry gives a null list, not an empty one.
     */
    @SerializedName("devices")
    @Expose
    private List<Device> devices;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public static class Device implements Serializable {

        @SerializedName("child_id")
        @Expose
        private String childId;
        @SerializedName("nick_name")
        @Expose
        private String nickName;
        @SerializedName("phone_model")
        @Expose
        private String phoneModel;
        @SerializedName("device")
        @Expose
        private String device;
        @SerializedName("os_version")
        @Expose
        private String osVersion;
        /**
         * Held as a string although it is a version code, so Gson accepts it whether the JSON
         * sends a number or text.
         */
        @SerializedName("app_version_code")
        @Expose
        private String appVersionCode;
        /**
         * Kept as the raw text received; nothing here parses it into a time.
         */
        @SerializedName("last_access_time")
        @Expose
        private String lastAccessTime;
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhoneModel() {
            return phoneModel;
        }

        public void setPhoneModel(String phoneModel) {
            this.phoneModel = phoneModel;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public String getAppVersionCode() {
            return appVersionCode;
        }

        public void setAppVersionCode(String appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public String getLastAccessTime() {
            return lastAccessTime;
        }

        public void setLastAccessTime(String lastAccessTime) {
            this.lastAccessTime = lastAccessTime;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }
    }
}

/*
 * Gathers into one object the vendor account fields: ids, names, contact numbers with their
 * country codes, address and location, opening hours, web and social links, document images,
 * category names and rating figures. Gson fills every field by reflection from its SerializedName
 * key, so the setters serve only code that edits a copy by hand, and a missing key leaves its
 * field null. No serialVersionUID is declared, so Java serialization derives one from the class
 * shape. Adding or removing a field changes that value, and bytes written with the old shape then
 * fail to read back.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The vendor's profile, as the OTP verification and the profile request return it. Kept in
 * preferences after login; the profile screens read it from there.
 */
public class LoginResponse implements Serializable {

    /**
     * Status and message travel in the same object as the profile data, so a stored copy keeps
     * whatever status text its reply carried.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The account's own id, kept as text, so equals treats "42" and "042" as different values.
     */
    @SerializedName("service_provider_users_id")
    @Expose
    private String serviceProviderUsersId;
    /**
     * Has a getter but no setter, like currency below. Gson can still fill it by reflection, but a
     * LoginResponse built by hand keeps it null.
     */
    @SerializedName("parent_service_provider_id")
    @Expose
    private String parentServiceProviderId;
    /**
     * Read-only like parentServiceProviderId, so only Gson, or Java deserialization of a stored
     * copy, can give it a value.
     */
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("service_provider_name")
    @Expose
    private String serviceProviderName;
    /**
     * Field names here mix camel case and underscores. Gson binds by the SerializedName string, so
     * renaming a field keeps its binding, while changing that string detaches it from the JSON.
     */
    @SerializedName("contact_person_name")
    @Expose
    private String contact_person_name;
    /**
     * contact_person_profile and service_provider_user_image are two separate image fields, and
     * updating one on a copy does not touch the other.
     */
    @SerializedName("contact_person_profile")
    @Expose
    private String contactPersonProfile;
    @SerializedName("service_provider_user_image")
    @Expose
    private String service_provider_user_image;
    /**
     * The phone number and country_code come from separate keys. Building a full number means
     * joining the two, and nothing here checks that either is present.
     */
    @SerializedName("service_provider_phone")
    @Expose
    private String serviceProviderPhone;
    @SerializedName("country_code")
    @Expose
    private String country_code;
    /**
     * No format check is made on the email or the zipcode, so values arrive as the server wrote
     * them.
     */
    @SerializedName("service_provider_email")
    @Expose
    private String serviceProviderEmail;
    @SerializedName("service_provider_address")
    @Expose
    private String serviceProviderAddress;
    @SerializedName("service_provider_zipcode")
    @Expose
    private String serviceProviderZipcode;
    /**
     * Coordinates are kept as text. Double.parseDouble("23.03") gives 23.03, while null throws
     * NullPointerException and an empty string throws NumberFormatException.
     */
    @SerializedName("service_provider_latitude")
    @Expose
    private String serviceProviderLatitude;
    @SerializedName("service_provider_longitude")
    @Expose
    private String serviceProviderLongitude;
    /**
     * City, state and country are ids, not names, so showing them as names needs a separate
     * lookup.
     */
    @SerializedName("city_id")
    @Expose
    private String cityId;
    @SerializedName("state_id")
    @Expose
    private String stateId;
    @SerializedName("country_id")
    @Expose
    private String countryId;
    /**
     * The WhatsApp number has two code fields of its own, separate from country_code, so the
     * WhatsApp number and the phone number can carry different prefixes.
     */
    @SerializedName("service_provider_whatsapp")
    @Expose
    private String serviceProviderWhatsapp;
    @SerializedName("service_provider_whatsapp_code")
    @Expose
    private String serviceProviderWhatsappCode;
    @SerializedName("service_provider_whatsapp_country_code")
    @Expose
    private String serviceProviderWhatsappCountryCode;
    /**
     * open_time, close_time and opening_time_view come from three keys and are not derived from
     * one another here. Changing the two times on a copy leaves the view string as it was.
     */
    @SerializedName("open_time")
    @Expose
    private String openTime;
    @SerializedName("close_time")
    @Expose
    private String closeTime;
    @SerializedName("opening_time_view")
    @Expose
    private String openingTimeView;
    @SerializedName("sp_webiste")
    @Expose
    private String sp_webiste;
    @SerializedName("work_description")
    @Expose
    private String work_description;
    /**
     * gst_no is stored as given, with no length or format check.
     */
    @SerializedName("gst_no")
    @Expose
    private String gst_no;
    /**
     * Each social link is a separate nullable string, and an absent link stays null, so callers
     * need to check before opening or showing one.
     */
    @SerializedName("facebook_link")
    @Expose
    private String facebook_link;
    @SerializedName("instagram_link")
    @Expose
    private String instagram_link;
    @SerializedName("linked_in_link")
    @Expose
    private String linked_in_link;
    @SerializedName("twitter_link")
    @Expose
    private String twitter_link;
    @SerializedName("youtube_link")
    @Expose
    private String youtube_link;
    /**
     * The visiting_card, brochure_profile, id_proof and location_proof values are stored as plain
     * strings, and nothing here checks their form.
     */
    @SerializedName("visiting_card")
    @Expose
    private String visiting_card;
    @SerializedName("brochure_profile")
    @Expose
    private String brochure_profile;
    @SerializedName("id_proof")
    @Expose
    private String idProof;
    @SerializedName("location_proof")
    @Expose
    private String locationProof;
    /**
     * Gson builds this as an ArrayList of strings, or leaves it null when the key is missing. A
     * JSON array holding objects instead of strings fails with a JsonSyntaxException.
     */
    @SerializedName("sp_category")
    @Expose
    private List<String> spCategory;
    /**
     * Rating figures are text, so "4.5" needs parsing before it can be used as a number.
     * total_ratings is not derived from average_rating, nor the reverse.
     */
    @SerializedName("total_ratings")
    @Expose
    private String totalRatings;
    @SerializedName("average_rating")
    @Expose
    private String averageRating;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getServiceProviderUsersId() {
        return serviceProviderUsersId;
    }

    public void setServiceProviderUsersId(String serviceProviderUsersId) {
        this.serviceProviderUsersId = serviceProviderUsersId;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public void setServiceProviderName(String serviceProviderName) {
        this.serviceProviderName = serviceProviderName;
    }

    public String getContact_person_name() {
        return contact_person_name;
    }

    public void setContact_person_name(String contact_person_name) {
        this.contact_person_name = contact_person_name;
    }

    public String getContactPersonProfile() {
        return contactPersonProfile;
    }

    public void setContactPersonProfile(String contactPersonProfile) {
        this.contactPersonProfile = contactPersonProfile;
    }

    public String getService_provider_user_image() {
        return service_provider_user_image;
    }

    public void setService_provider_user_image(String service_provider_user_image) {
        this.service_provider_user_image = service_provider_user_image;
    }

    public String getServiceProviderPhone() {
        return serviceProviderPhone;
    }

    public void setServiceProviderPhone(String serviceProviderPhone) {
        this.serviceProviderPhone = serviceProviderPhone;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getServiceProviderEmail() {
        return serviceProviderEmail;
    }

    public void setServiceProviderEmail(String serviceProviderEmail) {
        this.serviceProviderEmail = serviceProviderEmail;
    }

    public String getServiceProviderAddress() {
        return serviceProviderAddress;
    }

    public void setServiceProviderAddress(String serviceProviderAddress) {
        this.serviceProviderAddress = serviceProviderAddress;
    }

    public String getServiceProviderZipcode() {
        return serviceProviderZipcode;
    }

    public void setServiceProviderZipcode(String serviceProviderZipcode) {
        this.serviceProviderZipcode = serviceProviderZipcode;
    }

    public String getServiceProviderLatitude() {
        return serviceProviderLatitude;
    }

    public void setServiceProviderLatitude(String serviceProviderLatitude) {
        this.serviceProviderLatitude = serviceProviderLatitude;
    }

    public String getServiceProviderLongitude() {
        return serviceProviderLongitude;
    }

    public void setServiceProviderLongitude(String serviceProviderLongitude) {
        this.serviceProviderLongitude = serviceProviderLongitude;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getServiceProviderWhatsapp() {
        return serviceProviderWhatsapp;
    }

    public void setServiceProviderWhatsapp(String serviceProviderWhatsapp) {
        this.serviceProviderWhatsapp = serviceProviderWhatsapp;
    }

    public String getServiceProviderWhatsappCode() {
        return serviceProviderWhatsappCode;
    }

    public void setServiceProviderWhatsappCode(String serviceProviderWhatsappCode) {
        this.serviceProviderWhatsappCode = serviceProviderWhatsappCode;
    }

    public String getServiceProviderWhatsappCountryCode() {
        return serviceProviderWhatsappCountryCode;
    }

    public void setServiceProviderWhatsappCountryCode(String serviceProviderWhatsappCountryCode) {
        this.serviceProviderWhatsappCountryCode = serviceProviderWhatsappCountryCode;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getOpeningTimeView() {
        return openingTimeView;
    }

    public void setOpeningTimeView(String openingTimeView) {
        this.openingTimeView = openingTimeView;
    }

    public String getSp_webiste() {
        return sp_webiste;
    }

    public void setSp_webiste(String sp_webiste) {
        this.sp_webiste = sp_webiste;
    }

    public String getWork_description() {
        return work_description;
    }

    public void setWork_description(String work_description) {
        this.work_description = work_description;
    }

    public String getGst_no() {
        return gst_no;
    }

    public void setGst_no(String gst_no) {
        this.gst_no = gst_no;
    }

    public String getFacebook_link() {
        return facebook_link;
    }

    public void setFacebook_link(String facebook_link) {
        this.facebook_link = facebook_link;
    }

    public String getInstagram_link() {
        return instagram_link;
    }

    public void setInstagram_link(String instagram_link) {
        this.instagram_link = instagram_link;
    }

    public String getLinked_in_link() {
        return linked_in_link;
    }

    public void setLinked_in_link(String linked_in_link) {
        this.linked_in_link = linked_in_link;
    }

    public String getTwitter_link() {
        return twitter_link;
    }

    public void setTwitter_link(String twitter_link) {
        this.twitter_link = twitter_link;
    }

    public String getYoutube_link() {
        return youtube_link;
    }

    public void setYoutube_link(String youtube_link) {
        this.youtube_link = youtube_link;
    }

    public String getVisiting_card() {
        return visiting_card;
    }

    public void setVisiting_card(String visiting_card) {
        this.visiting_card = visiting_card;
    }

    public String getBrochure_profile() {
        return brochure_profile;
    }

    public void setBrochure_profile(String brochure_profile) {
        this.brochure_profile = brochure_profile;
    }

    public String getIdProof() {
        return idProof;
    }

    public void setIdProof(String idProof) {
        this.idProof = idProof;
    }

    public String getLocationProof() {
        return locationProof;
    }

    public void setLocationProof(String locationProof) {
        this.locationProof = locationProof;
    }

    public List<String> getSpCategory() {
        return spCategory;
    }

    public void setSpCategory(List<String> spCategory) {
        this.spCategory = spCategory;
    }

    public String getTotalRatings() {
        return totalRatings;
    }

    public void setTotalRatings(String totalRatings) {
        this.totalRatings = totalRatings;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(String averageRating) {
        this.averageRating = averageRating;
    }

    public String getParentServiceProviderId() {
        return parentServiceProviderId;
    }

    public String getCurrency() {
        return currency;
    }
}

package com.caldetec.vendor.utils;

import okhttp3.MultipartBody;

/**
 * The app's constants: server addresses, status codes, preference keys and the values that
 * screens pass to each other.
 */
public class VariableBag {

    /**
     * Where the backend is: a setting of this machine (system property "vendor.backend"), by
     * default the backend stand-in on this machine. Every server address below hangs off it.
     */
    public static final String BACKEND = System.getProperty("vendor.backend", "http://localhost:8086/");
    public static final String COMMON_URL = BACKEND + "vendor/";
    public static final String COMMON_URL_CONDITION = BACKEND + "vendor_review/";
    public static final String COMMON_URL_MAIN = BACKEND + "main/";
    public static final String COMMON_URL_test = BACKEND + "showcase/";
    public static final String MASTER_URL = BACKEND + "master/";
    public static final String PAYTM_URL = BACKEND + "paytm/";
    public static final String TERMS_CON_URL = BACKEND + "pages/terms.html";
    public static final String PRIVACY_POLICY_URL = BACKEND + "pages/privacy.html";
    public static final String CANCELLATION_POLICY_URL = BACKEND + "pages/cancellation.html";
    public static final String CALLBACK_URL = BACKEND + "phonepe/callback";
    public static final String API_END_POINT = "/pg/v1/pay";
    public static final String AUTHORITY = "com.caldetec.vendor.fileprovider";

    public static final int SUCCESS = 200;
    public static final int ERROR = 2;
    public static final String SUCSESS_CODE = "200";

    public static final String CURRENCY = "\u20B9";
    public static final String PARENT_SERVICE_PROVIDER_ID = "parent_service_provider_id";
    public static final String OTP_TYPE = "otp_type";
    public static final String IS_FIREBASE_SMS = "is_firebase_sms";
    public static final String IS_LOGGED_IN = "is_logged_in";
    public static final String IS_EXPIRE = "is_expire";
    public static final String City_Id = "city_id";
    public static final String State_Id = "state_id";
    public static final String Country_id = "country_id";
    public static final String VENDOR_MOBILE = "vendor_mobile";
    public static final String VENDOR_EMAIL = "vendor_email";
    public static final String VENDOR_COUNTRY_CODE = "vendor_country_code";
    public static final String SP_LOGO = "sp_logo";
    public static final String SP_COLOUR = "sp_colour";
    public static final String SHARE_APP_CONTENT = "share_app_content";
    public static final String SHARE_IMAGE_URL = "share_image_url";
    public static final String RINGTONE_NOTIFICATION = "ringtone_notification";
    public static final String RINGTONE_CALLBACK = "ringtone_callback";
    public static final String RINGTONE_REPORT = "ringtone_report";

    public static final String PAYMENT_FOR_TYPE_REGISTATION = "registration";
    public static final String PAYMENT_FOR_TYPE_RENEW = "renew";
    public static final String PAYMENT_FOR_TYPE_BANNER_PLANS = "banner_plans";
    public static final String PAYMENT_FOR_TYPE_FESTIVAL_POP_UP = "festival_pop_up";
    public static final String PAYMENT_FOR_TYPE_APP_NOTIFICATION = "app_notification";
    /** The last payment's status ("Success" or "Failed"), set by the gateway screens. */
    public static String PAYMENT_STATUS = "";

    public static final String FIRE_CHAT = "FIRE_CHAT";
    public static final String CHAT_WITH_RESIDENT = "resident";
    public static final String RESIDENT = "resident";
    public static final String PREF_NAME = "service_provider";
    public static final String MSG_TYPE_TEXT = "0";
    public static final String MSG_TYPE_IMAGE = "1";
    public static final String MSG_TYPE_DOC = "2";
    public static final String MSG_SENDED = "0";
    public static final String MSG_READED = "1";

    /** The file part that PickFileActivity leaves for its caller. */
    public static MultipartBody.Part partsFilePick;

    public static MultipartBody.Part getPartsFilePick() {
        return partsFilePick;
    }
}

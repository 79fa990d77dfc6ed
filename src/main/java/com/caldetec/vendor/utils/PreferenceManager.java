package com.caldetec.vendor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.caldetec.vendor.responses.PaymentGatewayResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and session, kept in one SharedPreferences file. Objects are stored as JSON.
 */
public class PreferenceManager {
    private static final String PREF_FILE = "vendor_preferences";
    private static final String REGISTERED_USER_ID = "registered_user_id";
    private static final String BASE_URL = "base_url";
    private static final String LANGUAGE_ID = "language_id";
    private static final String CURRENT_LANGUAGE = "current_language";
    private static final String SYSTEM_LOCK = "system_lock";
    private static final String TODAY_DATE = "today_date";
    private static final String SP_POST_LIKE_COMMENT = "is_sp_post_like_comment";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public String getKeyValueString(String key) {
        return preferences.getString(key, "");
    }

    public void setKeyValueString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getKeyValueBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setKeyValueBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** A label for a key of the app's texts: the key made readable ("no_internet_connection" gives "No internet connection"). */
    public String getJSONKeyStringObject(String key) {
        String text = key.replace('_', ' ');
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public String getRegisteredUserId() {
        return preferences.getString(REGISTERED_USER_ID, "");
    }

    public void setRegisteredUserId(String userId) {
        setKeyValueString(REGISTERED_USER_ID, userId);
    }

    public String getBaseUrl() {
        return preferences.getString(BASE_URL, VariableBag.COMMON_URL);
    }

    public void setBaseUrl(String baseUrl) {
        setKeyValueString(BASE_URL, baseUrl);
    }

    /** The vendor's id in chat: the registered user id. */
    public String getChatUserId() {
        return getRegisteredUserId();
    }

    public String getLanguageId() {
        return preferences.getString(LANGUAGE_ID, "1");
    }

    public void setLanguageId(String languageId) {
        setKeyValueString(LANGUAGE_ID, languageId);
    }

    public String getCurrentLanguage() {
        return preferences.getString(CURRENT_LANGUAGE, null);
    }

    public void setCurrentLanguage(String language) {
        setKeyValueString(CURRENT_LANGUAGE, language);
    }

    public boolean getSystemLockSetting() {
        return preferences.getBoolean(SYSTEM_LOCK, false);
    }

    public String getTodayDate() {
        return preferences.getString(TODAY_DATE, "");
    }

    public void setTodayDate(String date) {
        setKeyValueString(TODAY_DATE, date);
    }

    public boolean getIsSpPostLikeComment() {
        return preferences.getBoolean(SP_POST_LIKE_COMMENT, false);
    }

    public void setIsSpPostLikeComment(Boolean value) {
        setKeyValueBoolean(SP_POST_LIKE_COMMENT, Boolean.TRUE.equals(value));
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void setObject(String key, Object value) {
        setKeyValueString(key, gson.toJson(value));
    }

    public List<EmojiHelper> getArrayListModelEmojiHelper(String key) {
        List<EmojiHelper> list = gson.fromJson(preferences.getString(key, "[]"), new TypeToken<List<EmojiHelper>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setArrayListModelEmojiHelper(String key, List<EmojiHelper> list) {
        setObject(key, list);
    }

    public List<PaymentGatewayResponse.UpiList> getArrayListModelAppPackName(String key) {
        List<PaymentGatewayResponse.UpiList> list = gson.fromJson(preferences.getString(key, "[]"), new TypeToken<List<PaymentGatewayResponse.UpiList>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setArrayListModelAppPackName(String key, List<PaymentGatewayResponse.UpiList> list) {
        setObject(key, list);
    }

    public Uri getRingtoneNotification() {
        return getUri(VariableBag.RINGTONE_NOTIFICATION);
    }

    public void setRingtoneNotification(Uri uri) {
        setKeyValueString(VariableBag.RINGTONE_NOTIFICATION, String.valueOf(uri));
    }

    public Uri getRingtoneCallback() {
        return getUri(VariableBag.RINGTONE_CALLBACK);
    }

    public void setRingtoneCallback(Uri uri) {
        setKeyValueString(VariableBag.RINGTONE_CALLBACK, String.valueOf(uri));
    }

    public Uri getRingtoneReport() {
        return getUri(VariableBag.RINGTONE_REPORT);
    }

    public void setRingtoneReport(Uri uri) {
        setKeyValueString(VariableBag.RINGTONE_REPORT, String.valueOf(uri));
    }

    public String getRingtoneNotificationName() {
        return getKeyValueString(VariableBag.RINGTONE_NOTIFICATION + "_name");
    }

    public void setRingtoneNotificationName(String name) {
        setKeyValueString(VariableBag.RINGTONE_NOTIFICATION + "_name", name);
    }

    public String getRingtoneCallbackName() {
        return getKeyValueString(VariableBag.RINGTONE_CALLBACK + "_name");
    }

    public void setRingtoneCallbackName(String name) {
        setKeyValueString(VariableBag.RINGTONE_CALLBACK + "_name", name);
    }

    public String getRingtoneReportName() {
        return getKeyValueString(VariableBag.RINGTONE_REPORT + "_name");
    }

    public void setRingtoneReportName(String name) {
        setKeyValueString(VariableBag.RINGTONE_REPORT + "_name", name);
    }

    private Uri getUri(String key) {
        String value = preferences.getString(key, null);
        return value == null || value.equals("null") ? null : Uri.parse(value);
    }

    public void removePref(Context context, String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearPreferences() {
        preferences.edit().clear().apply();
    }

    public void setLoginSession(boolean loggedIn) {
        setKeyValueBoolean(VariableBag.IS_LOGGED_IN, loggedIn);
    }
}

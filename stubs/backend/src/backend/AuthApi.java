// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Version check, login and its OTP. The OTP goes to the console (it stands in for the SMS) and is
 * six digits, the length the app's OTP screens accept.
 */
final class AuthApi {

    private static final SecureRandom random = new SecureRandom();

    private AuthApi() {
    }

    static void register() {
        Backend.route("getVersion", AuthApi::getVersion);
        Backend.route("doLogin", AuthApi::sendOtp);
        Backend.route("resendOtp", AuthApi::sendOtp);
        Backend.route("doSPVerify", AuthApi::verify);
    }

    /** VersionResponse: the newest version code and the settings the splash screen keeps. */
    private static JsonObject getVersion(Request request) {
        JsonObject answer = Backend.reply("200", "Version details");
        for (String key : new String[]{"version_code", "login_type", "is_firebase_sms", "splash_image_logo",
                "splash_colour", "share_app_content", "share_image_url", "is_sp_post_like_comment"}) {
            answer.add(key, Backend.store.settings().get(key));
        }
        return answer;
    }

    /** doLogin and resendOtp: a fresh OTP for a registered mobile number (or e-mail). */
    private static JsonObject sendOtp(Request request) {
        String mobile = request.field("mobile").trim();
        String countryCode = request.field("country_code");
        if (Backend.store.vendorByLogin(mobile, countryCode) == null) {
            return Backend.reply("201", mobile.contains("@")
                    ? "E-mail is not registered" : "Mobile number is not registered");
        }
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        Backend.store.otps.put(mobile, otp);
        System.out.println("OTP for " + (mobile.contains("@") ? "" : countryCode + " ") + mobile + ": " + otp);
        return Backend.reply("200", "OTP sent to " + mobile);
    }

    /**
     * Whether the OTP sent to this number is the one the request gives (and uses it up), or Firebase
     * verified the number: the app says so and the settings have Firebase SMS on.
     */
    static boolean otpAccepted(Request request, String mobile) {
        if (Backend.store.settings().get("is_firebase_sms").getAsBoolean() && request.flag("is_firebase_sms")) {
            return true;
        }
        String otp = Backend.store.otps.get(mobile);
        if (otp == null || !otp.equals(request.field("otp").trim())) {
            return false;
        }
        Backend.store.otps.remove(mobile);
        return true;
    }

    /**
     * doSPVerify: checks the OTP, unless the number was verified by Firebase (the app says so, and
     * the settings have Firebase SMS on), and answers the vendor's profile (LoginResponse); the
     * device joins the vendor's logged-in devices.
     */
    private static JsonObject verify(Request request) {
        String mobile = request.field("mobile").trim();
        JsonObject vendor = Backend.store.vendorByLogin(mobile, request.field("country_code"));
        if (vendor == null) {
            return Backend.reply("201", "Mobile number is not registered");
        }
        if (!otpAccepted(request, mobile)) {
            return Backend.reply("201", "Invalid OTP");
        }
        addDevice(vendor, request);
        return HomeApi.profile(vendor, "Login successful");
    }

    private static void addDevice(JsonObject vendor, Request request) {
        JsonArray devices = Backend.store.data.getAsJsonArray("devices");
        JsonObject device = new JsonObject();
        device.addProperty("service_provider_users_id", Store.text(vendor, "service_provider_users_id"));
        device.addProperty("child_id", String.valueOf(devices.size() + 1));
        device.addProperty("nick_name", request.field("phone_model"));
        device.addProperty("phone_model", request.field("phone_model"));
        device.addProperty("device", request.field("device"));
        device.addProperty("os_version", request.field("os_version"));
        device.addProperty("fcm_token", request.field("fcm_token"));
        device.addProperty("last_access_time",
                new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date()));
        devices.add(device);
    }
}

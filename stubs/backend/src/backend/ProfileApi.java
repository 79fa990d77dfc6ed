// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Iterator;
import java.util.Locale;

/**
 * The vendor's profile: edit it, its photo and visiting card, a change of the mobile number (with
 * an OTP printed on the console, as at login) and deleting the account.
 */
final class ProfileApi {

    private static final SecureRandom random = new SecureRandom();
    /** The text fields editProfile stores as they come. */
    private static final String[] FIELDS = {"service_provider_name", "contact_person_name", "sp_webiste",
            "work_description", "service_provider_whatsapp_country_code", "service_provider_whatsapp",
            "service_provider_email", "service_provider_address", "service_provider_zipcode",
            "service_provider_latitude", "service_provider_longitude", "open_time", "close_time", "gst_no",
            "facebook_link", "instagram_link", "linked_in_link", "youtube_link", "twitter_link"};
    /** The documents editProfile stores when a file comes with them. */
    private static final String[] DOCUMENTS = {"id_proof", "location_proof", "service_provider_user_image",
            "visiting_card", "brochure_profile"};

    private ProfileApi() {
    }

    static void register() {
        Backend.route("editProfile", ProfileApi::editProfile);
        Backend.route("updateProfilePicture", ProfileApi::updateProfilePicture);
        Backend.route("uploadVisitingcard", ProfileApi::uploadVisitingCard);
        Backend.route("deleteVisitingCard", ProfileApi::deleteVisitingCard);
        Backend.route("deleteAccount", ProfileApi::deleteAccount);
        Backend.route("changeMobile", ProfileApi::changeMobile);
        Backend.route("resendOtpChangeMobile", ProfileApi::changeMobile);
        Backend.route("doSPVerifyChangeMobile", ProfileApi::verifyChangeMobile);
    }

    /**
     * CommonResponse. Stores the fields and the documents sent; the mobile number changes only
     * through doSPVerifyChangeMobile.
     */
    private static JsonObject editProfile(Request request) {
        JsonObject vendor = vendor(request);
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        for (String field : FIELDS) {
            if (request.fields.containsKey(field)) {
                vendor.addProperty(field, request.field(field).trim());
            }
        }
        for (String document : DOCUMENTS) {
            String address = request.saveFile(document);
            if (address != null) {
                vendor.addProperty(document, address);
            }
        }
        String whatsapp = Store.text(vendor, "service_provider_whatsapp");
        vendor.addProperty("service_provider_whatsapp_code", whatsapp.isEmpty() ? ""
                : Store.text(vendor, "service_provider_whatsapp_country_code") + " " + whatsapp);
        vendor.addProperty("opening_time_view", shown(Store.text(vendor, "open_time")) + " - "
                + shown(Store.text(vendor, "close_time")));
        return Backend.reply("200", "Profile updated successfully");
    }

    /** CommonResponse with the new photo's address (stored as the contact person's photo). */
    private static JsonObject updateProfilePicture(Request request) {
        JsonObject vendor = vendor(request);
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        String address = request.saveFile("contact_person_profile");
        if (address == null) {
            return Backend.reply("201", "Please select a photo");
        }
        vendor.addProperty("contact_person_profile", address);
        JsonObject answer = Backend.reply("200", "Profile photo updated");
        answer.addProperty("service_provider_user_image", address);
        return answer;
    }

    /** CommonResponse; both forms of the call (with or without the parent provider id). */
    private static JsonObject uploadVisitingCard(Request request) {
        JsonObject vendor = vendor(request);
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        String address = request.saveFile("visiting_card");
        if (address == null) {
            return Backend.reply("201", "Please select a visiting card");
        }
        vendor.addProperty("visiting_card", address);
        return Backend.reply("200", "Visiting card uploaded");
    }

    private static JsonObject deleteVisitingCard(Request request) {
        JsonObject vendor = vendor(request);
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        vendor.addProperty("visiting_card", "");
        return Backend.reply("200", "Visiting card deleted");
    }

    /** Removes the vendor and its logged-in devices. */
    private static JsonObject deleteAccount(Request request) {
        JsonObject vendor = vendor(request);
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        Backend.store.data.getAsJsonArray("vendors").remove(vendor);
        String id = Store.text(vendor, "service_provider_users_id");
        for (Iterator<JsonElement> devices = Backend.store.data.getAsJsonArray("devices").iterator(); devices.hasNext(); ) {
            if (id.equals(Store.text(devices.next().getAsJsonObject(), "service_provider_users_id"))) {
                devices.remove();
            }
        }
        return Backend.reply("200", "Account deleted");
    }

    /** changeMobile and resendOtpChangeMobile: an OTP for a new number no other vendor uses. */
    private static JsonObject changeMobile(Request request) {
        JsonObject vendor = vendor(request);
        String mobile = request.field("mobile").trim();
        String countryCode = request.field("country_code");
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        JsonObject holder = Backend.store.vendorByLogin(mobile, countryCode);
        if (holder != null && holder != vendor) {
            return Backend.reply("201", "Mobile number is already registered");
        }
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        Backend.store.otps.put(mobile, otp);
        System.out.println("OTP for " + countryCode + " " + mobile + ": " + otp);
        return Backend.reply("200", "OTP sent to " + mobile);
    }

    /**
     * LoginResponse: checks the OTP (unless Firebase verified the number, as at login) and makes
     * the number and its country code the vendor's login.
     */
    private static JsonObject verifyChangeMobile(Request request) {
        JsonObject vendor = vendor(request);
        String mobile = request.field("mobile").trim();
        if (vendor == null) {
            return Backend.reply("201", "User not found");
        }
        if (!AuthApi.otpAccepted(request, mobile)) {
            return Backend.reply("201", "Invalid OTP");
        }
        vendor.addProperty("service_provider_phone", mobile);
        vendor.addProperty("country_code", request.field("country_code"));
        return HomeApi.profile(vendor, "Mobile number changed");
    }

    private static JsonObject vendor(Request request) {
        return Backend.store.vendorById(request.field("service_provider_users_id"));
    }

    /** "18:30" as the profile shows it, "06:30 PM". */
    private static String shown(String time) {
        try {
            return LocalTime.parse(time).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH));
        } catch (DateTimeParseException e) {
            return time;
        }
    }
}

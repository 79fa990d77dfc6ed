// Stand-in for the app's backend server (see Backend); not part of the app.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * The backend's state, in memory: the seed data (settings, vendors, app menu, ...) as JSON that
 * the routes read and change, plus what calls leave behind (OTPs sent, files uploaded).
 */
final class Store {

    final JsonObject data;
    /** The last OTP sent, by the mobile number (or e-mail) it was sent to. */
    final Map<String, String> otps = new HashMap<>();
    /** Uploaded files, by the key of their /files/ address. */
    final Map<String, byte[]> files = new HashMap<>();

    Store(Path seed) {
        try {
            data = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + seed.toAbsolutePath(), e);
        }
    }

    JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    /** The vendor whose login is this mobile number (with this country code, when one is given) or e-mail. */
    JsonObject vendorByLogin(String mobileOrEmail, String countryCode) {
        String login = mobileOrEmail.trim();
        for (JsonElement element : data.getAsJsonArray("vendors")) {
            JsonObject vendor = element.getAsJsonObject();
            boolean match = login.contains("@")
                    ? login.equalsIgnoreCase(text(vendor, "service_provider_email"))
                    : login.equals(text(vendor, "service_provider_phone"))
                    && (countryCode.isEmpty() || countryCode.equals(text(vendor, "country_code")));
            if (match) {
                return vendor;
            }
        }
        return null;
    }

    JsonObject vendorById(String serviceProviderUsersId) {
        for (JsonElement element : data.getAsJsonArray("vendors")) {
            JsonObject vendor = element.getAsJsonObject();
            if (serviceProviderUsersId.equals(text(vendor, "service_provider_users_id"))) {
                return vendor;
            }
        }
        return null;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}

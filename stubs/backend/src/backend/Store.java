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
import java.util.stream.Stream;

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

    /** seed.json, then each feature's own data file beside it (its top-level keys added). */
    Store(Path dir) {
        data = read(dir.resolve("seed.json"));
        try (Stream<Path> files = Files.list(dir)) {
            files.filter(file -> file.toString().endsWith(".json") && !file.endsWith("seed.json")).sorted()
                    .forEach(file -> read(file).entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject read(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file.toAbsolutePath(), e);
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

// Stand-in for the app's Paytm payment server (VariableBag.PAYTM_URL), part of the backend stand-in;
// not part of the app.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The Paytm calls under PAYTM_URL, answered in plain JSON (their callers read them with Gson): a
 * transaction token for the Paytm SDK, a UPI id check with its token, a collect request to a UPI
 * id, a payment link for a UPI app, and an order's status. No one pays here: a collect request
 * stays waiting for the payer and a UPI app's payment comes back declined, unless a test sets
 * payerApproves.
 */
public final class PaytmApi {

    /** Test hook: when set (by code under src/test only), the payer approves every UPI payment request. */
    public static volatile boolean payerApproves;

    private PaytmApi() {
    }

    static void register() {
        Backend.route("generateTokenFUllCall", PaytmApi::tokenFull);
        Backend.route("generateTokenUPICall", PaytmApi::tokenUpi);
        Backend.route("generateRequestPayUPICall", PaytmApi::requestPay);
        Backend.route("generateTokenUPIINTENTCall", PaytmApi::tokenIntent);
        Backend.route("getVerifyStatusUpiPatentCall", PaytmApi::status);
    }

    /** FULL_Res: a transaction token for the Paytm SDK's payment page. */
    private static JsonObject tokenFull(Request request) {
        if (!merchant(request)) {
            return result("2006", "Mid is invalid");
        }
        JsonObject order = order(request, "FULL");
        JsonObject answer = result("0000", "Success");
        answer.getAsJsonObject("body").add("txnToken", order.get("txn_token"));
        return answer;
    }

    /** UPI_Res: whether the UPI id is one a payer can be asked to pay from, with a token for the collect request. */
    private static JsonObject tokenUpi(Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "200");
        if (!merchant(request)) {
            answer.addProperty("resultCode", "2006");
            answer.addProperty("message", "Mid is invalid");
            return answer;
        }
        String upi = request.field("upi").trim();
        String handle = upi.substring(upi.indexOf('@') + 1).toLowerCase();
        boolean valid = upi.matches("[A-Za-z0-9.\\-_]{2,256}@[A-Za-z]{2,64}")
                && Backend.store.data.getAsJsonArray("upi_handles").contains(new JsonPrimitive(handle));
        answer.addProperty("resultCode", "0000");
        answer.addProperty("valid", valid ? "1" : "0");
        answer.addProperty("message", valid ? "UPI id verified" : "This UPI id does not exist");
        if (valid) {
            JsonObject order = order(request, "UPI");
            order.addProperty("upi", upi);
            answer.add("txtToken", order.get("txn_token"));
        }
        return answer;
    }

    /** UPIPay_Res: sends the collect request of a verified UPI id's order; the payer approves it in their UPI app. */
    private static JsonObject requestPay(Request request) {
        JsonObject order = find(request.field("order_id"));
        if (!merchant(request) || order == null || !Store.text(order, "txn_token").equals(request.field("txn_token"))
                || !Store.text(order, "upi").equals(request.field("upi").trim())) {
            return plain("2005", "Invalid transaction token");
        }
        order.addProperty("state", "COLLECT_SENT");
        return plain("0000", "Payment request sent to " + Store.text(order, "upi"));
    }

    /** UPIIntent_Res: a upi://pay link for the order, which the app hands to the chosen UPI app. */
    private static JsonObject tokenIntent(Request request) {
        if (!merchant(request)) {
            return plain("2006", "Mid is invalid");
        }
        JsonObject order = order(request, "UPI_INTENT");
        order.addProperty("state", "LINK_SENT");
        JsonObject payee = Backend.store.data.getAsJsonObject("upi_payee");
        JsonObject answer = plain("0000", "Success");
        answer.addProperty("deepLink", "upi://pay?pa=" + Store.text(payee, "vpa")
                + "&pn=" + URLEncoder.encode(Store.text(payee, "name"), StandardCharsets.UTF_8)
                + "&tr=" + Store.text(order, "order_id") + "&am=" + Store.text(order, "amount") + "&cu=INR");
        return answer;
    }

    /** Status_Res: "01" paid, "402" a collect request still waiting for the payer, "227" a UPI app's payment declined. */
    private static JsonObject status(Request request) {
        JsonObject order = find(request.field("order_id"));
        if (!merchant(request) || order == null) {
            return result("334", "Invalid order id");
        }
        String state = Store.text(order, "state");
        if (payerApproves && (state.equals("COLLECT_SENT") || state.equals("LINK_SENT"))) {
            order.addProperty("state", state = "PAID");
        }
        switch (state) {
            case "PAID":
                return result("01", "Txn Success");
            case "LINK_SENT":
                return result("227", "The payment was declined in the UPI app");
            default:
                return result("402", "Waiting for the payer to approve the payment request");
        }
    }

    private static boolean merchant(Request request) {
        for (JsonElement element : Backend.store.data.getAsJsonArray("payment_gateways")) {
            JsonObject gateway = element.getAsJsonObject();
            if (Store.text(gateway, "payment_getway_name").equals("Paytm")) {
                return Store.text(gateway, "merchant_id").equals(request.field("merchant_id"))
                        && Store.text(gateway, "merchant_key").equals(request.field("merchant_key"));
            }
        }
        return false;
    }

    /** A new order (or the order id's earlier one, started again) with a fresh transaction token. */
    private static JsonObject order(Request request, String mode) {
        JsonObject order = find(request.field("order_id"));
        if (order == null) {
            order = new JsonObject();
            order.addProperty("order_id", request.field("order_id"));
            Backend.store.data.getAsJsonArray("paytm_orders").add(order);
        }
        order.addProperty("mode", mode);
        order.addProperty("amount", request.field("transaction_amount"));
        order.addProperty("txn_token", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("state", "CREATED");
        return order;
    }

    private static JsonObject find(String orderId) {
        for (JsonElement element : Backend.store.data.getAsJsonArray("paytm_orders")) {
            if (orderId.equals(Store.text(element.getAsJsonObject(), "order_id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The answer of the token and status calls: {"body": {"resultInfo": {...}}}. */
    private static JsonObject result(String code, String message) {
        JsonObject answer = new JsonObject();
        JsonObject body = new JsonObject();
        body.add("resultInfo", plain(code, message));
        answer.add("body", body);
        return answer;
    }

    /** The answer of the UPI request and link calls: resultCode and resultMsg. */
    private static JsonObject plain(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", code);
        answer.addProperty("resultMsg", message);
        return answer;
    }
}

package com.caldetec.vendor.newTheme;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetec.vendor.responses.PaymentPayload;
import com.caldetec.vendor.utils.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The result of a payment: gateway, what was paid for, amount, order id and whether it succeeded.
 * "Done" (or closing the sheet) hands on to the listener, which decides where the user goes next.
 */
public class PaymentInfoFragment extends BottomSheetDialogFragment {
    private final PaymentPayload paymentPayload;
    private final String amount;
    private final String orderId;
    private final String gatewayLogo;
    private final String status;
    private final String gatewayName;
    private PaymentInfoListener listener;

    public interface PaymentInfoListener {
        void onDone();
    }

    public PaymentInfoFragment(PaymentPayload paymentPayload, String amount, String orderId,
                               String gatewayLogo, String status, String gatewayName) {
        this.paymentPayload = paymentPayload;
        this.amount = amount;
        this.orderId = orderId;
        this.gatewayLogo = gatewayLogo;
        this.status = status;
        this.gatewayName = gatewayName;
    }

    /** The system rebuilds a shown sheet through this constructor; onCreateView then closes it. */
    public PaymentInfoFragment() {
        this(null, null, null, null, null, null);
    }

    public void setUp(PaymentInfoListener listener) {
        this.listener = listener;
    }

    /** A status of "success" (any case) or "TXN_SUCCESS" is a success; anything else failed. */
    private boolean isSuccess() {
        return status != null && (status.equalsIgnoreCase("success") || status.equalsIgnoreCase("TXN_SUCCESS"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet rebuilt after a rotation or a process restart has lost the payment it was given.
        if (savedInstanceState != null) {
            dismiss();
            return null;
        }
        setCancelable(false);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 48, 48, 48);
        ImageView logo = new ImageView(requireContext());
        root.addView(logo, new LinearLayout.LayoutParams(160, 160));
        Tools.displayImage(requireContext(), logo, gatewayLogo);
        TextView result = text(isSuccess() ? "Payment successful" : "Payment failed", 20);
        result.setTextColor(isSuccess() ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));
        root.addView(result);
        root.addView(text("Paid with " + gatewayName, 14));
        root.addView(text("For: " + paymentPayload.getPlanName(), 14));
        root.addView(text("Amount: " + paymentPayload.getCurrencySymbol() + amount, 14));
        root.addView(text("Order id: " + orderId, 14));
        Button done = new Button(requireContext());
        done.setText("Done");
        done.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDone();
            }
        });
        root.addView(done);
        return root;
    }

    private TextView text(String value, int size) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 8, 0, 8);
        return view;
    }
}

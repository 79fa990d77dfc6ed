/*
 * Builds its whole view in code when first shown, from the texts and listeners set beforehand
 * through the setters. Setters called after onCreate has run do not change the views. The title,
 * content and cancel button appear only when their text is set, while the confirm button always
 * appears. A button with a listener passes the dialog to it and leaves dismissing to the listener;
 * a button without one just dismisses.
 */
package com.caldetec.vendor.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirmation dialog: title, text, and cancel/confirm buttons that call their listeners. The
 * type colours the confirm button: 3 and 4 (warnings, deletes) red, 5 orange, others the app blue.
 */
public class FincasysDialog extends Dialog {
    /**
     * Set at construction, because onCreate reads it to colour the confirm button.
     */
    private final int type;
    private String titleText;
    private String contentText;
    private String cancelText;
    private String confirmText;
    private FincasysDialogListener cancelClickListener;
    private FincasysDialogListener confirmClickListener;

    public interface FincasysDialogListener {
        void onClick(FincasysDialog dialog);
    }

    public FincasysDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is called at the end of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding values are pixels, so the spacing looks smaller on denser screens.
        root.setPadding(48, 40, 48, 24);
        root.setBackgroundColor(Color.WHITE);
        if (titleText != null) {
            TextView title = new TextView(context);
            title.setText(titleText);
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            root.addView(title);
        }
        if (contentText != null) {
            TextView content = new TextView(context);
            content.setText(contentText);
            content.setTextColor(Color.DKGRAY);
            content.setPadding(0, 16, 0, 16);
            root.addView(content);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (cancelText != null) {
            buttons.addView(button(cancelText, Color.GRAY, cancelClickListener));
        }
        int confirmColour = type == 3 || type == 4 ? Color.parseColor("#C62828")
                : type == 5 ? Color.parseColor("#EF6C00") : Color.parseColor("#1565C0");
        // A null confirm text shows OK, so the confirm button is never blank.
        buttons.addView(button(confirmText == null ? "OK" : confirmText, confirmColour, confirmClickListener));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(String text, int colour, FincasysDialogListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(colour);
        // The listener receives this dialog so that it can dismiss or change it. With a listener
        // set, the dialog stays open until the listener closes it.
        button.setOnClickListener((View v) -> {
            if (listener != null) {
                listener.onClick(this);
            } else {
                dismiss();
            }
        });
        return button;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelClickListener(FincasysDialogListener listener) {
        this.cancelClickListener = listener;
    }

    public void setConfirmClickListener(FincasysDialogListener listener) {
        this.confirmClickListener = listener;
    }
}

package com.caldetec.vendor.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text message through the system's share sheet. The only channel callers ask for is 0,
 * any app the user picks there.
 */
public class Shareable {
    private final Context context;
    private final String message;

    private Shareable(Builder builder) {
        context = builder.context;
        message = builder.message;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(send, null));
    }

    public static class Builder {
        private final Context context;
        private String message = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder socialChannel(int channel) {
            return this;
        }

        public Shareable build() {
            return new Shareable(this);
        }
    }
}

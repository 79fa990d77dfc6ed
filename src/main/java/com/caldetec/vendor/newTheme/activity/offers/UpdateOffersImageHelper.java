package com.caldetec.vendor.newTheme.activity.offers;

/**
 * One image slot of an offer post: a freshly cropped local file (isNew) or an image already on
 * the server.
 */
public class UpdateOffersImageHelper {

    private String url;
    private boolean isNew;

    public UpdateOffersImageHelper(String url, boolean isNew) {
        this.url = url;
        this.isNew = isNew;
    }

    public String getUrl() {
        return url;
    }
}

package com.caldetec.vendor.timeline;

/**
 * One image slot of a timeline post, by its file path or server address.
 */
public class UpdateImageHelper {

    private String url;

    public UpdateImageHelper(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

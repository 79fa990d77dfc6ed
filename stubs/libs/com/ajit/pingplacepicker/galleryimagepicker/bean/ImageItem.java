// Stand-in for the gallery image picker's ImageItem: a picked image's file path. This picker does
// not crop, so the crop URL is the same file.
package com.ajit.pingplacepicker.galleryimagepicker.bean;

public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getCropUrl() {
        return path;
    }
}

package com.caldetec.vendor.activity;

/**
 * Holds shared constants, read statically; never instantiated.
 */
public class Config {

    //YouTube video id, taken from the video url
    public static final String YOUTUBE_VIDEO_CODE ="_oEA18Y8gM0"; 
    //Google API key
    public static final String DEVELOPER_KEY = "YOUR_GOOGLE_API_KEY";

}

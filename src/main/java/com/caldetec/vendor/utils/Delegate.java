package com.caldetec.vendor.utils;

/**
 * Handles on live screens that other parts of the app (push messages, dialogs) call back into.
 * Each screen sets its own handle while it is alive.
 */
public class Delegate {
    public static com.caldetec.vendor.newTheme.activity.HomePageNewActivity HomePageNewActivity;
    public static com.caldetec.vendor.fireChat.FireChatViewActivity fireChatViewActivity;
    /** The offers screens that take emoji from the emoji sheet (EmojiViewFragment) while they show. */
    public static EmojiReceiver uploadOffersFeedDialogFragment;
    public static EmojiReceiver feedCommentSheetFragment;
}

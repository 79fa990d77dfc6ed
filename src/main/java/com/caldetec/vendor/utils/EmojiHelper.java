package com.caldetec.vendor.utils;

import com.caldetec.vendor.responses.EmojiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * One group of emoji (one picker tab): the group's key and its emoji, kept in the emoji cache.
 */
public class EmojiHelper implements Serializable {

    private String group;
    private List<EmojiResponse.EmojiCategory> emojiCategory;

    public EmojiHelper(String group, List<EmojiResponse.EmojiCategory> emojiCategory) {
        this.group = group;
        this.emojiCategory = emojiCategory;
    }

    public List<EmojiResponse.EmojiCategory> getEmojiCategory() {
        return emojiCategory;
    }
}

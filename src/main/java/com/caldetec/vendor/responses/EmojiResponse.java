/*
 * Maps a flat list of emoji entries, each pairing a group name with its character text. Entries
 * from several groups share one list, so splitting them by group means comparing the group
 * strings.
 */
package com.caldetec.vendor.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmojiResponse implements Serializable {

    @SerializedName("emoji_category")
    @Expose
    private List<EmojiCategory> emojiCategory;

    public List<EmojiCategory> getEmojiCategory() {
        return emojiCategory;
    }

    public void setEmojiCategory(List<EmojiCategory> emojiCategory) {
        this.emojiCategory = emojiCategory;
    }

    public static class EmojiCategory implements Serializable {

        @SerializedName("group")
        @Expose
        private String group;
        /**
         * Java strings count UTF-16 units, so an emoji outside the basic plane has length 2, not
         * 1. Treat the value as text rather than as a single char.
         */
        @SerializedName("character")
        @Expose
        private String character;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getCharacter() {
            return character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }
    }
}

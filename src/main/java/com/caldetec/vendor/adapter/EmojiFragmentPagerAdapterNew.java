/*
 * Supplies one EmojiViewFragment page per entry of the emoji category list. Each page gets that
 * entry's emoji data plus the same context flags the constructor received. The page count is the
 * list size, and each tab title is the character of the first emoji in the entry.
 */
package com.caldetec.vendor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldetec.vendor.fragment.EmojiViewFragment;
import com.caldetec.vendor.responses.EmojiResponse;
import com.caldetec.vendor.utils.EmojiHelper;

import java.util.List;

public class EmojiFragmentPagerAdapterNew extends FragmentPagerAdapter {

    private final List<EmojiHelper> emojiCategory;
    boolean isGroup, isComment, isAddTimeline, isTimeline, isDisscussion;

    public EmojiFragmentPagerAdapterNew(FragmentManager fm, List<EmojiHelper> emojiCategory, boolean isGroup, boolean isComment, boolean isAddTimeline, boolean
            isDisscussion) {
        super(fm);
        this.emojiCategory = emojiCategory;
        this.isGroup = isGroup;
        this.isComment = isComment;
        this.isAddTimeline = isAddTimeline;
        this.isDisscussion = isDisscussion;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentPagerAdapter calls this only when it has
        // no fragment for the position yet.
        return new EmojiViewFragment(emojiCategory.get(position).getEmojiCategory(), isGroup, isComment, isAddTimeline, isDisscussion);
    }

    @Override
    public int getCount() {
        return emojiCategory.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The first element is cast to EmojiResponse.EmojiCategory, so an empty category or an
        // element of another type throws here.
        return ((EmojiResponse.EmojiCategory) emojiCategory.get(position).getEmojiCategory().get(0)).getCharacter();
    }
}

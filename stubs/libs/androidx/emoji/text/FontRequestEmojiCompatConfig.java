// Stand-in for androidx.emoji's FontRequestEmojiCompatConfig: the config naming a downloadable
// emoji font, which this stand-in does not fetch.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
    }
}

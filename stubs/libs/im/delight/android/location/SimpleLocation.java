// Stand-in for the SimpleLocation library's SimpleLocation. The app only constructs it.
package im.delight.android.location;

import android.content.Context;

public class SimpleLocation {
    public SimpleLocation(Context context) {
    }
}

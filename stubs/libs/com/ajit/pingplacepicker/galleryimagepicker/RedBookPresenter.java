// Stand-in for the gallery image picker's RedBookPresenter, the look of its picker and crop
// screens. This picker uses the system's picker, so there is nothing to present.
package com.ajit.pingplacepicker.galleryimagepicker;

public class RedBookPresenter {
}

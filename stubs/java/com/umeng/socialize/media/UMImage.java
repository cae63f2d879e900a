// Stand-in for Umeng U-Share (com.umeng.socialize), not served: a share thumbnail from a drawable resource.
// Nothing is shared here, so it is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}

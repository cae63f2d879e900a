// Stand-in for Umeng U-Share (com.umeng.socialize), not served: a web page to share. Nothing is shared here, so
// nothing of it is kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}

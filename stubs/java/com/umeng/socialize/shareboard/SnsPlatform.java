// Stand-in for Umeng U-Share (com.umeng.socialize), not served: an entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mShowWord;

    public SnsPlatform(String showWord) {
        mShowWord = showWord;
    }
}

// Stand-in for Umeng U-Share's WeChat callback screen (com.umeng.socialize), not served: WeChat is not
// installed here and never calls back, so the screen just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

// Stand-in for JPush's JCore (cn.jpush.android), not served: the service an app subclasses to host the push
// connection. The push service is not rebuilt, so it does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for the JPush SDK (cn.jiguang jpush), not served: the service the app extends and declares in its
// manifest. The stand-in keeps no connection, so it binds nothing.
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

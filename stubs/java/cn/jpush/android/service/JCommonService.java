// Stand-in for the JPush SDK (cn.jiguang.sdk:jcore, JCommonService), which no registry serves.
// The app declares a subclass in its manifest; the SDK binds to it to keep its connection in the
// app's process. Nothing connects here, so it only stays started until stopped.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JCommonService extends Service {

    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}

// Stand-in for Play services' InstanceIDListenerService: a start of it is the token refresh signal.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {
	public void onTokenRefresh() {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onTokenRefresh();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

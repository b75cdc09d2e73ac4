package com.syvarix.window_phone_programming;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService
{
    /**
     * Clears the sent flag and re-runs registration, so the new token reaches the server.
     */
    @Override
    public void onTokenRefresh()
    {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getString(R.string.pref_key_SENT_TOKEN_TO_SERVER), false).apply();
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}

package com.syvarix.window_phone_programming;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;

public class RegistrationIntentService extends IntentService
{
    /**
     * A literal string used both as the worker thread name and as the lock below.
     */
    private static final String TAG = "RegistrationIntentService.class.getSimpleName()";
    String url_update="https://www.sample-host.example/notes/recipes/gcm_server_php/update.php";

    public RegistrationIntentService()
    {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false when the key was never written, so the first run registers.
        boolean sentToken = sharedPreferences.getBoolean(getString(R.string.pref_key_SENT_TOKEN_TO_SERVER), false);
     // When the token was already sent, the network work is skipped but the broadcast still goes
     // out.
     if(!sentToken)
     {



        try
        {
            // Locks on an interned constant, so only one token fetch and server registration runs
            // at a time in this process.
            synchronized (TAG)
            {
                // Initially this call goes out to the network to retrieve the token, subsequent calls
                // are local.
                InstanceID instanceID = InstanceID.getInstance(this);
                // Blocking call; acceptable here because onHandleIntent runs on the worker thread.
                String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);
                // Uses the static MainActivity values as they stand at this moment.
                ServerUtilities.register(getApplicationContext(), MainActivity.name,MainActivity.email, token,MainActivity.appId,MainActivity.date,MainActivity.cityname,MainActivity.country);



                // Remember that the token has been sent to the server, so it is not sent again.
                sharedPreferences.edit().putBoolean(getString(R.string.pref_key_SENT_TOKEN_TO_SERVER),true).apply();

            }
        } catch (Exception e) {

            // If an exception happens while fetching the new token or updating our registration data
            // on a third-party server, this ensures that we'll attempt the update at a later time.
            sharedPreferences.edit().putBoolean(getString(R.string.pref_key_SENT_TOKEN_TO_SERVER), false).apply();
        }
     }
        // Notify UI that registration has completed, so the progress indicator can be hidden.
        Intent registrationComplete = new Intent(getString(R.string.intent_name_REGISTRATION_COMPLETE));
        // Sent on success, failure and skip alike; receivers must read the preference to learn the
        // outcome.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

}

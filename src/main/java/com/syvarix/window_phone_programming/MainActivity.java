/*
 * Validates the registration form, copies its fields into the public statics, then starts
 * RegistrationIntentService. The result comes back as a local broadcast whose action is the
 * intent_name_REGISTRATION_COMPLETE string. The receiver reads no extras from it: it hides the
 * spinner and picks the status from the pref_key_SENT_TOKEN_TO_SERVER preference, so that flag
 * must be saved before the broadcast is sent.
 */
package com.syvarix.window_phone_programming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The start: registers for push messages, and opens the more apps screen. */
public class MainActivity extends AppCompatActivity {
	/** Read by RegistrationIntentService. */
	public static String name, email, appId, date, cityname, country;

	private final BroadcastReceiver registrationComplete = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			findViewById(R.id.progress).setVisibility(View.GONE);
			// A false or missing flag shows register_failed, so an unsaved flag reads as a
			// failure.
			boolean sent = PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
					.getBoolean(getString(R.string.pref_key_SENT_TOKEN_TO_SERVER), false);
			((TextView) findViewById(R.id.status)).setText(sent ? R.string.registered : R.string.register_failed);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Registered in onCreate and removed in onDestroy, so a broadcast that arrives while the
		// activity is stopped but not destroyed still updates its views.
		LocalBroadcastManager.getInstance(this).registerReceiver(registrationComplete,
				new IntentFilter(getString(R.string.intent_name_REGISTRATION_COMPLETE)));
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationComplete);
		super.onDestroy();
	}

	public void register(View v) {
		// Only name and email are checked, in that order. The first empty one gets the error, and
		// the method returns before any static changes or the service starts, so city and country
		// may be empty.
		for (int id : new int[] {R.id.name, R.id.email}) {
			EditText required = findViewById(id);
			if (required.length() == 0) {
				required.setError(getString(R.string.required));
				return;
			}
		}
		name = text(R.id.name);
		email = text(R.id.email);
		cityname = text(R.id.city);
		country = text(R.id.country);
		appId = getPackageName();
		// Locale.US keeps ASCII digits whatever the device locale: a four-digit year, then a
		// two-digit month and day joined by dashes.
		date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		findViewById(R.id.progress).setVisibility(View.VISIBLE);
		startService(new Intent(this, RegistrationIntentService.class));
	}

	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	public void moreApps(View v) {
		startActivity(new Intent(this, MoreApps.class));
	}
}

/*
 * Sends one registration as a URL-encoded form in an HTTP POST; network errors and non-200 answers
 * both reach the caller as IOException.
 */
package com.syvarix.window_phone_programming;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ServerUtilities {
	/** Posts a registration form to the "server_url" setting, else SERVER_URL; throws unless it answers 200. */
	static void register(Context context, String name, String email, String regId, String appId, String date, String cityname, String country) throws IOException {
		String serverUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("server_url", CommonUtilities.SERVER_URL);
		// Names and values alternate, so the loop steps by two; this order is the order of the
		// fields in the body.
		String[] fields = {"name", name, "email", email, "regId", regId, "appId", appId, "date", date, "cityname", cityname, "country", country};
		Uri.Builder form = new Uri.Builder();
		for (int i = 0; i < fields.length; i += 2) {
			form.appendQueryParameter(fields[i], fields[i + 1]);
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl).openConnection();
		try {
			// With output enabled, HttpURLConnection sends a POST carrying the bytes written next;
			// getResponseCode then completes the request.
			conn.setDoOutput(true);
			conn.getOutputStream().write(form.build().getEncodedQuery().getBytes("UTF-8"));
			if (conn.getResponseCode() != 200) {
				throw new IOException("register.php answered " + conn.getResponseCode());
			}
		} finally {
			// Runs on success and on a non-200 answer alike, so the connection is always released.
			conn.disconnect();
		}
	}
}

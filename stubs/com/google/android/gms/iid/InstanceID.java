// Stand-in for Play services' InstanceID (not served): the token is a per-install random id and the sender id.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
	private final SharedPreferences prefs;

	private InstanceID(Context context) {
		prefs = context.getSharedPreferences("iid", Context.MODE_PRIVATE);
	}

	public static InstanceID getInstance(Context context) {
		return new InstanceID(context);
	}

	public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
		if (!prefs.contains("id")) {
			prefs.edit().putString("id", UUID.randomUUID().toString()).commit();
		}
		// The token is built locally from a stored random id; Play services fetches it from
		// Google's servers.
		return prefs.getString("id", null) + ":" + authorizedEntity;
	}
}

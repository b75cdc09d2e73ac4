/*
 * Keeps one analytics tracker per TrackerName for the whole application, built from the
 * ga_trackingId string on first request and reused after; synchronized so two concurrent first
 * calls cannot build two trackers for one name.
 */
package com.syvarix.window_phone_programming;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class GoogleAnalyticsApp extends Application {
	public enum TrackerName {
		APP_TRACKER
	}

	private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	public synchronized Tracker getTracker(TrackerName trackerName) {
		if (!trackers.containsKey(trackerName)) {
			trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId)));
		}
		return trackers.get(trackerName);
	}
}

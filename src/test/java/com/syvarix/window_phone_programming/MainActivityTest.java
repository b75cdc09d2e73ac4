/*
 * Runs the app under Robolectric against a local RegisterServer, driving the registration form,
 * the token refresh path and the more apps screen. Each test gets fresh MainActivity and MoreApps
 * instances from the field initialisers and its own server. It points the server_url preference at
 * that server, so ServerUtilities posts there instead of to the default. Robolectric does not run
 * services on startService, so the tests take the next started intent and call onHandleIntent
 * themselves. Idling the main looper then delivers the completion broadcast.
 */
package com.syvarix.window_phone_programming;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gcm_server_php.RegisterServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final MoreApps moreApps = Robolectric.buildActivity(MoreApps.class).setup().get();
	private RegisterServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which setServerPath reads back.
		server = new RegisterServer(0);
	}

	@After
	public void stopServer() {
		// A delay of zero stops the server without waiting for open exchanges.
		server.server.stop(0);
	}

	private void setServerPath(String path) {
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("server_url", "http://127.0.0.1:" + server.server.getAddress().getPort() + path).commit();
	}

	private TextView view(Activity screen, int id) {
		return screen.findViewById(id);
	}

	/** Registers; the status, or null when no service started. */
	private String register(String email) {
		view(main, R.id.name).setText("Ann Lee");
		view(main, R.id.email).setText(email);
		view(main, R.id.city).setText("Pune");
		view(main, R.id.country).setText("India");
		view(main, R.id.btn_register).performClick();
		// Null means register returned at the empty-field check, before startService.
		Intent service = shadowOf(app).getNextStartedService();
		if (service == null) {
			return null;
		}
		Robolectric.buildService(RegistrationIntentService.class, service).create().get().onHandleIntent(service);
		// The spinner stays visible until the looper runs the posted completion broadcast, which
		// shows that the status comes from the receiver.
		assertTrue(main.findViewById(R.id.progress).isShown());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.findViewById(R.id.progress).isShown());
		return view(main, R.id.status).getText().toString();
	}

	private String startedUri() {
		return shadowOf(moreApps).getNextStartedActivity().getDataString();
	}

	@Test
	public void launcherStartsMainActivityWhoseMoreAppsButtonOpensMoreApps() {
		assertEquals(MainActivity.class.getName(), app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
		view(main, R.id.btn_more_apps).performClick();
		assertEquals(MoreApps.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerNeedsAnEmailThenPostsTheForm() {
		setServerPath("/register.php");
		assertNull(register(""));
		assertNotNull(view(main, R.id.email).getError());
		assertEquals("Registered", register("ann@example.com"));
		// The server stores the URL-decoded body, so the space and the @ appear unescaped. regId
		// only has to be non-empty, since the stub token contains a random id.
		assertTrue(server.received.get(0).matches("name=Ann Lee&email=ann@example.com&regId=[^&]+&appId=" + app.getPackageName()
				+ "&date=\\d{4}-\\d\\d-\\d\\d&cityname=Pune&country=India"));
	}

	@Test
	public void failedPostIsTriedAgainAndASentOneIsNot() {
		setServerPath("/missing.php");
		// The handler-less path answers 404, so the post throws, nothing is recorded and the
		// status reads Registration failed.
		assertEquals("Registration failed", register("ann@example.com"));
		setServerPath("/register.php");
		assertEquals("Registered", register("ann@example.com"));
		// Once the sent flag is saved, a repeat registration posts nothing; the single received
		// body after two successes confirms this.
		assertEquals("Registered", register("ann@example.com"));
		assertEquals(1, server.received.size());
	}

	@Test
	public void tokenRefreshSendsTheTokenAgain() {
		setServerPath("/register.php");
		register("ann@example.com");
		// The action must resolve to MyInstanceIDListenerService through the manifest. The stub's
		// onStartCommand then calls onTokenRefresh, which must start RegistrationIntentService
		// again.
		Intent refresh = new Intent("com.google.android.gms.iid.InstanceID");
		assertEquals(MyInstanceIDListenerService.class.getName(), app.getPackageManager().resolveService(refresh, 0).serviceInfo.name);
		Robolectric.buildService(MyInstanceIDListenerService.class, refresh).create().startCommand(0, 1);
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(RegistrationIntentService.class, service).create().get().onHandleIntent(service);
		// Two bodies show that the refresh posts again even though the sent flag was already set.
		assertEquals(2, server.received.size());
	}

	@Test
	public void moreAppsShowsTheAppsInFourColumnsUnderItsToolbar() {
		assertNotNull(moreApps.getSupportActionBar());
		RecyclerView grid = moreApps.findViewById(R.id.recycler_view);
		assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
		// The test pins 29 entries with PHP programming first; getChildAt works because setup has
		// already laid out the grid, and drawable index 1 is the top slot.
		assertEquals(29, grid.getAdapter().getItemCount());
		TextView first = (TextView) grid.getChildAt(0);
		assertEquals("PHP programming", first.getText());
		assertNotNull(first.getCompoundDrawables()[1]);
	}

	@Test
	public void rateOpensTheStorePageElseTheWebPage() {
		// By default Robolectric records a started intent without checking for a handler, so the
		// market URI is seen. After checkActivities(true), only intents with a registered
		// ResolveInfo start, so the market one throws and the web fallback is recorded.
		view(moreApps, R.id.btn_more).performClick();
		assertEquals("market://details?id=" + app.getPackageName(), startedUri());
		Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName());
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
		shadowOf(app).checkActivities(true);
		view(moreApps, R.id.btn_more).performClick();
		assertEquals(web.toString(), startedUri());
	}

	@Test
	public void tappingAnAppOpensItsStorePage() {
		((RecyclerView) moreApps.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
		assertEquals("market://details?id=com.syvarix.c_plus_plus_programming", startedUri());
	}
}

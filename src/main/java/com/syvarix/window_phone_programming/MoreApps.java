/*
 * Shows a screen with a toolbar, a rate button and a four-column grid of other apps, and reports
 * its use to Google Analytics. onCreate inflates the layout, makes the toolbar the action bar,
 * gets the app tracker and sends a screen view. It then wires the button to this app's store
 * listing, builds the item list and hands it to a RecyclerViewAdapter. The tracker field is set in
 * onCreate before the button listener that uses it is attached. onStart and onStop mark the
 * visible period with analytics start and stop reports.
 */
package com.syvarix.window_phone_programming;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class MoreApps extends AppCompatActivity {
	Button btnmore;
	/**
	 * Grid layout manager for the recycler view, created in onCreate.
	 */
	private GridLayoutManager lLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated first, or the findViewById calls below find no views.
		setContentView(R.layout.more_apps);

		// Find the toolbar view inside the activity layout
		Toolbar toolbar = findViewById(R.id.toolbar);
		// Sets the Toolbar to act as the ActionBar for this Activity window.
		// Make sure the toolbar exists in the activity and is not null
		setSupportActionBar(toolbar);


		//-------------------------GOOGLE ANALYTICS CODE----------------------------------------------
		t = ((GoogleAnalyticsApp) getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
		// The screen name is the app_name string with "-More apps" appended, so views of this
		// screen are labelled apart from other screens of the same app.
		t.setScreenName(getString(R.string.app_name) +  "-More apps");
		t.send(new HitBuilders.AppViewBuilder().build());
		btnmore=findViewById(R.id.btn_more);
		btnmore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Built from this app's own package name, so the button opens this app's listing
				// and not one of the grid entries.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				// NO_HISTORY keeps the store activity off the back stack once the user leaves it,
				// and MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate document task.
				goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
						Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				// The click event is sent before any start attempt, so it is counted whichever of
				// the two intents ends up handling the click.
				t.send(new HitBuilders.EventBuilder()
						.setCategory("click")
						.setAction("Button")
						.setLabel("Rate")
						.build());
				// Fall back to the Play Store web page when no market app can handle the intent.
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					// Same package id as the market URI, given as a web URL so a browser can
					// handle it.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
				}
			}
		});


		// Also replaces the static allItems list, so the adapter and that field refer to the same
		// list.
		List<ItemObject> rowListItem = getAllItemList();
		// Four columns: the 29 entries fill 7 full rows plus one row holding a single item (29 = 7
		// × 4 + 1).
		lLayout = new GridLayoutManager(MoreApps.this, 4);

		RecyclerView rView = findViewById(R.id.recycler_view);
		// Tells RecyclerView that content changes do not alter its own size, so it can skip
		// re-measuring itself.
		rView.setHasFixedSize(true);
		rView.setLayoutManager(lLayout);

		RecyclerViewAdapter rcAdapter = new RecyclerViewAdapter(MoreApps.this, rowListItem);
		rView.setAdapter(rcAdapter);
		//-------------------------------------------------------------------------------------------

	}
	/**
	 * Static, so it is shared by all instances; it stays null until getAllItemList first runs and
	 * is replaced by a new list on each run.
	 */
	public static List<ItemObject> allItems;

	/**
	 * Each entry holds a title, a mipmap icon id and a package id, and list order is grid order,
	 * filled row by row.
	 */
	private List<ItemObject> getAllItemList(){

        allItems = new ArrayList<ItemObject>();
		allItems.add(new ItemObject("PHP programming", R.mipmap.php, "com.syvarix.php_programming"));
		allItems.add(new ItemObject("C++ programming", R.mipmap.cpp, "com.syvarix.c_plus_plus_programming"));
		allItems.add(new ItemObject("Java programming", R.mipmap.jp, "com.syvarix.java_programming"));
		allItems.add(new ItemObject("C programming", R.mipmap.cp, "com.syvarix.c_programming"));
		allItems.add(new ItemObject("J2ME programming", R.mipmap.j2me, "com.syvarix.j2me_programming"));
		allItems.add(new ItemObject(".Net Programming", R.mipmap.np, "com.syvarix.programming_dotnet_framework"));
		allItems.add(new ItemObject(".Net Interview Questions", R.mipmap.niq, "com.syvarix.interview_questions_dotnet_framework"));
		allItems.add(new ItemObject("C Interview Questions", R.mipmap.ciq, "com.syvarix.interview_programming_c"));
		allItems.add(new ItemObject("C++ Interview Questions", R.mipmap.cppiq, "com.syvarix.interview_programming_c_plus2"));
		allItems.add(new ItemObject("Computer Programming", R.mipmap.cmp, "com.syvarix.computer_programming"));
		allItems.add(new ItemObject("Computer System Organization", R.mipmap.cso, "com.syvarix.computer_system_orgnization"));
		allItems.add(new ItemObject("Data Structure", R.mipmap.ds, "com.syvarix.data_structure"));
		allItems.add(new ItemObject("Data Structure Questions Ans", R.mipmap.dsiq, "com.syvarix.data_structure_interview"));
		allItems.add(new ItemObject("DBMS Interview Questions", R.mipmap.dbmsiq, "com.syvarix.interview_questions_database"));
		allItems.add(new ItemObject("HTML,HTML 5,CSS", R.mipmap.html, "com.syvarix.html"));
		allItems.add(new ItemObject("J2ME interview Questions", R.mipmap.j2meiq, "com.syvarix.j2me_interview_questions"));
		allItems.add(new ItemObject("Interview Question for Android", R.mipmap.iqa, "com.syvarix.interview_questions_android"));
		allItems.add(new ItemObject("Java Interview Questions", R.mipmap.jiq, "com.syvarix.java_interview_questions"));
		allItems.add(new ItemObject("JSP Programming", R.mipmap.jspp, "com.syvarix.jsp_programming"));
		allItems.add(new ItemObject("JSP Servlet Interview Quest", R.mipmap.jsps, "com.syvarix.jsp_servlet_interview"));
		allItems.add(new ItemObject("Learn Computer in Hindi", R.mipmap.lch, "com.syvarix.Learn_computer_in_hindi"));
		allItems.add(new ItemObject("Learning Basic Computer", R.mipmap.lbc, "com.syvarix.learning_basic_programming"));
		allItems.add(new ItemObject("OOPS Metohdology", R.mipmap.oops, "com.syvarix.oops"));
		allItems.add(new ItemObject("Operating System Concepts (OS)", R.mipmap.os, "com.syvarix.operating_system_concepts"));
		allItems.add(new ItemObject("Programming with Android™", R.mipmap.ap, "com.syvarix.android_programming"));
		allItems.add(new ItemObject("Servlet Programming", R.mipmap.sp, "com.syvarix.servlet_programming"));
		allItems.add(new ItemObject("Struts & Hibernate Questions", R.mipmap.shp, "com.syvarix.struts_hibernate_interview"));
		allItems.add(new ItemObject("Analysis & Design of Algorithm", R.mipmap.ada, "com.syvarix.analysis_design_algorithm"));
		allItems.add(new ItemObject("Network Analysis", R.mipmap.na, "com.syvarix.network_analysis"));

		return allItems;
	}

	//-------------------------------GOOGLE ANALYTICS CODE ------------------------------------------
	Tracker  t;
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop, so each visible period is reported as one
		// start and one stop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	//-----------------------------------------------------------------------------------------------
}

/*
 * Lists the eight topic titles in a RecyclerView through RVAdapter. Tapping a card starts
 * AdharActivity with that card's position, so the order of the adds here decides which detail text
 * each title opens. An online check first adds an AdClass strip to Admob2, and back goes to
 * Activity_Select.
 */
package com.ds.aadharcardscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Adhardetails extends Activity {

	RecyclerView recyclerView;
	AdClass ads = new AdClass();
	List<Items> tips = new ArrayList<Items>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fitness_tips);
		if (AppStatus.getInstance(this).isOnline()) {
			LinearLayout layout = (LinearLayout) findViewById(R.id.Admob2);
			LinearLayout strip1 = ads.layout_strip(this);
			layout.addView(strip1);
			ads.AdMobBanner1(this);
		}
		recyclerView = (RecyclerView) findViewById(R.id.listView1); // Assigning
																	// the
																	// RecyclerView
																	// Object to
																	// the xml
																	// View
		recyclerView.setHasFixedSize(true);

		// A LinearLayoutManager with default settings lays the cards out in a single vertical
		// column.
		LinearLayoutManager llm = new LinearLayoutManager(this);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setLayoutManager(llm);

		// Position 0 here arrives as "flag" 0 in AdharActivity. Moving or inserting a title shifts
		// the text shown for every later topic.
		tips.add(new Items("About Aadhaar Pay"));
		tips.add(new Items("Download and Install"));
		tips.add(new Items("Register for Aadhaar Pay for merchant"));
		tips.add(new Items("Register for Aadhaar Pay for user"));
		tips.add(new Items("Benifits of Aadhaar Pay"));
		tips.add(new Items("How IDFC Aadhaar Pay works"));
		tips.add(new Items("Aadhaar Payment working"));
		tips.add(new Items("How to prepare for Aadhaar Payments"));
		RVAdapter adapter = new RVAdapter(this, tips);
		recyclerView.setAdapter(adapter);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Same clear-top, single-top return used by the other screens, so an Activity_Select
		// already in the task is reused rather than duplicated.
		startActivity(new Intent(getApplicationContext(), Activity_Select.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
						Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}

}

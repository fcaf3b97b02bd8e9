/*
 * Entry screen with a start button. When AppStatus reports the device online, it adds an AdClass
 * strip to admobAD and a CategoryStartAppWall view to recyclerView_layout. Tapping start opens
 * Page2 and finishes this screen, and pressing back leads to Exit.
 */
package com.ds.aadharcardscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import belvinex.categoryappwall.MMSDK.StartAppWall.CategoryStartAppWall;

public class Activity_Select extends Activity {
	LinearLayout layout, strip1;
	LinearLayout layout_ad, strip_ad;
	CategoryStartAppWall csa = new CategoryStartAppWall();
	AdClass ad = new AdClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ad.StartAppAds(this);
		setContentView(R.layout.activity_select_layout);
		// Offline, both this banner setup and the wall setup below are skipped, so their
		// containers stay empty.
		if (AppStatus.getInstance(this).isOnline()) {
			layout = (LinearLayout) findViewById(R.id.admobAD);
			strip1 = ad.layout_strip(this);
			layout.addView(strip1);
			ad.AdMobBanner(this);
		}

		layout_ad = (LinearLayout) findViewById(R.id.recyclerView_layout);
		if (AppStatus.getInstance(this).isOnline()) {
			csa.GeneralAppWall(this);
			strip_ad = csa.layout_recycle(this);
			layout_ad.addView(strip_ad);
		}

		findViewById(R.id.start_main).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ad.randomAdmobAds(Activity_Select.this);
						startActivity(new Intent(getApplicationContext(),
								Page2.class));
						// Finishing here means this screen is not kept beneath Page2 on the back
						// stack.
						finish();
					}
				});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), Exit.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
						Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}
}

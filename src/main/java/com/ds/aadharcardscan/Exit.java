/*
 * Exit screen, reached by pressing back on Activity_Select. It may forward once to Appwall based
 * on a stored "onetime" value, and shows a full-screen rating dialog until the user closes it or
 * rates. When online it fills the wall and banner containers. home opens Appwall, home1 opens
 * Activity_Select, exit and exit1 only finish this screen, and back is ignored.
 */
package com.ds.aadharcardscan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import belvinex.categoryappwall.MMSDK.StartAppWall.CategoryStartAppWall;

public class Exit extends Activity {
	LinearLayout layout_ad, strip_ad;
	AdClass ads = new AdClass();
	/**
	 * Copy of the "RATEME" flag from default preferences; true means the rating dialog is still
	 * due.
	 */
	boolean isFirst = true;
	CategoryStartAppWall csa = new CategoryStartAppWall();
	Dialog dialog;
	SharedPreferences pref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ads.StartAppAds(this);
		setContentView(R.layout.exit);
		
		// Only a stored value of 1 triggers this. The value is set to 2 before Appwall is
		// launched, so the jump happens on one visit and not again while the value stays 2.
		if (ads.sharedPreferenceReturning(this, "onetime") == 1) {
			ads.sharedPreferenceAccepting(this, "onetime", 2);
			startActivity(new Intent(getApplicationContext(), Appwall.class));
		}
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to true when the flag has never been written, so the first visit shows the
		// dialog.
		isFirst = pref.getBoolean("RATEME", true);
		
		if (isFirst) {
			customDialog();
		}

		
		if (AppStatus.getInstance(this).isOnline()) {
			findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
			csa.ReligiousAppWall(this);
			layout_ad = (LinearLayout) findViewById(R.id.recyclerView_layout);
			strip_ad = csa.layout_recycle(this);
			layout_ad.addView(strip_ad);
			LinearLayout layout = (LinearLayout) findViewById(R.id.admobAD);
			LinearLayout strip = ads.layout_strip(this);
			layout.addView(strip);
			ads.AdMobBanner1(this);
		} else {
			findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
		}

		findViewById(R.id.home).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(getApplicationContext(),
								Appwall.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
								.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
						finish();

					}
				});

		findViewById(R.id.exit)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						finish();
					}
				});
		findViewById(R.id.home1).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(getApplicationContext(),
								Activity_Select.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
								.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
						finish();

					}
				});

		findViewById(R.id.exit1).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						finish();
					}
				});

	}

	/**
	 * The empty body swallows back, so this screen can be left only through its buttons.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Both dialog buttons write RATEME false with commit() before dismissing, so the dialog stops
	 * appearing on later visits. setCancelable(false) stops back from closing it without that
	 * write.
	 */
	public void customDialog() {

		dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Only the dialog layout's own background is drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialogbox);

		dialog.findViewById(R.id.close).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SharedPreferences.Editor editor = pref.edit();
						editor.putBoolean("RATEME", false);
						editor.commit();
						dialog.dismiss();
					}
				});

		dialog.findViewById(R.id.rate).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ads.rateMe(Exit.this);
						SharedPreferences.Editor editor = pref.edit();
						editor.putBoolean("RATEME", false);
						editor.commit();
						dialog.dismiss();
					}
				});
		dialog.setCancelable(false);
		dialog.show();

	}

}

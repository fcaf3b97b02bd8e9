/*
 * Promotional screen. It loads a native express ad, and when online it shows with_internet and
 * fills recyclerView_layout from DSAppWall. Offline it hides those views and jumps straight to
 * Activity_Select, finishing itself. The skip image and back both lead to Activity_Select.
 */
package com.ds.aadharcardscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.belvinex.dsappwall.AppWall.DSAppWall;

public class Appwall extends Activity {

	ImageView skip;
	DSAppWall dsAppWall = new DSAppWall();
	LinearLayout layout, strip1;
	LinearLayout layout_ad, strip_ad;
	AdClass ad = new AdClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appwall);
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.Ad);
		// The ad request is made whatever the network state, before the online check below.
		adView.loadAd(new AdRequest.Builder().build());
		skip = (ImageView) findViewById(R.id.skip);

		if (AppStatus.getInstance(this).isOnline()) {
			findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);

			dsAppWall.StartAppWall(this, "DS Kings");

			layout_ad = (LinearLayout) findViewById(R.id.recyclerView_layout);
			strip_ad = dsAppWall.layout_recycle(this);
			layout_ad.addView(strip_ad);
		} else {
			findViewById(R.id.recyclerView_layout).setVisibility(View.GONE);
			findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
			startActivity(new Intent(getApplicationContext(),
					Activity_Select.class));
			// finish() does not end onCreate, so the skip listener below is still attached on the
			// offline path.
			finish();
		}

		skip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						Activity_Select.class));
				finish();
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back brings an existing Activity_Select forward with any screens above it cleared,
		// instead of creating a new copy.
		startActivity(new Intent(getApplicationContext(), Activity_Select.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
						Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}
}

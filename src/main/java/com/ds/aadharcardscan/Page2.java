/*
 * A menu with two buttons that both go through open, which starts the chosen screen and finishes
 * this one so that Page2 is not left on the back stack; back goes explicitly to Activity_Select.
 */
package com.ds.aadharcardscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Menu after the hub: one button leads to Scan, the other to the Aadhaar Pay topics.
 */
public class Page2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page2);

		findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				open(Scan.class);
			}
		});
		findViewById(R.id.aadhaar_pay).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						open(Adhardetails.class);
					}
				});
	}

	// Finishing here makes back on the next screen lead to Activity_Select, as those screens do.
	void open(Class<?> screen) {
		startActivity(new Intent(getApplicationContext(), screen));
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// With CLEAR_TOP and SINGLE_TOP, an Activity_Select already in the task is brought
		// forward, the screens above it are removed, and it gets onNewIntent instead of being
		// created again.
		startActivity(new Intent(getApplicationContext(), Activity_Select.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
						Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}
}

/*
 * Entry screen for scanning. It shows ad banners and, when the device reports a camera, starts
 * ZBarScannerActivity limited to QR codes. On a successful result it opens ResultActivity with the
 * scanned text as DATAID and the result type as DATATYPE; Back goes to Activity_Select.
 */
package com.ds.aadharcardscan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

/*
 * this class starts the QR scanner and passes the result on
 */

public class Scan extends Activity {

	LinearLayout layout, strip;
	private static final int ZBAR_SCANNER_REQUEST = 0;
	/**
	 * Both request codes are handled alike in onActivityResult; only ZBAR_SCANNER_REQUEST is sent
	 * from here.
	 */
	private static final int ZBAR_QR_SCANNER_REQUEST = 1;

	AdClass ads = new AdClass();
	int flag_menu_idea = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan);

		// Ad code
		// AdMob banner only when the device is online; RevMob banner always
		if (AppStatus.getInstance(this).isOnline()) {
			layout = (LinearLayout) findViewById(R.id.ad1);
			strip = ads.layout_strip(this);
			layout.addView(strip);
			ads.AdMobBanner(this);

		}

		layout = (LinearLayout) findViewById(R.id.revmob);

		strip = ads.layout_strip(this);
		layout.addView(strip);

		ads.RevMobBanner(this);
		// End Code for Ad

		findViewById(R.id.qrscan_button).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (isCameraAvailable()) {
							Intent intent = new Intent(Scan.this,
									ZBarScannerActivity.class);
							intent.putExtra(ZBarConstants.SCAN_MODES,
									new int[] { ZBarScannerActivity.QRCODE });
							startActivityForResult(intent,
									ZBAR_SCANNER_REQUEST);
						} else {
							Toast.makeText(Scan.this,
									"Rear Facing Camera Unavailable",
									Toast.LENGTH_SHORT).show();
						}

					}
				});

	}

	/**
	 * FEATURE_CAMERA reports a rear-facing camera, matching the toast shown when it is missing.
	 */
	public boolean isCameraAvailable() {
		return getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case ZBAR_SCANNER_REQUEST:
		case ZBAR_QR_SCANNER_REQUEST:
			if (resultCode == RESULT_OK) {

				Intent i = new Intent(getApplicationContext(),
						ResultActivity.class);
				i.putExtra("DATAID", data.getStringExtra(ZBarConstants.SCAN_RESULT));
				// The result type defaults to 0 when the scanner sets none.
				i.putExtra("DATATYPE", data.getIntExtra(ZBarConstants.SCAN_RESULT_TYPE, 0));
				startActivity(i);

				
				ads.randomAdmobAds(this);

			} else if (resultCode == RESULT_CANCELED && data != null) {
				// A cancel that carries data may include error text from the scanner; a cancel
				// without data shows nothing.
				String error = data
						.getStringExtra(ZBarConstants.ERROR_INFO);
				if (!TextUtils.isEmpty(error)) {
					Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Opens Activity_Select, reusing an existing instance through CLEAR_TOP and SINGLE_TOP,
		// then closes this screen.
		startActivity(new Intent(getApplicationContext(), Activity_Select.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
						Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}

}

/*
 * Detail screen for one topic. It reads the integer "flag" extra, which RVAdapter sets to the
 * tapped card's position in Adhardetails, then shows the matching vals entry as a centered heading
 * and a fixed paragraph as the body. When online, an AdClass strip is first added to the Admob1
 * container. Back returns to the Adhardetails list, not to whatever screen lies below.
 */
package com.ds.aadharcardscan;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdharActivity extends Activity {
	TextView hed, heading, content_dis;
	/**
	 * Headings indexed by the "flag" value 0 to 7. Entry i must describe the same topic as the
	 * i-th title Adhardetails adds to its list, because the position is the only link between
	 * them.
	 */
	String vals[] = { "About Aadhaar Pay",
			"Download and Install",
			"Register for Aadhaar Pay for merchant",
			"Register for Aadhaar Pay for user",
			"Benifits of Aadhar Pay",
			"How IDFC Aadhaar Pay works",
			"Aadhaar Payment requirement and working",
			"How to prepare for Aadhaar Payments" };
	AdClass ads = new AdClass();

	/**
	 * setTextAlignment exists only from API 17, and this annotation declares that level so lint
	 * accepts the calls in the branches below.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ads.StartAppAds(this);
		// The layout must define Admob1, textviw_heading1 and textviw_content1, which are looked
		// up by id here.
		setContentView(R.layout.activity_fitness);
		if (AppStatus.getInstance(this).isOnline()) {
			LinearLayout layout = (LinearLayout) findViewById(R.id.Admob1);
			LinearLayout strip1 = ads.layout_strip(this);
			layout.addView(strip1);
			ads.AdMobBanner1(this);
		}

		heading = (TextView) findViewById(R.id.textviw_heading1);
		content_dis = (TextView) findViewById(R.id.textviw_content1);

		// retrieving all the value passed using intent in variable i
		Intent i = getIntent();

		// getting the exact position where user has clicked
		int pos = i.getExtras().getInt("flag");

		// The starting intent must carry extras. Bundle.getInt returns 0 for a missing "flag" key,
		// which shows the first topic. The branches are separate ifs, and exactly one matches for
		// 0 to 7; any other value leaves heading and body as the layout defines them. Example:
		// tapping the fourth card sends 3, so "Register for Aadhaar Pay for user" and its steps
		// are shown.
		if (pos == 0) {
			heading.setText(vals[0]);
			heading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			content_dis
					.setText(" The Aadhaar Payment App uses Aadhaar Enabled Payment System (AEPS) for payments. This payment system will also help to do away with the point of sales machines (POS) and plastic money (credit / debit cards), PINs and passwords. The app has been developed by IDFC Bank along with National Payments Corporation of India (NCPI) and UIDAI. ");
		}
		// The "\n" in the text starts the second sentence on a new line inside the same TextView.
		if (pos == 1) {
			heading.setText(vals[1]);
			heading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			content_dis
					.setText("Please follow below rules to download and install Aadhar Pay App.\n"
							+ "Visit Google Play Store and search for Aadhar Pay App,agree to the all terms and conditions and click to install like usual app ");
		}
		if (pos == 2) {
			heading.setText(vals[2]);
			heading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			content_dis
					.setText("First of all download Aadhar Pay App,Log in/Sign up with your Aadhaar Card Number,Validate your Aadhaar Number using your fingerprint by biometric scan,To accept payment from consumer, click on Aadhaar Pay,Enter customers Aadhaar Card Number, Bank Name and Amount which you want to received,Click on Yes to proceed your payment,Validate the transaction using customer fingerprint by biometric scan, After successful transaction, The amount will be transferred from customers bank to merchant bank account.");
		}
		if (pos == 3) {
			heading.setText(vals[3]);
			heading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			content_dis
					.setText("Firstly of all, Download and install the app then,Enter your Aadhaar Card Number\n"
							+ "Select your bank linked with your Aadhar Card, which you want to transactions should be done,Finally scan your finger on biometric. Your fingerprint will work also as your password.");
		}
		if (pos == 4) {
			heading.setText(vals[4]);
			heading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			content_dis
					.setText("You can enter your Aadhaar number and scan your fingerprint on the PoS machine in banks for making cash deposits, withdrawals, checking mini statement, account balance and more.\n"
							+ "You can also transfer funds to your family or friends account using AEPS. On the PoS machine, enter your Aadhaar number and scan your fingerprint, enter the recipient\u2019s aadhaar card number followed by amount and validate the transaction with your fingerprint.");
		}
		if (pos == 5) {
			heading.setText(vals[5]);
			heading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			content_dis
					.setText("Merchant registers for IDFC Aadhar Pay and mobile phone linked to a STQC certified Aadhaar biometric reader then customer makes payments by entering his/her bank's name and Aadhaar authentication. ");
		}
		if (pos == 6) {
			heading.setText(vals[6]);
			heading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			content_dis
					.setText("Merchants need an Android smartphone, the \u2018Aadhaar Pay\u2019 app and a biometric reader, and the need to enter their Aadhaar card number, select the bank and validate their fingerprint.\n"
							+ " When accepting payments from customer, merchants need to enter customer\u2019s Aadhaar card number and bank name, followed by amount,The payment takes place after the biometric scan, which also works as a password. Once the authorization is successful, the payment will be transferred from customer\u2019s bank account to merchant\u2019s bank account.");
		}
		if (pos == 7) {
			heading.setText(vals[7]);
			heading.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
			content_dis
					.setText("To be able to make payments via AEPS, customers and merchants need to link their Aadhaar card with their bank accounts. In case of private banks such as ICICI and HDFC among others, you can either call up the customer care and provide them with your Aadhaar card number of updation, or can be done using internet banking too. Once your Aadhaar card is linked with all your bank accounts, you\u2019re good to go.");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes this activity. CLEAR_TOP with SINGLE_TOP then brings an
		// Adhardetails already in the task to the front, clearing anything above it, instead of
		// creating a second copy.
		startActivity(new Intent(getApplicationContext(), Adhardetails.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
						Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}

}

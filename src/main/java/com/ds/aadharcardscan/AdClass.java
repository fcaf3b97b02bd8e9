/*
 * Places ads and keeps small int settings for the app's screens. layout_strip makes the
 * LinearLayout that every later banner call adds to, so it must run first on an instance, and each
 * banner call adds one more view to that strip. Interstitials are loaded by chance and shown from
 * their own load callback. The preference helpers read and write the default SharedPreferences.
 */
package com.ds.aadharcardscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

/**
 * Ads of every screen (AdMob, RevMob and StartApp), the rating page and the int preferences that
 * the screens keep. A banner call puts its ad into the strip made last by layout_strip.
 */
public class AdClass {

	// AdMob's sample ad units and a StartApp app id: set the app's own before a release
	static final String ADMOB_BANNER = "ca-app-pub-3940256099942544/6300978111";
	static final String ADMOB_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
	static final String STARTAPP_ID = "000000000";

	/**
	 * Null until layout_strip runs, so a banner call made before that fails on this field.
	 */
	LinearLayout strip;
	Random random = new Random();

	public LinearLayout layout_strip(Activity activity) {
		strip = new LinearLayout(activity);
		strip.setGravity(Gravity.CENTER_HORIZONTAL);
		return strip;
	}

	public void AdMobBanner(Activity activity) {
		banner(activity, AdSize.BANNER);
	}

	public void AdMobBanner1(Activity activity) {
		banner(activity, AdSize.SMART_BANNER);
	}

	/**
	 * The view is already in the strip before loadAd, so the ad fills its place once it arrives.
	 */
	void banner(Activity activity, AdSize size) {
		AdView adView = new AdView(activity);
		adView.setAdSize(size);
		adView.setAdUnitId(ADMOB_BANNER);
		strip.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void RevMobBanner(Activity activity) {
		strip.addView(RevMob.start(activity).createBanner(activity));
	}

	public void StartAppAds(Activity activity) {
		StartAppSDK.init(activity, STARTAPP_ID, true);
	}

	// About one call in three loads an interstitial, shown once it has loaded
	public void randomAdmobAds(Activity activity) {
		// nextInt(3) gives 0, 1 or 2 and only 0 goes on; calls are independent, so two calls in a
		// row can both load one.
		if (random.nextInt(3) != 0) {
			return;
		}
		// Shown only from onAdLoaded, so an ad that never loads shows nothing and the caller is
		// not held up.
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(ADMOB_INTERSTITIAL);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	// A key never written reads 1
	public int sharedPreferenceReturning(Context context, String key) {
		// getInt throws ClassCastException if the key holds a value of another type.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				key, 1);
	}

	public void sharedPreferenceAccepting(Context context, String key, int value) {
		// commit writes synchronously on the calling thread, and its success result is dropped.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt(key, value).commit();
	}

	// Opens this app's store page
	public void rateMe(Activity activity) {
		// If no app can open the URL, startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id="
						+ activity.getPackageName())));
	}
}

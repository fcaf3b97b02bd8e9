/*
 * Answers whether the device has a connected network right now, asking ConnectivityManager afresh
 * on each isOnline call; getInstance builds a new object every time.
 */
package com.ds.aadharcardscan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screens whether the device is online, to choose their online or offline branch.
 */
public class AppStatus {

	Context context;

	AppStatus(Context context) {
		this.context = context;
	}

	public static AppStatus getInstance(Context context) {
		// The application context is kept, so this object holds no reference to an activity.
		return new AppStatus(context.getApplicationContext());
	}

	// Online when the active network is connected
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when there is no default network, which reads as
		// offline.
		return info != null && info.isConnected();
	}
}

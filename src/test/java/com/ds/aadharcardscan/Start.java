/*
 * An entry point that runs this class's one test through JUnitCore, since the Android environment
 * exists only inside the Robolectric runner. The test builds the activity that the manifest names
 * as launcher. It then prints its class name and the text of each visible view, walking the tree
 * depth first. ScreensTest also uses launch and classOf.
 */
package com.ds.aadharcardscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (mvn -q test-compile exec:exec@start): does the host's part under Robolectric. It
 * starts the activity that the manifest marks as launcher, as Android would, and prints what that
 * screen shows: the activity's name and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// The exit status is 0 only when the test passed, so a script can check it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		Activity screen = launch();
		System.out.println(screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	static Activity launch() {
		Context app = RuntimeEnvironment.getApplication();
		// Resolves the MAIN and LAUNCHER activity from the manifest; if there is none, the result
		// is null and classOf fails.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName());
		return Robolectric.buildActivity(classOf(intent), intent).setup().get();
	}

	// The activity class that an explicit intent names
	static Class<? extends Activity> classOf(Intent intent) {
		try {
			// Works only for explicit intents; an implicit one has no component and fails on null.
			return Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			// Wrapped as unchecked so callers need not declare ClassNotFoundException.
			throw new IllegalStateException(e);
		}
	}

	static void print(View view) {
		// isShown also checks the ancestors, and a hidden view's children are skipped along with
		// it.
		if (!view.isShown()) {
			return;
		}
		CharSequence text = view instanceof TextView ? ((TextView) view)
				.getText() : view.getContentDescription();
		if (text != null && text.length() > 0) {
			System.out.println("  " + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

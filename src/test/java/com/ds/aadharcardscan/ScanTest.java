/*
 * Robolectric tests of the scan path. Scan's button starts ZBarScannerActivity for a result, and
 * the test drives the shadow camera with synthetic NV21 frames. It then carries the scanner's
 * result back to Scan by hand and reads the rows that ResultActivity lists. Other tests cover the
 * two error toasts, a card without a care-of field, an empty scan, and saving and sharing.
 */
package com.ds.aadharcardscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	static final String CARD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<PrintLetterBarcodeData uid=\"234567890123\" name=\"Asha Rao\" gender=\"F\""
			+ " yob=\"1990\" co=\"D/O Ravi Rao\" house=\"12\" street=\"MG Road\""
			+ " loc=\"Indiranagar\" vtc=\"Bengaluru\" po=\"Indiranagar\""
			+ " dist=\"Bengaluru Urban\" state=\"Karnataka\" pc=\"560038\"/>";

	@Test
	public void scanningACardListsItsDetails() throws Exception {
		// Without the camera feature, Scan shows a toast and starts nothing, as
		// scanErrorsShowAsToasts checks.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Scan scan = Robolectric.setupActivity(Scan.class);
		scan.findViewById(R.id.qrscan_button).performClick();
		// Scan starts the scanner for a result; this intent is reused to build the scanner and
		// later to deliver its result.
		ShadowActivity.IntentForResult request = shadowOf(scan)
				.getNextStartedActivityForResult();
		ZBarScannerActivity scanner = Robolectric.buildActivity(
				ZBarScannerActivity.class, request.intent).setup().get();
		// The content view's only child is the SurfaceView that onCreate set.
		SurfaceView preview = (SurfaceView) ((ViewGroup) scanner
				.findViewById(android.R.id.content)).getChildAt(0);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview)
				.getFakeSurfaceHolder();
		// Robolectric creates no real surface, so the test fires surfaceCreated itself. setup has
		// already run onResume and opened the shadow camera, so this starts the preview and
		// registers the frame callback.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		Camera.Size size = scanner.camera.getParameters().getPreviewSize();
		// An NV21 frame holds a full-size luminance plane and a half-size chroma plane: at 320 by
		// 240 that is 76800 + 38400 = 115200 bytes. A frame of all zeros holds no code.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		shadowOf(scanner.camera).invokePreviewCallback(frame);
		// The decode fails, the reader is reset, and the activity keeps running.
		assertFalse("a frame without a code is skipped", scanner.isFinishing());

		// A square whose side is the preview's height; the loops below clip it to the frame either
		// way, and level M sets its error correction.
		BitMatrix code = new QRCodeWriter().encode(CARD, BarcodeFormat.QR_CODE,
				size.height, size.height, Collections.singletonMap(
						EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M));
		// Only the luminance plane is written: dark modules become 0, light ones 255, and pixels
		// outside the code are light. The chroma bytes stay zero and are ignored by the luminance
		// source.
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				boolean dark = x < code.getWidth() && y < code.getHeight()
						&& code.get(x, y);
				frame[y * size.width + x] = (byte) (dark ? 0 : 255);
			}
		}
		shadowOf(scanner.camera).invokePreviewCallback(frame);
		// The second frame decodes, so the scanner has set RESULT_OK and finished.
		assertTrue(scanner.isFinishing());
		// Robolectric passes no result between activities on its own, so the scanner's code and
		// intent are handed to Scan, which then starts ResultActivity.
		shadowOf(scan).receiveResult(request.intent,
				shadowOf(scanner).getResultCode(),
				shadowOf(scanner).getResultIntent());

		ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
				shadowOf(scan).getNextStartedActivity()).setup().get();
		ListAdapter details = ((ListView) result.findViewById(R.id.list))
				.getAdapter();
		assertEquals("UID: 234567890123", details.getItem(0));
		assertEquals("NAME: Asha Rao", details.getItem(1));
		assertEquals("DISTRICT: Bengaluru Urban", details.getItem(7));
		assertEquals("STATE: Karnataka", details.getItem(8));
		assertEquals("PINCODE: 560038", details.getItem(9));
	}

	@Test
	public void scanErrorsShowAsToasts() {
		// Robolectric reports no camera feature by default, so the click only shows a toast.
		Scan scan = Robolectric.setupActivity(Scan.class);
		scan.findViewById(R.id.qrscan_button).performClick();
		assertEquals("Rear Facing Camera Unavailable",
				ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(scan).getNextStartedActivity());

		shadowOf(scan.getPackageManager()).setSystemFeature(
				PackageManager.FEATURE_CAMERA, true);
		scan.findViewById(R.id.qrscan_button).performClick();
		Intent request = shadowOf(scan).getNextStartedActivity();
		// A cancelled result shows its ERROR_INFO as a toast, here the text the scanner sets when
		// it can't open the camera.
		shadowOf(scan).receiveResult(request, Activity.RESULT_CANCELED,
				new Intent().putExtra(ZBarConstants.ERROR_INFO, "Camera unavailable"));
		assertEquals("Camera unavailable", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cardWithoutCareOfKeepsEachValueUnderItsLabel() {
		// The care-of attribute is removed to check that rows keep fixed positions when a field is
		// absent.
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
				new Intent().putExtra("DATAID", CARD.replace(" co=\"D/O Ravi Rao\"",
						""))).setup().get();
		ListAdapter details = ((ListView) result.findViewById(R.id.list))
				.getAdapter();
		// House and street are joined with a space.
		assertEquals("Address Line 1: 12 MG Road", details.getItem(4));
		assertEquals("PINCODE: 560038", details.getItem(9));
	}

	@Test
	public void emptyScanShowsNoData() {
		// An empty DATAID gives a toast and no list.
		Robolectric.buildActivity(ResultActivity.class,
				new Intent().putExtra("DATAID", "")).setup();
		assertEquals("nodata Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWritesAJpegAndShareOpensAChooser() {
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
				new Intent().putExtra("DATAID", CARD)).setup().get();
		// Saving writes one non-empty JPEG file into the adharqr folder of external storage.
		result.findViewById(R.id.btnsave).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(),
				"adharqr").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);

		result.findViewById(R.id.btnshare).performClick();
		// Share opens a chooser that wraps an ACTION_SEND intent.
		Intent chooser = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser
				.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}
}

/*
 * Opens the camera in onResume and releases it in onPause, while the preview surface comes and
 * goes through the SurfaceHolder callbacks. The preview starts only once both the camera and the
 * holder exist, so whichever of onResume and surfaceCreated comes second calls startPreview. Every
 * preview frame is decoded with a ZXing QRCodeReader. The first success sets the result and
 * finishes; a miss just waits for the next frame.
 */
package com.ds.aadharcardscan;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Shows the rear camera's preview and reads a QR code from its frames. The first code found
 * goes back with RESULT_OK under SCAN_RESULT; a camera that can't be opened goes back with
 * RESULT_CANCELED and ERROR_INFO.
 */
public class ZBarScannerActivity extends Activity implements
		SurfaceHolder.Callback, Camera.PreviewCallback {

	/**
	 * Sent as SCAN_RESULT_TYPE with every decoded result.
	 */
	static final int QRCODE = 64;

	Camera camera;
	/**
	 * Read when the preview starts, and used by onPreviewFrame as the frame's width and height.
	 */
	Camera.Size size;
	SurfaceHolder holder;
	QRCodeReader reader = new QRCodeReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SurfaceView preview = new SurfaceView(this);
		setContentView(preview);
		preview.getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Camera.open gives the first rear-facing camera or null if there is none, and throws
			// if the camera can't be opened; both cases end in RESULT_CANCELED.
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null) {
			setResult(RESULT_CANCELED, new Intent().putExtra(
					ZBarConstants.ERROR_INFO, "Camera unavailable"));
			finish();
		} else if (holder != null) {
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The callback is cleared before stopping and releasing, so no frame reaches
			// onPreviewFrame for a released camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	void startPreview() {
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			// A failure here is only printed; the preview and the frame callback are still
			// started.
			e.printStackTrace();
		}
		size = camera.getParameters().getPreviewSize();
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		if (camera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so that a later onResume does not start a preview on a destroyed surface.
		this.holder = null;
	}

	// Each NV21 frame's luminance plane is searched for a QR code; a frame without one is skipped
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The first width*height bytes of an NV21 frame are its luminance plane; the whole frame
		// is used, with no crop and no mirroring.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data,
				size.width, size.height, 0, 0, size.width, size.height, false);
		try {
			String text = reader.decode(
					new BinaryBitmap(new HybridBinarizer(source))).getText();
			setResult(RESULT_OK, new Intent().putExtra(
					ZBarConstants.SCAN_RESULT, text).putExtra(
					ZBarConstants.SCAN_RESULT_TYPE, QRCODE));
			finish();
		} catch (ReaderException e) {
			// reset clears the reader's state before the next frame; ReaderException covers a code
			// that is missing, unreadable or fails its checksum.
			reader.reset();
		}
	}
}

/*
 * Shows the fields read from a scanned QR code whose text is XML. The DATAID extra is parsed, the
 * attributes of each PrintLetterBarcodeData element are copied into two parallel arrays, and
 * value() looks them up by name to fill a ten-row list. The on-screen layout can be saved as a
 * JPEG into a folder on external storage and registered with MediaStore, or written to a temporary
 * file and offered to a share chooser. Both the next button and Back return to Scan and close this
 * screen.
 */
package com.ds.aadharcardscan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ResultActivity extends Activity {

	String _uid, _name, _gender, _yob, _loc, _vtc, _street, _dist, _state,
			_pc, _house;
	/**
	 * attrName and arr_value are parallel: slot j of one pairs with slot j of the other, and each
	 * holds up to 20 attributes.
	 */
	String[] attrName = new String[20];

	String[] arr_value = new String[20];

	RelativeLayout layoutContent;
	Bitmap bitmaps; 

	DocumentBuilder builder;

	DocumentBuilderFactory factory;

	LinearLayout layout;

	AdClass ads = new AdClass();
	TextView share, save;

	ListView list;
	File file;

	String formattedDate, dataid;
	long id;
	SimpleDateFormat df;

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);
		
		
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						Scan.class).addFlags(
						Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
						Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();

			}
		});

		// The raw scan text put here by Scan.
		dataid = getIntent().getStringExtra("DATAID");

		Log.d("data", dataid);

		factory = DocumentBuilderFactory.newInstance();
		// No DTD validation is done on the scanned text.
		factory.setValidating(false);
		// Scanned data is untrusted: do not expand entity references
		factory.setExpandEntityReferences(false);

		try {
			builder = factory.newDocumentBuilder();

			Document doc = builder.parse(new InputSource(new StringReader(
					dataid)));
			doc.getDocumentElement().normalize();

			NodeList nodeList = doc
					.getElementsByTagName("PrintLetterBarcodeData");

			int k = nodeList.getLength();

			// Each matching element writes its attributes starting at slot 0. With several
			// elements, a later one overwrites the earlier one's slots, and slots it does not
			// reach keep the older values.
			for (int i = 0; i < k; i++) {

				Element e = (Element) nodeList.item(i);

				Log.d("data", "" + e);

				NamedNodeMap attributes = e.getAttributes();
				int numAttrs = attributes.getLength();

				Log.d("data", "" + numAttrs);

				for (int j = 0; j < numAttrs; j++) {
					Node attr = attributes.item(j);

					attrName[j] = attr.getNodeName();
					arr_value[j] = attr.getNodeValue();

					Log.d("data", attrName[j]);
				}

			}

		} catch (ParserConfigurationException e) {

			e.printStackTrace();
		} catch (SAXException e) {

			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Values are taken by attribute name in the scanned data
		_uid = value("uid");
		_name = value("name");
		_gender = value("gender");
		_yob = value("yob");

		_house = value("house");
		_street = value("street");
		_loc = value("loc");
		_vtc = value("vtc");
		_dist = value("dist");
		_state = value("state");
		_pc = value("pc");

		list = (ListView) findViewById(R.id.list);
		layoutContent = (RelativeLayout) findViewById(R.id.layoutContent);
		share = (TextView) findViewById(R.id.btnshare);
		save = (TextView) findViewById(R.id.btnsave);

		Calendar c = Calendar.getInstance();
		df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		formattedDate = df.format(c.getTime());

		// A missing attribute yields null, which string concatenation prints as the text null, for
		// example UID: null.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.list_item, R.id.contenttext, new String[] {
						"UID: " + _uid, "NAME: " + _name, "GENDER: " + _gender,
						"Year Of Birth: " + _yob,"Address Line 1: " + _house+" "+_street,"Address Line 2: " + _loc + " " + _vtc + " "
								+ _state,
						"STREET: " + _street, "DISTRICT: " + _dist,
						"STATE: " + _state, "PINCODE: " + _pc });
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				storeImage();
			}
		});

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				share1();

			}
		});
		// Shows a toast when the scan text is empty.
		if (dataid.length() == 0 | formattedDate.length() == 0) {
			Toast.makeText(getApplicationContext(), "nodata Found",
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Linear search over attrName; returns the value in the first slot whose name matches, or null
	 * when none does, including when nothing was parsed.
	 */
	String value(String name) {
		for (int j = 0; j < attrName.length; j++) {
			if (name.equals(attrName[j]))
				return arr_value[j];
		}
		return null;
	}

	/**
	 * Copies the drawing cache into a new bitmap before disabling the cache, because disabling it
	 * releases the cached bitmap.
	 */
	public void storeImage() {

		layoutContent.setDrawingCacheEnabled(true);
		layoutContent.buildDrawingCache(true);
		bitmaps = Bitmap.createBitmap(layoutContent.getDrawingCache());
		layoutContent.setDrawingCacheEnabled(false);
		myImage(bitmaps);

	}

	/**
	 * Snapshots layoutContent as a quality-100 JPEG into temporary_file.jpg at the external
	 * storage root, replacing any existing file, then offers it with a caption through a share
	 * chooser.
	 */
	void share1() {

		layoutContent.setDrawingCacheEnabled(true);
		layoutContent.buildDrawingCache(true);
		Bitmap icon = layoutContent.getDrawingCache();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		File f = new File(Environment.getExternalStorageDirectory()
				+ File.separator + "temporary_file.jpg");
		if (f.exists())
			f.delete();
		try {

			// Write errors are only printed; the share intent is still sent.
			f.createNewFile();

			FileOutputStream fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
			fo.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		shareIntent.setType("image/jpeg");
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,
				Uri.parse("file:///sdcard/temporary_file.jpg"));
		shareIntent.putExtra(
				Intent.EXTRA_TEXT,
				"Aadhar Card Scan"
						+ "\n"
						+ "https://play.google.com/store/apps/details?id=com.ds.aadharcardscan");

		try {
			// The chooser lets the user pick any app accepting image/jpeg; the catch shows a toast
			// if no activity can handle the intent.
			startActivity(Intent.createChooser(shareIntent, "Share with"));
		} catch (ActivityNotFoundException ex) {

			Toast.makeText(getApplicationContext(),
					" Whatsapp have not been installed.", Toast.LENGTH_LONG)
					.show();

		}

	}

	/**
	 * Saves the bitmap as a quality-90 JPEG in adharqr under external storage. The file is named
	 * Image<ms>.jpg from the current time in milliseconds, so each save makes a new file.
	 */
	private void myImage(Bitmap bitmap) {
		String root = Environment.getExternalStorageDirectory().toString();
		File newDir = new File(root + "/adharqr");

		if (!newDir.exists()) {
			newDir.mkdir();
		}

		String fotoname = "Image" + System.currentTimeMillis() + ".jpg";
		file = new File(newDir, fotoname);
		try {
			OutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

			Toast.makeText(getApplicationContext(), "saved" + file.getAbsolutePath(),
					Toast.LENGTH_SHORT).show();

			out.flush();
			out.close();

			// Registers the file with MediaStore so gallery apps can list it; DATE_TAKEN uses the
			// file's last modified time.
			ContentValues values = new ContentValues();

			values.put(MediaStore.Images.Media.DATA, file.getPath());
			values.put(MediaStore.Images.Media.DATE_TAKEN,
					file.lastModified());

			getApplication()

			.getContentResolver()

			.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					values);

			getApplication()

			.getContentResolver()

			.notifyChange(

			Uri.parse("file://" + file.getPath()), null);
			
			
		} catch (Exception e) {
			// Any failure, from opening the file to the MediaStore insert, ends here; the saved
			// toast may already have been shown.
			Toast.makeText(getApplicationContext(), "not saved",
					Toast.LENGTH_SHORT).show();
		}
	}

	

	@Override
	public void onBackPressed() {
		// CLEAR_TOP with SINGLE_TOP brings back an existing Scan instance and drops the activities
		// above it, rather than stacking a new one.
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(),
				Scan.class).addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
				Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();

	}

}

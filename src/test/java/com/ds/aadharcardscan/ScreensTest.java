/*
 * Robolectric tests of the screens around the scanner: the launcher and app wall online and
 * offline, the hub and the Page2 menu, the result screen's next button, the Aadhaar Pay topics,
 * and the Exit screen's rating dialog. The app-wall test runs a local HTTP server on the host and
 * port of the feed resource. It then polls the main looper until the cards and their icons are in.
 * The helpers reuse Start's launch and classOf.
 */
package com.ds.aadharcardscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Takes the next intent from the activity's queue of started ones, so each call consumes one;
	 * with none queued, classOf fails on null.
	 */
	static Class<?> started(Activity from) {
		return Start.classOf(shadowOf(from).getNextStartedActivity());
	}

	/**
	 * Counts the visible ProgressBars in the tree, used as the sign that card icons are still
	 * loading.
	 */
	static int spinning(View view) {
		int count = view instanceof ProgressBar
				&& view.getVisibility() == View.VISIBLE ? 1 : 0;
		for (int i = 0; view instanceof ViewGroup
				&& i < ((ViewGroup) view).getChildCount(); i++) {
			count += spinning(((ViewGroup) view).getChildAt(i));
		}
		return count;
	}

	@Test
	public void launcherShowsTheAppWall() {
		Activity screen = Start.launch();
		assertEquals(Appwall.class, screen.getClass());
		// Robolectric's default network is connected, so the online layout shows.
		assertTrue(screen.findViewById(R.id.with_internet).isShown());
		assertFalse(screen.findViewById(R.id.without_internet).isShown());
	}

	@Test
	public void appWallShowsACardPerAppOfTheFeed() throws Exception {
		// The resource is filled with x only to read the feed's host and port; the server binds
		// there, so that host must be a local address.
		URL feed = new URL(RuntimeEnvironment.getApplication().getString(
				R.string.dsappwall_feed, "x"));
		final String icon = "http://" + feed.getAuthority() + "/one.png";
		HttpServer server = HttpServer.create(new InetSocketAddress(
				feed.getHost(), feed.getPort()), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				// getPath is already decoded, so the developer name that Appwall sends matches
				// with its space. The second icon URL gets a 404, so the last check needs a card's
				// spinner to stop on a failed icon too.
				byte[] body = path.equals("/DS Kings.json") ? ("[{\"name\":\"Kisan Pay\","
						+ "\"icon\":\"" + icon + "\"},{\"name\":\"Bhajan Radio\","
						+ "\"icon\":\"" + icon + "2\"}]").getBytes("UTF-8")
						: path.equals("/one.png") ? Files.readAllBytes(Paths
								.get("src/main/res/drawable/skip.png")) : null;
				// A length of -1 tells HttpServer that there is no body.
				exchange.sendResponseHeaders(body == null ? 404 : 200,
						body == null ? -1 : body.length);
				if (body != null) {
					exchange.getResponseBody().write(body);
				}
				exchange.close();
			}
		});
		server.start();
		try {
			Appwall wall = Robolectric.setupActivity(Appwall.class);
			View cards = wall.findViewById(R.id.recyclerView_layout);
			ArrayList<View> found = new ArrayList<View>();
			// Up to 100 rounds of 50 ms, about 5 seconds in all. The sleep lets the feed and icon
			// threads work, and idleFor runs what they post to the main looper, such as
			// onPostExecute.
			for (int i = 0; i < 100 && (found.size() < 2 || spinning(cards) > 0); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
				// Cleared each round so that found holds only the views present now.
				found.clear();
				cards.findViewsWithText(found, "Kisan Pay", View.FIND_VIEWS_WITH_TEXT);
				cards.findViewsWithText(found, "Bhajan Radio", View.FIND_VIEWS_WITH_TEXT);
			}
			assertEquals(2, found.size());
			assertEquals("each card's spinner stops with its icon", 0, spinning(cards));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void offlineAppWallGoesStraightToTheHub() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Activity.CONNECTIVITY_SERVICE);
		// No active network makes AppStatus report offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		Appwall wall = Robolectric.setupActivity(Appwall.class);
		assertEquals(Activity_Select.class, started(wall));
		// The offline wall starts the hub and finishes itself.
		assertTrue(wall.isFinishing());
	}

	@Test
	public void hubLeadsThroughPage2ToScanAndTopics() {
		Activity_Select hub = Robolectric.setupActivity(Activity_Select.class);
		hub.findViewById(R.id.start_main).performClick();
		assertEquals(Page2.class, started(hub));

		// A fresh Page2 is needed for the second button, since open finished the first.
		Page2 menu = Robolectric.setupActivity(Page2.class);
		menu.findViewById(R.id.scan).performClick();
		assertEquals(Scan.class, started(menu));
		assertTrue(menu.isFinishing());
		menu = Robolectric.setupActivity(Page2.class);
		menu.findViewById(R.id.aadhaar_pay).performClick();
		assertEquals(Adhardetails.class, started(menu));
	}

	@Test
	public void resultNextReturnsToScan() {
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
				new Intent().putExtra("DATAID", ScanTest.CARD)).setup().get();
		result.findViewById(R.id.next).performClick();
		assertEquals(Scan.class, started(result));
	}

	@Test
	public void topicRowOpensItsText() {
		Adhardetails list = Robolectric.setupActivity(Adhardetails.class);
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.listView1);
		// The row at adapter position 4 exists because setup laid out the RecyclerView; the click
		// goes to its inner list view.
		rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.list)
				.performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(AdharActivity.class, Start.classOf(intent));

		// The intent is passed on so that AdharActivity knows which topic to show.
		AdharActivity topic = Robolectric.buildActivity(AdharActivity.class,
				intent).setup().get();
		assertEquals("Benifits of Aadhar Pay", ((TextView) topic
				.findViewById(R.id.textviw_heading1)).getText().toString());
		assertTrue(((TextView) topic.findViewById(R.id.textviw_content1))
				.getText().toString().startsWith("You can enter your Aadhaar number"));
	}

	@Test
	public void exitOpensAppWallAndRatingOnlyUntilClosed() {
		Exit exit = Robolectric.setupActivity(Exit.class);
		// The first Exit starts the app wall and shows the rating dialog.
		assertEquals(Appwall.class, started(exit));
		Dialog rating = ShadowDialog.getLatestDialog();
		assertTrue(rating.isShowing());
		rating.findViewById(R.id.close).performClick();

		// Closing the dialog is remembered, so the next Exit neither starts the app wall nor shows
		// the dialog.
		exit = Robolectric.setupActivity(Exit.class);
		assertNull(shadowOf(exit).getNextStartedActivity());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rateOpensTheStorePage() {
		Exit exit = Robolectric.setupActivity(Exit.class);
		// Consumes the app wall's intent so that the next started intent is the store page.
		started(exit);
		ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
		Intent store = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("?id=com.ds.aadharcardscan"));
	}
}

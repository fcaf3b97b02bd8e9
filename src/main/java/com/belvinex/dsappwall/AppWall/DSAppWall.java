/*
 * Fetches a developer's app list as JSON on a background thread and shows it in a horizontal
 * RecyclerView. layout_recycle builds the view and an adapter over the shared apps list.
 * StartAppWall starts a FeedTask whose result is appended to that same list on the main thread,
 * and then the adapter is told to redraw. layout_recycle therefore has to run before the feed
 * arrives, or onPostExecute finds no adapter.
 */
package com.belvinex.dsappwall.AppWall;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;

import com.belvinex.dsappwall.R;
import com.belvinex.dsappwall.model.Apps;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * A developer's apps from the app-wall feed, shown as a horizontal strip of cards. The feed's
 * address is the string dsappwall_feed (%s: the developer); it is a JSON list of apps, each with
 * a "name" and an "icon" URL.
 */
public class DSAppWall {
    /**
     * This is the one list the adapter holds, and it is only ever appended to, so a second
     * StartAppWall adds the feed's apps again after the first set.
     */
    List<Apps> apps = new ArrayList<Apps>();
    DSAppWallAdapter adapter;

    public void StartAppWall(Activity activity, String developer) {
        // Uri.encode escapes the developer for the URL path, so a space becomes %20.
        new FeedTask().execute(activity.getString(R.string.dsappwall_feed, Uri.encode(developer)));
    }

    public LinearLayout layout_recycle(Activity activity) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new DSAppWallAdapter(activity, apps);
        recyclerView.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(recyclerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private class FeedTask extends AsyncTask<String, Void, List<Apps>> {

        @Override
        protected List<Apps> doInBackground(String... urls) {
            List<Apps> list = new ArrayList<Apps>();
            try (InputStream in = new URL(urls[0]).openStream()) {
                // With the \A delimiter the Scanner returns the whole stream as one token; an
                // empty body makes next throw, and the catch turns that into an empty wall.
                JSONArray feed = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < feed.length(); i++) {
                    JSONObject app = feed.getJSONObject(i);
                    // A missing name or icon throws JSONException and drops the whole feed, not
                    // just that entry.
                    list.add(new Apps(app.getString("name"), app.getString("icon")));
                }
            } catch (Exception e) {
                // a failed fetch leaves the wall empty
                Log.e("DSAppWall", "feed " + urls[0] + ": " + e);
                // Drops the entries parsed before the failure, so a half-read feed is never shown.
                list.clear();
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<Apps> result) {
            apps.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }
}

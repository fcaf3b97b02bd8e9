/*
 * Builds the grid cards of an app wall entirely in code: one CardView per entry of the supplied
 * list, each showing the app's name and an icon fetched from its icon URL in the background. The
 * constructor reads the screen size once. onCreateViewHolder picks layout parameters from the
 * screen height and stores them, along with the new card, in adapter fields. The ViewHolder
 * constructor then reads those fields, so a holder must be built right after they are set.
 * onBindViewHolder starts a DownloadImageTask per bind, which shows the spinner, decodes the
 * bitmap off the main thread and then hides the spinner and shows the image.
 */
package com.belvinex.dsappwall.AppWall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvinex.dsappwall.model.Apps;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class DSAppWallAdapter extends RecyclerView.Adapter<DSAppWallAdapter.ViewHolder> {
    /**
     * Set on each bind to the item at the bound position; it is one field shared by all holders,
     * so it only reflects the most recent bind.
     */
    Apps currentPost;
    private LayoutInflater inflater;
    private List<Apps> homeList;
    Activity c;
    /**
     * The card most recently created in onCreateViewHolder; the ViewHolder constructor adds its
     * content to this field, which is the same card it receives as itemView.
     */
    CardView cv;
    /**
     * Screen size in pixels, read once in the constructor; only height is used to choose card,
     * image, spinner and text sizes.
     */
    int height, width;
    /**
     * Rebuilt on every onCreateViewHolder call, so the rules each ViewHolder adds go onto fresh
     * objects rather than piling up on params shared with earlier cards.
     */
    RelativeLayout.LayoutParams pbparams, paramsmText;
    LinearLayout.LayoutParams paramsm, paramsmImg;
    String Appname;

    public DSAppWallAdapter(Activity context, List<Apps> homeList) {
        c = context;
        Display display = c.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize fills the Point with the display's width and height in pixels.
        display.getSize(size);
        width = size.x;
        height = size.y;

        this.homeList = homeList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        cv = new CardView(c);
        // Card and child sizes depend on the screen height
        if (height <= 900) {
            paramsm = new LinearLayout.LayoutParams(180, 200);
            paramsm.setMargins(5, 5, 5, 5);
            pbparams = new RelativeLayout.LayoutParams(70, 70);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 145);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else if (height > 900 && height <= 1280) {
            // A 1080 px tall screen lands here: a 240 by 280 px card with 8 px margins, a 90 px
            // spinner and a 220 px image row.
            paramsm = new LinearLayout.LayoutParams(240, 280);
            paramsm.setMargins(8, 8, 8, 8);
            pbparams = new RelativeLayout.LayoutParams(90, 90);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 220);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else if (height > 1280 && height <= 1920) {
            paramsm = new LinearLayout.LayoutParams(360, 400);
            paramsm.setMargins(12, 12, 12, 12);
            pbparams = new RelativeLayout.LayoutParams(120, 120);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            // Heights above 1920 reuse the same sizes as the 1281 to 1920 range.
            paramsm = new LinearLayout.LayoutParams(360, 400);
            paramsm.setMargins(12, 12, 12, 12);
            pbparams = new RelativeLayout.LayoutParams(120, 120);
            paramsmImg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
            paramsmImg.setMargins(0, 0, 0, 0);
            paramsmText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // Centres the card vertically within a LinearLayout parent.
        paramsm.gravity = Gravity.CENTER_VERTICAL;

        cv.setCardBackgroundColor(Color.parseColor("#fafafa"));
        cv.setClickable(true);
        cv.setFocusable(true);
        cv.setLayoutParams(paramsm);
        // The ViewHolder reads cv and the params fields set above, so it must be created last.
        return new ViewHolder(cv);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The image and title tags end up holding the position, since the later setTag on
        // imageView replaces the icon URL set just before it.
        currentPost = homeList.get(position);
        for (int i = 0; i < homeList.size(); i++) {
            holder.TV_Title.setText(currentPost.getAppName());
            holder.imageView.setTag(currentPost.getAppIcon());
            holder.TV_Title.setTag(position);
            holder.linearLayout.setTag(position);
            holder.imageView.setTag(position);

            // Each bind starts a new download for the holder; the task's constructor makes the
            // spinner visible again before the fetch begins.
            new DownloadImageTask(holder.imageView, holder.pb).execute(homeList.get(position).getAppIcon());
            if (homeList.size() >= 4) {
                holder.pb.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is bound.
        return (homeList == null) ? 0 : homeList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView TV_Title;
        /**
         * Initialised when the holder is constructed, which happens only after the constructor
         * stored the Activity in c.
         */
        LinearLayout linearLayout = new LinearLayout(c);
        ImageView imageView;
        ProgressBar pb;

        /**
         * Builds a vertical LinearLayout holding a RelativeLayout with the spinner and icon, then
         * a bottom-aligned RelativeLayout with the title, and adds it to cv.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams paramsml = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            paramsml.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(paramsml);

            RelativeLayout rl = new RelativeLayout(c);
            RelativeLayout.LayoutParams r1params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            r1params.addRule(RelativeLayout.RIGHT_OF);
            rl.setGravity(Gravity.CENTER_HORIZONTAL);
            rl.setLayoutParams(r1params);

            pb = new ProgressBar(c);

            // pbparams was created for this card in onCreateViewHolder, so these rules apply to
            // this card's spinner.
            pbparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            pbparams.addRule(RelativeLayout.END_OF);
            pb.setLayoutParams(pbparams);

            imageView = new ImageView(c);
            paramsmImg.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(paramsmImg);

            rl.addView(pb);
            rl.addView(imageView);

            RelativeLayout relativeLayout = new RelativeLayout(c);
            RelativeLayout.LayoutParams paramsmlRel = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsmlRel.setMargins(0, 0, 0, 9);
            paramsmlRel.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayout.setLayoutParams(paramsmlRel);
            TV_Title = new TextView(c);
            paramsmText.addRule(RelativeLayout.CENTER_IN_PARENT);
            TV_Title.setGravity(Gravity.CENTER);
            TV_Title.setTextColor(Color.parseColor("#717171"));
            TV_Title.setTypeface(Typeface.SERIF);
            TV_Title.setSingleLine(false);
            TV_Title.setMaxLines(2);
            // Titles are cut to 30 characters and wrapped to at most two lines.
            TV_Title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            TV_Title.setLayoutParams(paramsmText);
            // Text thresholds differ from the card thresholds. An 850 px height gets the smallest
            // card but 12 sp text, and heights over 1920 keep the TextView's default size.
            if (height <= 800) {
                TV_Title.setTextSize(11f);
            } else if (height > 800 && height <= 1280) {
                TV_Title.setTextSize(12f);
            } else if (height > 1280 && height <= 1920) {
                TV_Title.setTextSize(12.5f);
            }

            relativeLayout.addView(TV_Title);

            linearLayout.addView(rl);
            linearLayout.addView(relativeLayout);
            cv.addView(linearLayout);


        }

    }

    /**
     * Fetches one bitmap from a URL on a background thread, shows it in the given ImageView and
     * hides the given spinner when done.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        ProgressBar pb;

        public DownloadImageTask(ImageView bmImage, ProgressBar pb) {
            this.bmImage = bmImage;
            this.pb = pb;
            // Runs on the thread that creates the task, which is the UI thread inside
            // onBindViewHolder, so the spinner shows before the fetch starts.
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String urldisplay = urls[0];
            Bitmap mIcon = null;
            try {
                InputStream in = new URL(urldisplay).openStream();

                mIcon = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            pb.setVisibility(View.GONE);
            // Runs on the UI thread; a null result clears the ImageView, so a failed download
            // leaves no icon.
            bmImage.setImageBitmap(result);
        }
    }

}

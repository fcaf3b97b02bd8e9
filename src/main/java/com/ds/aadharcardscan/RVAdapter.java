package com.ds.aadharcardscan;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for the Adhardetails topic list. Each row tap opens AdharActivity for that row's index.
 */
public class RVAdapter extends RecyclerView.Adapter<RVAdapter.PersonViewHolder> {

	Activity c; // variable to hold the current activity
	List<Items> items; // variable to hold our generated List objects
	AdClass ads = new AdClass();

	// Constructor
	public RVAdapter(Activity context, List<Items> data) {
		// An Activity is needed here. Rows start AdharActivity from it, which needs no NEW_TASK
		// flag.
		this.c = context;
		items = data;
	}

	public static class PersonViewHolder extends RecyclerView.ViewHolder {
		CardView cv1;
		TextView fitness; // a text view to hold the heading of the item in
							// the cardview
		RelativeLayout rl1;

		PersonViewHolder(View itemView) {
			super(itemView);
			// Assigining corresponding id to all the variable declarared above.
			cv1 = (CardView) itemView.findViewById(R.id.cvfitness);
			fitness = (TextView) itemView.findViewById(R.id.fitness);
			rl1 = (RelativeLayout) itemView.findViewById(R.id.list);
		}
	}

	// Called by the layout manager when it needs a new view.
	@Override
	public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv,
				parent, false); // inflating our card layout in to the new view
								// created.
		return new PersonViewHolder(v); // returning our new view after
										// inflating.
	}

	// Called by the layout manager when it wants new data in an existing row
	@Override
	public void onBindViewHolder(PersonViewHolder holder, int position) {
		// The tag is rewritten on every bind, so a recycled row reports the index it now shows,
		// not the one it was created with.
		holder.fitness.setText(items.get(position).healthtips); // setting the
																// heading of
																// the item
																// with number of
																// `position`
																// passed as
																// parameter.
		holder.rl1.setTag(position); // setting the tag of particular
										// relativelayout as index number of
										// particular card view which is
										// clicked.
	

		holder.rl1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The index is read from the tag at click time and sent as "flag", the key
				// AdharActivity reads. Values run from 0 to the list size minus one, so more rows
				// than vals entries open a screen with no matching text.
				int position = (Integer) v.getTag(); // getting the tag of
														// clicked view
				Intent it = new Intent(c, AdharActivity.class); // creating an
																// intent
				// add the value ie position as extra so that
				// next activity can retrieve it and start that
				// activity
				it.putExtra("flag", position);
				// starting the detail activity.
				c.startActivity(it);

			}
		});
	}

	// This method returns number of cards to be initialized i.e. number of
	// Items added to List.
	@Override
	public int getItemCount() {
		// The list is held by reference, not copied. Later changes show only after the adapter is
		// notified.
		return items.size(); // returning the size of List object items.
	}
}

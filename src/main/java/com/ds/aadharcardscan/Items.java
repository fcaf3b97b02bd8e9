package com.ds.aadharcardscan;

/**
 * One list row. RVAdapter reads healthtips directly as the row text.
 */
public class Items {
	String healthtips; // a string variable to hold the heading of a list item

	// constructor.
	Items(String healthtips) {
		this.healthtips = healthtips; // assign the value passed as parameter to
									// corresponding variable
	}
}

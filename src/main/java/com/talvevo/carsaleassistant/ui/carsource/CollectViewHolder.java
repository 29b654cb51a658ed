/*
 * Keeps the six child views of one favourites row so a recycled row can be rebound without
 * repeating findViewById.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.widget.ImageView;
import android.widget.TextView;

class CollectViewHolder {

	TextView titleText;
	ImageView image;
	TextView configText;
	TextView priceText;
	TextView wearText;
	TextView addressText;

	final MyCollectCarSourceListActivity activity;

	CollectViewHolder(MyCollectCarSourceListActivity activity) {
		this.activity = activity;
	}

}

/*
 * Routes clicks from feedback row views to the adapter; only the feedback image id is handled, and
 * other ids are ignored.
 */
package com.talvevo.carsaleassistant.ui.feedback;

import android.view.View;

import com.talvevo.carsaleassistant.R;

class FeedBackAdapterClickListener implements View.OnClickListener {

	private final FeedBackAdapter adapter;

	FeedBackAdapterClickListener(FeedBackAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.feedback_image:
				adapter.openPhotoViewer(view);
				break;
		}
	}
}

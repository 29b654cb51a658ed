/*
 * Captures the generic ArrayList<FollowUpRecord> type so Gson can parse a JSON array of follow-up
 * records.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.domain.FollowUpRecord;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FollowUpListTypeToken extends TypeToken<ArrayList<FollowUpRecord>> {
	final FollowUpListCallback callback;
	FollowUpListTypeToken(FollowUpListCallback callback){
		this.callback=callback;
	}
}

/*
 * Supplies the full ArrayList<FollowUpRecord> type to Gson, which a raw class literal cannot carry
 * because of erasure.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.domain.FollowUpRecord;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FollowUpRecordTypeToken extends TypeToken<ArrayList<FollowUpRecord>> {
	final FollowUpRecordCallback callback;
	FollowUpRecordTypeToken(FollowUpRecordCallback callback){
		this.callback=callback;
	}
}

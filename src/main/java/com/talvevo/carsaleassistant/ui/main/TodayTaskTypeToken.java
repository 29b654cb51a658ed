/*
 * Gson type token for ArrayList<FollowUpCustomerDTO>; parseTasks calls getType on a new instance
 * to deserialize the task list.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.domain.FollowUpCustomerDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TodayTaskTypeToken extends

		TypeToken<ArrayList<FollowUpCustomerDTO>> {

	final TodayTaskActivity activity;

	TodayTaskTypeToken(TodayTaskActivity activity) {
		this.activity = activity;
	}
}

/*
 * Gives Gson the FeedBack type for parsing each entry's reply object.
 */
package com.talvevo.carsaleassistant.ui.feedback;

import com.google.gson.reflect.TypeToken;

class ReplyFeedBackToken extends TypeToken<FeedBack> {
}

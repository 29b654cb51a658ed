/*
 * Gives Gson the FeedBack type for parsing each entry's feedBack object.
 */
package com.talvevo.carsaleassistant.ui.feedback;

import com.google.gson.reflect.TypeToken;

class FeedBackToken extends TypeToken<FeedBack> {
}

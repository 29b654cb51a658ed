/*
 * Subclasses Gson's TypeToken so that getType() returns the full generic type ArrayList<AppImage>,
 * which Gson needs in order to build the list elements as AppImage.
 */
package com.talvevo.carsaleassistant.manager;

import com.talvevo.carsaleassistant.ui.main.homepage.AppImage;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AppImageTypeToken extends TypeToken<ArrayList<AppImage>>
{

    final AppImageListCallback parent;

    AppImageTypeToken(AppImageListCallback appimagecallback)
    {
        super();
        parent = appimagecallback;
    }
}

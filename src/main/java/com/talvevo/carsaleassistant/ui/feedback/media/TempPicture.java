/*
 * Holds one fixed file path in the temp directory, used for every chosen picture.
 */
package com.talvevo.carsaleassistant.ui.feedback.media;

import com.talvevo.carsaleassistant.application.AppEnvironment;

public class TempPicture {
	
	public static final String tempPicturePath = AppEnvironment.getTempDir() + "cyTempPic.png";

}

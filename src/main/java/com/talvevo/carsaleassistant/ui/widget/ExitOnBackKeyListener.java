/*
 * Dialog key listener that treats back as exit: it dismisses the dialog and clears activities
 * through ManagerRegistry.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.talvevo.carsaleassistant.application.ManagerRegistry;

class ExitOnBackKeyListener implements DialogInterface.OnKeyListener {
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            ManagerRegistry.getInstance().clearActivities();
            // Returning true consumes back, so the dialog's default cancel does not also run;
            // other keys return false.
            return true;
       }
		return false;
	}
}

/*
 * Closes whatever dialog it is attached to when its button is clicked.
 */
package com.lorrovia.mpsdklibrary;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		
	}

}

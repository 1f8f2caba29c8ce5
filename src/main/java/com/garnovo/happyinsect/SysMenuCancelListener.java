/*
 * Cancel button of the exit confirmation dialog: dismisses the dialog and leaves the menu screen
 * running.
 */
package com.garnovo.happyinsect;

import android.content.DialogInterface;

final class SysMenuCancelListener implements DialogInterface.OnClickListener {
	final SysMenuActivity activity;
	SysMenuCancelListener(SysMenuActivity sysMenuActivity){
		activity = sysMenuActivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

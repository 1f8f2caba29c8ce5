/*
 * Confirm button of the exit dialog: kills the app's own process at once, so lifecycle callbacks
 * such as onDestroy do not run before it ends.
 */
package com.garnovo.happyinsect;

import android.content.DialogInterface;

final class SysMenuExitListener implements DialogInterface.OnClickListener {
	final SysMenuActivity activity;
	SysMenuExitListener(SysMenuActivity sysMenuActivity){
		activity = sysMenuActivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}

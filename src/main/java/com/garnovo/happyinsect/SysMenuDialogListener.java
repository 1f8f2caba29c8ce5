/*
 * Close button listener for the help and about dialogs; its handler takes no action itself,
 * leaving closing to the dialog.
 */
package com.garnovo.happyinsect;

import android.content.DialogInterface;

final class SysMenuDialogListener implements DialogInterface.OnClickListener
{
	final SysMenuActivity activity;
	SysMenuDialogListener(SysMenuActivity sysMenuActivity)
	{
		activity = sysMenuActivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {		
	}
}

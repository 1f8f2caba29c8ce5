/*
 * Dialog button listener for the learning screen; its click handler takes no action on the dialog
 * or the activity.
 */
package com.garnovo.happyinsect;

import android.content.DialogInterface;

final class LernDialogListener implements DialogInterface.OnClickListener
{
	final LernActivity activity;
	LernDialogListener(LernActivity lernActivity){
		activity = lernActivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}

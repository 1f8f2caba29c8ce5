/*
 * Dialog button listener for the learning menu screen; its click handler takes no action on the
 * dialog or the activity.
 */
package com.garnovo.happyinsect;

import android.content.DialogInterface;

final class LernMenuDialogListener implements DialogInterface.OnClickListener
{
	final LernMenuActivity activity;
	LernMenuDialogListener(LernMenuActivity lernMenuActivity){
		activity = lernMenuActivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}

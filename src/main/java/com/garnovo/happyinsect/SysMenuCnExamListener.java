/*
 * Sends a click on the main menu's Chinese quiz item to SysMenuActivity.startMode with the number
 * 3.
 */
package com.garnovo.happyinsect;

import android.view.View;

final class SysMenuCnExamListener implements View.OnClickListener {
	final SysMenuActivity activity;
	SysMenuCnExamListener(SysMenuActivity sysMenuActivity){
		activity = sysMenuActivity;
	}
	@Override
	public final void onClick(View v) {
		// Mode 3 opens EnExamActivity with languageFlag 0.
		activity.startMode(3);		
	}
}

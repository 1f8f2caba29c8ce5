/*
 * Click handler for the second menu item; calls startMode(2), which opens the exam screen with
 * languageFlag 1.
 */
package com.garnovo.happyinsect;

import android.view.View;

final class SysMenuEnExamListener implements View.OnClickListener {
	final SysMenuActivity activity;
	SysMenuEnExamListener(SysMenuActivity sysMenuActivity){
		activity = sysMenuActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.startMode(2);		
	}
}

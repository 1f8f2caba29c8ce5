/*
 * Click handler for the first menu item; calls startMode(1), which opens the learning menu screen.
 */
package com.garnovo.happyinsect;

import android.view.View;

final class SysMenuLernListener implements View.OnClickListener {
	final SysMenuActivity activity;
	SysMenuLernListener(SysMenuActivity sysMenuActivity){
		activity = sysMenuActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.startMode(1);		
	}
}

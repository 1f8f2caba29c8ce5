package com.garnovo.happyinsect;

import android.view.View;

final class SysMenuEnExamListener implements View.OnClickListener {
	final SysMenuActivity activity;
	SysMenuEnExamListener(SysMenuActivity sysMenuActivity){
		activity = sysMenuActivity;
	}
	@Override
	public final void onClick(View v) {
		// Mode 3 opens EnExamActivity with languageFlag 0.
		activity.startMode(3);		
	}
}

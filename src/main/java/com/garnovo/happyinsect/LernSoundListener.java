/*
 * Button click handler that asks the learning screen to play its sound.
 */
package com.garnovo.happyinsect;

import android.view.View;

final class LernSoundListener implements View.OnClickListener {
	final LernActivity activity;
	LernSoundListener(LernActivity lernActivity) {
		activity = lernActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.playSound();
	}
}

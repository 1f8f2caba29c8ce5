/*
 * Button click handler that moves the learning screen on to its next page.
 */
package com.garnovo.happyinsect;

import android.view.View;

final class LernNextListener implements View.OnClickListener {
	final LernActivity activity;
	LernNextListener(LernActivity lernActivity) {
		activity = lernActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.nextPage();
	}
}

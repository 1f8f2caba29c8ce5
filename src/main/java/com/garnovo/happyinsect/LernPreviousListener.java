/*
 * Button click handler that moves the learning screen back to its previous page.
 */
package com.garnovo.happyinsect;

import android.view.View;

final class LernPreviousListener implements View.OnClickListener {
	final LernActivity activity;
	LernPreviousListener(LernActivity lernActivity) {
		activity = lernActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.previousPage();
	}
}

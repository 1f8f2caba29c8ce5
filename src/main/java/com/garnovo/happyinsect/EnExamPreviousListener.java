/*
 * Passes a click to loadQuestions of the EnExamActivity held since construction; the reference
 * lives as long as the listener.
 */
package com.garnovo.happyinsect;

import android.view.View;

final class EnExamPreviousListener implements View.OnClickListener {
	final EnExamActivity activity;
	EnExamPreviousListener(EnExamActivity enExamActivity){
		activity = enExamActivity;
	}
	@Override
	public final void onClick(View v) {
		// Same action as the next button.
		activity.loadQuestions();
	}
}

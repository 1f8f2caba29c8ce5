/*
 * Forwards a click to loadQuestions of the EnExamActivity given at construction, which QuizTest
 * sees replace the questions list.
 */
package com.garnovo.happyinsect;

import android.view.View;

final class EnExamNextListener implements View.OnClickListener {
	final EnExamActivity activity;
	EnExamNextListener(EnExamActivity enExamActivity){
		activity = enExamActivity;
	}
	@Override
	public final void onClick(View v) {
		// Same action as the previous button.
		activity.loadQuestions();
	}
}

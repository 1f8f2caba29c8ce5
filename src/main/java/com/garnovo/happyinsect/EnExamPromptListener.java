package com.garnovo.happyinsect;

import android.view.View;

final class EnExamPromptListener implements View.OnClickListener {
	final EnExamActivity activity;
	EnExamPromptListener(EnExamActivity enExamActivity){
		activity = enExamActivity;
	}
	@Override
	public final void onClick(View v) {
		// Same action as the hint button.
		activity.loadQuestions();
	}
}

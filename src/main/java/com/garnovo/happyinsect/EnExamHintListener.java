package com.garnovo.happyinsect;

import android.view.View;

final class EnExamHintListener implements View.OnClickListener {
	final EnExamActivity activity;
	EnExamHintListener(EnExamActivity enExamActivity){
		activity = enExamActivity;
	}
	@Override
	public final void onClick(View v) {
		// Same action as the prompt button.
		activity.loadQuestions();
	}
}

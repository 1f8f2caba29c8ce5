package com.garnovo.happyinsect;

import android.view.View;

final class EnExamOptionListener implements View.OnClickListener {
	final EnExamActivity activity;
	EnExamOptionListener(EnExamActivity enExamActivity){
		activity = enExamActivity;
	}
	@Override
	public final void onClick(View v) {
		if (activity.languageFlag == 0) {
			// Flag 0 replays the primary sound, any other value the secondary one; answerIndex
			// must be a valid position in questions.
			activity.playSound(activity.questions.get(activity.answerIndex).primarySound);
		}
		else {
			activity.playSound(activity.questions.get(activity.answerIndex).secondarySound);
		}
	}
}

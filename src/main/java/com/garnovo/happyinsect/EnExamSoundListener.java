/*
 * Replays the current answer's name in the quiz: it reads questions at answerIndex, picks its
 * Chinese or English sound by languageFlag, and hands that resource id to the activity's
 * playSound, which QuizTest sees release the old player and start a new one.
 */
package com.garnovo.happyinsect;

import android.view.View;

final class EnExamSoundListener implements View.OnClickListener {
	final EnExamActivity activity;
	EnExamSoundListener(EnExamActivity enExamActivity){
		activity = enExamActivity;
	}
	@Override
	public final void onClick(View v) {
		if (activity.languageFlag == 0) {
			// Flag 0 replays the Chinese name, any other value the English one; answerIndex
			// must be a valid position in questions.
			activity.playSound(activity.questions.get(activity.answerIndex).soundCn);
		}
		else {
			activity.playSound(activity.questions.get(activity.answerIndex).soundEn);
		}
	}
}

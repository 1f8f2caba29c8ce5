/*
 * When a sound finishes playing, has the exam activity load its questions again, so the next round
 * follows the end of playback.
 */
package com.garnovo.happyinsect;

import android.media.MediaPlayer;

final class EnExamSoundCompletionListener implements MediaPlayer.OnCompletionListener {
	final EnExamActivity activity;
	EnExamSoundCompletionListener(EnExamActivity enExamActivity){
		activity = enExamActivity;
	}
	@Override
	public final void onCompletion(MediaPlayer player) {
		activity.loadQuestions();
	}

}

/*
 * When playback finishes, calls the learning activity's playSound again, so each completed sound
 * starts another play.
 */
package com.garnovo.happyinsect;

import android.media.MediaPlayer;

final class LernSoundCompletionListener implements MediaPlayer.OnCompletionListener {
	final LernActivity activity;
	LernSoundCompletionListener(LernActivity lernActivity) {
		activity = lernActivity;
	}
	@Override
	public final void onCompletion(MediaPlayer player) {
		activity.playSound();
	}

}

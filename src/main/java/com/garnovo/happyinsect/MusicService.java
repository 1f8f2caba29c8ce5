/*
 * Keeps one MediaPlayer looping the raw tune from onCreate until onDestroy, so repeated starts
 * share a single player.
 */
package com.garnovo.happyinsect;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Answers the action "com.garnovo.happyinsect.music": plays the background tune in a loop while
 * the app runs.
 */
public class MusicService extends Service {
	MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		// Only started, never bound: binding gets no interface.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs once per service, so a second startService keeps the one tune. A tune that can't
		// be created is skipped.
		try {
			player = MediaPlayer.create(this, R.raw.music);
			player.setLooping(true);
			player.start();
		} catch (Exception e) {
			player = null;
		}
	}

	@Override
	public void onDestroy() {
		if (player != null) {
			player.stop();
			player.release();
			// Clearing the field makes a second onDestroy skip the stop and release of a player
			// already ended.
			player = null;
		}
		super.onDestroy();
	}
}

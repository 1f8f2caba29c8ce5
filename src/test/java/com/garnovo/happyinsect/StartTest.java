/*
 * Checks the start of the app: the splash fills AppState.insects, starts the music service by its
 * action, and after one second opens the main menu and finishes. MusicService keeps one looping
 * player until destroyed, the menu's three items start the grid and both quizzes with their
 * languageFlag, and its options menu offers help, about, and an exit that asks first and kills the
 * process on yes.
 */
package com.garnovo.happyinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Process;
import android.view.KeyEvent;

import com.garnovo.happyinsect.common.AppState;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

/** The splash, the music and the main menu (jobs 1 to 4). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashFillsTheInsectsStartsTheMusicAndOpensTheMenuAfterOneSecond() throws Exception {
		LoadActivity splash = AppLauncher.launch();
		assertEquals(31, AppState.insects.size());
		for (int i = 0; i < 31; i++) {
			// Each insect's index equals its list position, 0 to 30.
			assertEquals(i, AppState.insects.get(i).index);
		}
		assertEquals("Beetle", AppState.insects.get(4).descriptionEn);
		// Peeking leaves the intent queued, unlike getNextStartedService.
		Intent music = shadowOf(splash).peekNextStartedService();
		assertEquals("com.garnovo.happyinsect.music", music.getAction());
		// The action alone must resolve to MusicService through the manifest.
		assertEquals(MusicService.class.getName(),
				splash.getPackageManager().resolveService(music, 0).serviceInfo.name);
		ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Nothing started at 900 ms but the menu at 1000 ms pins the splash delay to the last 100
		// ms of the first second.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(SysMenuActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// Being finished, the splash is not there for Back to return to from the menu.
		assertTrue(splash.isFinishing());
		// screenHeight is taken from the display's height in pixels.
		assertEquals(splash.getResources().getDisplayMetrics().heightPixels, AppState.screenHeight);
	}

	@Test
	public void musicPlaysOneLoopingTuneUntilTheServiceEnds() throws Exception {
		MusicService music = (MusicService) AppLauncher.startService(AppLauncher.launch());
		MediaPlayer tune = music.player;
		assertEquals(AppLauncher.sound(R.raw.music), shadowOf(tune).getDataSource());
		assertTrue(tune.isLooping());
		assertTrue(tune.isPlaying());
		// A second start, startId 2, keeps the same player, so the tune neither restarts nor plays
		// twice.
		music.onStartCommand(new Intent(), 0, 2);
		assertSame(tune, music.player);
		music.onDestroy();
		// END is the state after release, so onDestroy both stopped and freed the tune.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(tune).getState());
	}

	@Test
	public void menuItemsOpenLearningAndBothQuizzes() throws Exception {
		SysMenuActivity menu = AppLauncher.start();
		menu.findViewById(R.id.sysmenu1).performClick();
		assertEquals(LernMenuActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.sysmenu2).performClick();
		Intent english = shadowOf(menu).getNextStartedActivity();
		assertEquals(EnExamActivity.class.getName(), english.getComponent().getClassName());
		// The default of -1 tells a missing extra apart from 0.
		assertEquals(1, english.getIntExtra("languageFlag", -1));
		menu.findViewById(R.id.sysmenu3).performClick();
		assertEquals(0, shadowOf(menu).getNextStartedActivity().getIntExtra("languageFlag", -1));
	}

	@Test
	public void menuShowsHelpAndAboutAndAsksBeforeExit() throws Exception {
		SysMenuActivity menu = AppLauncher.start();
		// The main menu uses ids 0, 1 and 2 for help, about and exit.
		AppLauncher.menu(menu, 0);
		assertEquals(AppState.helpText, AppLauncher.dialogText());
		AppLauncher.menu(menu, 1);
		assertEquals(AppState.aboutHeader + AppState.aboutText, AppLauncher.dialogText());

		AppLauncher.key(menu, KeyEvent.KEYCODE_BACK);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the question: the menu keeps running and the process
		// lives.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(ask.isShowing());
		assertFalse(menu.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		AppLauncher.menu(menu, 2);
		// The positive button of the exit question kills the app's own process, as ShadowProcess
		// records.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}

/*
 * Drives the app under Robolectric as the device would: it registers every raw sound so
 * MediaPlayer.create works, resolves the launcher activity from the manifest rather than naming
 * it, then follows the intents that each screen records on its shadow. The other tests reuse its
 * static helpers to reach the main menu, follow started activities and services, press hardware
 * keys and read the last dialog's text.
 */
package com.garnovo.happyinsect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Does the phone's part, with Robolectric standing in for the phone: starts the activity that
 * the manifest names as launcher, then each activity and service that the app asks for, and
 * prints the screen it ends on. Run with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	/** The data source that MediaPlayer.create gives a sound of res/raw. */
	static DataSource sound(int resId) {
		// Built the same way for each resource id so tests can compare it with a player's
		// getDataSource.
		return DataSource.toDataSource("android.resource://com.garnovo.happyinsect/" + resId);
	}

	/** Starts the launcher activity with the launcher intent, each sound a minute long. */
	static LoadActivity launch() throws Exception {
		for (Field f : R.raw.class.getFields()) {
			// Each raw field gets 60000 ms of duration and 0 ms of preparation delay, so every
			// sound starts at once and plays for one minute of looper time; QuizTest relies on
			// that minute.
			ShadowMediaPlayer.addMediaInfo(sound(f.getInt(null)), new ShadowMediaPlayer.MediaInfo(60000, 0));
		}
		// The launcher's own query: ACTION_MAIN with CATEGORY_LAUNCHER, limited to this package.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		// Made explicit so the activity receives the same component the launcher would send.
		intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		// setup runs create, start, postCreate, resume and visible; the cast throws
		// ClassCastException if the manifest names another launcher.
		return (LoadActivity) Robolectric.buildActivity(Class.forName(launcher.activityInfo.name)
				.asSubclass(Activity.class), intent).setup().get();
	}

	/** Runs the service that the package manager resolves the app's next service intent to. */
	static Service startService(Activity from) throws Exception {
		// Taking the intent removes it from the shadow's queue, so each call gets the next one;
		// with none queued resolveService gets null and fails.
		Intent intent = shadowOf(from).getNextStartedService();
		ResolveInfo service = from.getPackageManager().resolveService(intent, 0);
		// onCreate is where MusicService begins its tune; startId 1 stands for the first start.
		return Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(Service.class), intent)
				.create().startCommand(0, 1).get();
	}

	/** Starts the activity that the app asked for last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		// Consumes the intent like getNextStartedService; the intent must name its component, or
		// getComponent is null and this fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Unchecked: a caller that expects the wrong type fails with ClassCastException at its
		// assignment.
		return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	/** From the launcher through the splash, with its music, to the main menu. */
	static SysMenuActivity start() throws Exception {
		LoadActivity splash = launch();
		startService(splash);
		// The splash opens the menu after one second of main-looper time (StartTest finds nothing
		// at 900 ms), so one second is the least idle that works.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return next(splash);
	}

	/** Presses a key of the phone on the screen. */
	static void key(Activity screen, int keyCode) {
		View decor = screen.getWindow().getDecorView();
		// Back and Menu act on the key-up, so both halves are sent before the looper runs what
		// they posted.
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		ShadowLooper.idleMainLooper();
	}

	/** Opens the options menu with the menu key and picks an item of it. */
	static void menu(Activity screen, int itemId) {
		key(screen, KeyEvent.KEYCODE_MENU);
		// The identifier is the item id given to menu.add, such as 0 for help in BaseActivity.
		shadowOf(screen).getOptionsMenu().performIdentifierAction(itemId, 0);
		ShadowLooper.idleMainLooper();
	}

	/** The text of the dialog shown last. */
	static String dialogText() {
		// Works only for dialogs whose view is a TextView, as showDialog builds; before any dialog
		// there is none and this fails.
		return ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getText().toString();
	}

	@Test
	public void run() throws Exception {
		SysMenuActivity menu = start();
		// Prints instead of asserting, so the run fails only if reaching the menu throws.
		System.out.println("Main menu: " + ((TextView) menu.findViewById(R.id.sysmenu1)).getText() + " | "
				+ ((TextView) menu.findViewById(R.id.sysmenu2)).getText() + " | "
				+ ((TextView) menu.findViewById(R.id.sysmenu3)).getText());
	}
}

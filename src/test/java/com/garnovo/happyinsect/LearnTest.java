/*
 * Checks the learning screens: the grid of 31 insects, and the insect page, which plays the
 * Chinese then the English name and moves between insects by buttons and flings that wrap at both
 * ends. Players are read from private fields by reflection, and a shadow state of END shows that a
 * player was released.
 */
package com.garnovo.happyinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garnovo.happyinsect.common.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The grid of insects and the insect pages (jobs 5 and 6). */
@RunWith(RobolectricTestRunner.class)
public class LearnTest {

	static LernMenuActivity openGrid() throws Exception {
		SysMenuActivity menu = AppLauncher.start();
		menu.findViewById(R.id.sysmenu1).performClick();
		return AppLauncher.next(menu);
	}

	/** Taps the insect's cell of the grid, scrolled to it first. */
	static LernActivity openPage(LernMenuActivity grid, int insect) throws Exception {
		GridView cells = (GridView) grid.findViewById(R.id.grid_view);
		// A GridView holds views only for visible positions, so scrolling first makes sure the
		// tapped cell exists as a child.
		cells.setSelection(insect);
		ShadowLooper.idleMainLooper();
		// Children count from the first visible position: with position 28 first, insect 30 is
		// child 2.
		View cell = cells.getChildAt(insect - cells.getFirstVisiblePosition());
		// The insect's index is passed as both position and id, so the grid's listener gets it
		// either way.
		cells.performItemClick(cell, insect, insect);
		return AppLauncher.next(grid);
	}

	static MediaPlayer player(LernActivity page) {
		// The field is found by its name "player" at run time; renaming it breaks this at run
		// time, not at compile time.
		return ReflectionHelpers.getField(page, "player");
	}

	static String name(LernActivity page) {
		return ((TextView) page.findViewById(R.id.fruitname)).getText().toString();
	}

	static void fling(LernActivity page, float fromX, float toX) {
		View decor = page.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		// A 30 ms gesture at y 200; only the change in x matters, as 250 to 50 goes forward, 50 to
		// 250 goes back, and the 30-pixel move of another test replays the sound.
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 200, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void gridShowsTheInsectsAndOpensTheTappedOneWithItsSounds() throws Exception {
		LernMenuActivity grid = openGrid();
		GridView cells = (GridView) grid.findViewById(R.id.grid_view);
		assertEquals(31, cells.getCount());
		// Child 4 is position 4 only because the grid has not been scrolled.
		assertEquals("金龟子", ((TextView) cells.getChildAt(4).findViewById(R.id.ItemText)).getText().toString());
		LernActivity page = openPage(grid, 4);
		// The page title joins the Chinese and English names with three spaces.
		assertEquals("金龟子   Beetle", name(page));
		assertEquals(AppLauncher.sound(R.raw.r4_cn), shadowOf(player(page)).getDataSource());
		// Ending the Chinese sound by hand makes the page switch to the English one, which then
		// plays.
		shadowOf(player(page)).invokeCompletionListener();
		assertEquals(AppLauncher.sound(R.raw.r4_en), shadowOf(player(page)).getDataSource());
		assertTrue(player(page).isPlaying());

		// The grid's menu uses ids 2, 3 and 4 for help, about and leaving, not BaseActivity's 0
		// and 1.
		AppLauncher.menu(grid, 2);
		assertEquals(AppState.helpText, AppLauncher.dialogText());
		AppLauncher.menu(grid, 3);
		assertEquals(AppState.appName + AppState.aboutText, AppLauncher.dialogText());
		AppLauncher.menu(grid, 4);
		assertTrue(grid.isFinishing());
	}

	@Test
	public void soundButtonAndShortFlingReplayAndBackStopsTheSound() throws Exception {
		LernActivity page = openPage(openGrid(), 0);
		MediaPlayer first = player(page);
		page.findViewById(R.id.main_sound).performClick();
		MediaPlayer again = player(page);
		// A replay releases the old player and makes a new one instead of rewinding it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(again.isPlaying());
		// A 30-pixel drag is too short to turn the page, so it replays the sound and stays on
		// insect 0.
		fling(page, 100, 130);
		assertNotSame(again, player(page));
		assertTrue(player(page).isPlaying());
		assertEquals("蝴蝶   Butterfly", name(page));

		MediaPlayer last = player(page);
		// Back must release the sound that is playing as well as finish the page.
		AppLauncher.key(page, KeyEvent.KEYCODE_BACK);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
		assertTrue(page.isFinishing());
	}

	@Test
	public void pagesWrapAroundByButtonsAndFlings() throws Exception {
		// Insect 30 is the last one, so next wraps to insect 0 and previous goes back to 30.
		LernActivity page = openPage(openGrid(), 30);
		assertEquals("毛毛虫   Caterpillar", name(page));
		page.findViewById(R.id.main_next).performClick();
		assertEquals("蝴蝶   Butterfly", name(page));
		page.findViewById(R.id.main_pre).performClick();
		assertEquals("毛毛虫   Caterpillar", name(page));
		// A 200-pixel drag to the left shows the next insect, one to the right the previous.
		fling(page, 250, 50);
		assertEquals("蝴蝶   Butterfly", name(page));
		fling(page, 50, 250);
		assertEquals("毛毛虫   Caterpillar", name(page));
		// The flipper's displayed child follows the insect index, so after wrapping both ways it
		// is back at 30.
		assertEquals(30, ((ViewFlipper) page.findViewById(R.id.ViewFlipper01)).getDisplayedChild());
	}
}

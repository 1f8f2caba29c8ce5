/*
 * Checks the quiz opened from main menu items 2 (English, languageFlag 1) and 3 (Chinese, flag 0):
 * each question shows four different insects with exactly one correct, and plays the answer's name
 * in the quiz's language. Tapping a picture overlays right or wrong and plays the matching sound;
 * only a right answer leads to a new question, once that sound has ended. It also checks the help
 * and about items that the learn page and the quiz take from BaseActivity.
 */
package com.garnovo.happyinsect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.garnovo.happyinsect.common.AppState;
import com.garnovo.happyinsect.common.InsectInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The quiz (job 7), and the options menu of the learn page and the quiz (job 8). */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	static EnExamActivity openQuiz(int menuItem) throws Exception {
		SysMenuActivity menu = AppLauncher.start();
		menu.findViewById(menuItem).performClick();
		return AppLauncher.next(menu);
	}

	static MediaPlayer player(EnExamActivity quiz) {
		// The quiz names this field "mediaPlayer", while the learn page names it "player".
		return ReflectionHelpers.getField(quiz, "mediaPlayer");
	}

	/** Taps a picture and gives the overlay it then shows. */
	static int tap(EnExamActivity quiz, int choice) {
		// The grid holds the four pictures as children 0 to 3, so choice is both child index and
		// position.
		quiz.gridView.performItemClick(quiz.gridView.getChildAt(choice), choice, choice);
		// Lets anything the click posted to the main looper run before the overlay is read.
		ShadowLooper.idleMainLooper();
		// Gives the drawable resource set on the cell's ItemImage1, such as R.drawable.right.
		return shadowOf(((ImageView) quiz.gridView.getChildAt(choice).findViewById(R.id.ItemImage1))
				.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void quizShowsFourInsectsAndSaysTheAnswerInItsLanguage() throws Exception {
		// Each pair holds a menu item and the languageFlag it must give: 1 for English, 0 for
		// Chinese.
		for (int[] item : new int[][] {{R.id.sysmenu2, 1}, {R.id.sysmenu3, 0}}) {
			EnExamActivity quiz = openQuiz(item[0]);
			assertEquals(item[1], quiz.languageFlag);
			assertEquals(4, quiz.gridView.getChildCount());
			// A set of picture ids: four entries mean no insect is shown twice.
			Set<Integer> pictures = new HashSet<Integer>();
			int answers = 0;
			for (InsectInfo choice : quiz.questions) {
				pictures.add(choice.resourceId);
				answers += choice.correct ? 1 : 0;
			}
			assertEquals(4, pictures.size());
			assertEquals(1, answers);
			InsectInfo answer = quiz.questions.get(quiz.answerIndex);
			int name = item[1] == 0 ? answer.soundCn : answer.soundEn;
			assertEquals(AppLauncher.sound(name), shadowOf(player(quiz)).getDataSource());

			MediaPlayer first = player(quiz);
			quiz.findViewById(R.id.main_sound).performClick();
			// The replay releases the first player and plays the same name on a new one.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
			assertEquals(AppLauncher.sound(name), shadowOf(player(quiz)).getDataSource());
			assertTrue(player(quiz).isPlaying());
			for (int button : new int[] {R.id.main_pre, R.id.main_next}) {
				List<InsectInfo> before = quiz.questions;
				quiz.findViewById(button).performClick();
				// Only identity is checked, so a new list may hold the same insects again.
				assertNotSame(before, quiz.questions);
			}
			MediaPlayer last = player(quiz);
			AppLauncher.key(quiz, KeyEvent.KEYCODE_BACK);
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
			assertTrue(quiz.isFinishing());
		}
	}

	@Test
	public void theAnswerIsMarkedRightAndANewQuestionFollowsItsSound() throws Exception {
		EnExamActivity quiz = openQuiz(R.id.sysmenu3);
		List<InsectInfo> before = quiz.questions;
		assertEquals(R.drawable.right, tap(quiz, quiz.answerIndex));
		assertEquals(AppLauncher.sound(R.raw.right), shadowOf(player(quiz)).getDataSource());
		assertSame(before, quiz.questions);
		// Sounds last 60 s under AppLauncher, so 61 s of looper time lets the right sound end and
		// the next question load.
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		assertNotSame(before, quiz.questions);
	}

	@Test
	public void anotherPictureIsMarkedWrongAndTheQuestionStays() throws Exception {
		EnExamActivity quiz = openQuiz(R.id.sysmenu2);
		List<InsectInfo> before = quiz.questions;
		// Adding 1 modulo 4 always picks another picture: answerIndex 3 gives 0.
		assertEquals(R.drawable.wrong, tap(quiz, (quiz.answerIndex + 1) % 4));
		assertEquals(AppLauncher.sound(R.raw.wrong), shadowOf(player(quiz)).getDataSource());
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		// Even after the wrong sound has ended, the same list remains.
		assertSame(before, quiz.questions);
	}

	@Test
	public void learnPageAndQuizMenusShowHelpAndAbout() throws Exception {
		// The learn page opens at insect 0; both screens use BaseActivity's ids 0 and 1.
		for (Activity screen : new Activity[] {LearnTest.openPage(LearnTest.openGrid(), 0), openQuiz(R.id.sysmenu2)}) {
			AppLauncher.menu(screen, 0);
			assertEquals(AppState.helpText, AppLauncher.dialogText());
			AppLauncher.menu(screen, 1);
			// These screens put appName before aboutText, where the main menu uses aboutHeader.
			assertEquals(AppState.appName + AppState.aboutText, AppLauncher.dialogText());
		}
	}
}

/*
 * Presents every insect in AppState.insects as a page of a ViewFlipper and keeps currentIndex
 * equal to the shown child, so the caption and sound follow the page. onCreate builds one page per
 * list entry and opens at the position passed as "groupNum". Flings move through nextPage and
 * previousPage, which both wrap at 31 entries and then refresh the caption and sound. playSound
 * shares the player and soundPhase fields across calls, and the back key releases the player
 * before leaving.
 */
package com.garnovo.happyinsect;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garnovo.happyinsect.common.AppState;
import com.garnovo.happyinsect.common.BaseActivity;

import net.youmi.android.YoumiAdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

/**
 * Shows one insect per page; swiping left or right flips between pages and a
 * tap replays the sound.
 */
public class LernActivity extends BaseActivity implements GestureDetector.OnGestureListener {
	/**
	 * Receives every touch the activity gets and reports flings back to onFling.
	 */
	private GestureDetector gestureDetector;
	private ViewFlipper flipper;
	private TextView nameText;
	private TextView prevButton;
	private TextView nextButton;
	private TextView soundButton;
	private MediaPlayer player;
	private LinearLayout middleLayout;
	/**
	 * Index into AppState.insects of the page on screen; both the caption and the sounds read from
	 * it.
	 */
	private int currentIndex = 0;
	private boolean fitImages;
	/**
	 * 0 means the next playSound plays Chinese, and 1 means English.
	 */
	private int soundPhase = 0;
	private AlphaAnimation blinkAnimation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must precede setContentView, since window features cannot be requested once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lernactivity);
		blinkAnimation = new AlphaAnimation(0.8f, 1.0f);
		blinkAnimation.setDuration(500);
		blinkAnimation.setRepeatMode(Animation.RESTART);
		blinkAnimation.setRepeatCount(Animation.INFINITE);
		blinkAnimation.setInterpolator(AnimationUtils.loadInterpolator(
				LernActivity.this, android.R.anim.decelerate_interpolator));

		// Throws on an intent without extras. The value must be a valid list position, because it
		// indexes AppState.insects below.
		currentIndex = getIntent().getExtras().getInt("groupNum");
		nameText = (TextView) findViewById(R.id.fruitname);
		prevButton = (TextView) findViewById(R.id.main_pre);
		prevButton.setOnClickListener(new LernPreviousListener(this));
		nextButton = (TextView) findViewById(R.id.main_next);
		nextButton.setOnClickListener(new LernNextListener(this));
		soundButton = (TextView) findViewById(R.id.main_sound);
		soundButton.setOnClickListener(new LernSoundListener(this));
		soundButton.setAnimation(blinkAnimation);

		middleLayout = (LinearLayout) findViewById(R.id.lay_middle);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppState.screenWidth,
				AppState.screenHeight - 100 - AppState.statusBarHeight);
		middleLayout.setLayoutParams(params);
		gestureDetector = new GestureDetector(this);
		flipper = (ViewFlipper) findViewById(R.id.ViewFlipper01);
		// Pages are added in list order, so flipper child i shows insect i.
		for (int i = 0; i < AppState.insects.size(); i++) {
			flipper.addView(createPage(AppState.insects.get(i).resourceId));
		}
		flipper.setDisplayedChild(currentIndex);
		nameText.setText(AppState.insects.get(currentIndex).descriptionCn
				+ "   "
				+ AppState.insects.get(currentIndex).descriptionEn);
		// soundPhase is still 0 here, so the Chinese name plays first.
		playSound();
		YoumiAdManager.getInstance(this).init(AppState.youmiAppId,
				AppState.youmiSecret, false);

		// 取得广告条

		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
		AdView adView = new AdView(this, AdSize.SIZE_320x50);
		adLayout.addView(adView);
		adView.setAdListener(new LernAdListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back stops, releases and clears the player before goBack. Menu returns false to leave
		// the key to the system, and every other key is reported handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (player != null) {
				player.stop();
				player.release();
				player = null;
			}
			goBack();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return false;
		}
		return true;
	}

	/* Catch a touch screen event and pass it to the gesture detector */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Horizontal travel of more than 50 pixels picks the direction. A fling from x 300 to 200
		// gives 100, a leftward swipe, so the next page shows; −100 goes back. Anything within ±50
		// replays the sound instead.
		if (e1.getX() - e2.getX() > 50)
			nextPage();
		else if (e1.getX() - e2.getX() < -50)
			previousPage();
		else {
			playSound();
		}
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	/**
	 * pull all the steps together into a single next page method
	 */
	public final void nextPage() {
		flipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_out));
		flipper.showNext();
		// 31 matches the entries LoadActivity puts in AppState.insects, and showNext likewise
		// wraps from the last child to the first: from 30 this gives 31 % 31 = 0.
		currentIndex = (currentIndex + 1) % 31;
		// soundPhase is not reset, so the new page plays whichever language comes next in the
		// alternation.
		playSound();
		nameText.setText(AppState.insects.get(currentIndex).descriptionCn
				+ "   "
				+ AppState.insects.get(currentIndex).descriptionEn);
	}

	/**
	 * pull all the steps together into a single previous page method
	 */
	public final void previousPage() {
		flipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_right_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_right_out));
		flipper.showPrevious();
		// At 0 the index jumps to 30, matching showPrevious wrapping to the last child; otherwise
		// it steps back one.
		if (currentIndex > 0)
			currentIndex = (currentIndex - 1) % 31;
		else
			currentIndex = 30;
		playSound();
		nameText.setText(AppState.insects.get(currentIndex).descriptionCn
				+ "   "
				+ AppState.insects.get(currentIndex).descriptionEn);
	}

	/**
	 * Returns an empty page when the image cannot be loaded for lack of memory. Whatever
	 * fitImages selects, FIT_CENTER is set last and is the scale type kept.
	 */
	private View createPage(int resourceId) {
		ImageView view = new ImageView(this);
		try {
			view.setImageResource(resourceId);
			view.setImageResource(resourceId);
			if (fitImages) {
				view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			} else {
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} catch (OutOfMemoryError ex) {
			// The empty view is still returned, so the flipper keeps one child per insect and page
			// positions stay aligned with the list.
			view.setImageDrawable(null);
		}
		return view;
	}

	@Override
	public final void showDialog(String content, String title) {
		TextView tv = new TextView(this);
		tv.setText(content);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(title);
		alertDialog.setNegativeButton("关闭", new LernDialogListener(this));
		alertDialog.setView(tv);
		alertDialog.show();
	}

	/**
	 * Alternates between the Chinese sound (chaining to the English one on
	 * completion) and the English sound.
	 */
	public final void playSound() {
		// Stops and releases the old player so two sounds never overlap.
		if (player != null) {
			player.stop();
			player.release();
		}
		try {
			// The phase flips before the player is created, so a failed create still moves the
			// next call to the other language. Example: phase 0 plays Chinese and leaves 1, and
			// the next call plays English and leaves 0.
			if (soundPhase == 0) {
				soundPhase = 1;
				player = MediaPlayer.create(LernActivity.this,
						AppState.insects.get(currentIndex).soundCn);
				// Only the Chinese player gets a completion listener.
				player.setOnCompletionListener(new LernSoundCompletionListener(this));
			} else {
				soundPhase = 0;
				player = MediaPlayer.create(LernActivity.this,
						AppState.insects.get(currentIndex).soundEn);
			}
			player.start();
		} catch (Exception e) {
			// Any failure leaves no player, and that sound is skipped without notice.
			player = null;
		}
	}
}

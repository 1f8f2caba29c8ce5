/*
 * Runs a listen-and-pick quiz. loadQuestions picks four insects from AppState.insects, shows their
 * big images in the grid and plays the name of one of them at random. markAnswer overlays a right
 * or wrong mark on the tapped cell. Both methods change the shared questions list and then replace
 * the grid's adapter, so the grid redraws from that list. playSound keeps one MediaPlayer in the
 * mediaPlayer field, and the back key releases it before leaving.
 */
package com.garnovo.happyinsect;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnovo.happyinsect.common.AppState;
import com.garnovo.happyinsect.common.BaseActivity;
import com.garnovo.happyinsect.common.InsectInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.youmi.android.YoumiAdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class EnExamActivity extends BaseActivity {

	/**
	 * Position in questions of the cell flagged correct, from 0 to 3.
	 */
	int answerIndex;
	int displayMode = 1;
	private AlphaAnimation blinkAnimation;
	private TextView soundButton;
	private TextView preButton;
	private TextView nextButton;
	private LinearLayout middleLayout;
	GridView gridView;
	List<InsectInfo> questions;
	EnExamGridAdapter adapter;
	private MediaPlayer mediaPlayer;
	/**
	 * 0 selects the Chinese sound and any other value the English one; it is read once from the
	 * launching intent.
	 */
	int languageFlag;

	public final void loadQuestions() {
		Random r = new Random();
		int[] indexes = new int[4];
		Date date = new Date();
		int offset = r.nextInt(31);
		// The first pick is the seconds plus a random 0–30, taken mod 30, so only entries 0–29 can
		// appear. The other three sit 3, 5 and 6 further on and wrap, so the four never repeat.
		// Example: second 42 with offset 10 gives 22, then 25, 27 and 28; a start of 28 gives 28,
		// 1, 3 and 4.
		indexes[0] = (date.getSeconds() + offset) % 30;
		indexes[1] = (indexes[0] + 3) % 30;
		indexes[2] = (indexes[0] + 5) % 30;
		indexes[3] = (indexes[0] + 6) % 30;
		// Each call builds a fresh list, so earlier right or wrong marks are dropped.
		questions = new ArrayList();
		answerIndex = r.nextInt(4);
		for (int i = 0; i < 4; i++) {
			InsectInfo source = AppState.insects.get(indexes[i]);
			InsectInfo question = new InsectInfo();
			// The source's big image becomes this cell's picture, and resourceIdBig holds the
			// overlay, which starts as space until markAnswer swaps it.
			question.resourceId = source.resourceIdBig;
			question.resourceIdBig = R.drawable.space;
			question.index = i;
			question.tapeId = source.tapeId;
			question.correct = false;
			question.soundCn = source.soundCn;
			question.soundEn = source.soundEn;
			questions.add(question);
		}
		// Set after the loop because every copy starts as false.
		questions.get(answerIndex).correct = true;
		adapter = new EnExamGridAdapter(this);
		// gridView must already be assigned, which onCreate does before calling this.
		gridView.setAdapter(adapter);
		if (languageFlag==0){
			playSound(questions.get(answerIndex).soundCn);
		}else{
			playSound(questions.get(answerIndex).soundEn);
		}
	}

	/**
	 * i is the grid position, equal to the question's index. Only the tapped cell changes, so
	 * several marks can show until the next loadQuestions.
	 */
	public final void markAnswer(int i) {
		if (questions.get(i).correct) {
			questions.get(i).resourceIdBig = R.drawable.right;
		} else {
			questions.get(i).resourceIdBig = R.drawable.wrong;
		}
		adapter = new EnExamGridAdapter(this);
		gridView.setAdapter(adapter);

	}

	/**
	 * Stops and releases the previous player before starting another. If create yields null,
	 * start throws, the catch clears the player and the sound is skipped. Only the right sound
	 * gets a completion listener.
	 */
	public final void playSound(int id) {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		try {
			mediaPlayer = MediaPlayer.create(EnExamActivity.this, id);
			mediaPlayer.start();
			if (id == R.raw.right) {
				mediaPlayer.setOnCompletionListener(new EnExamSoundCompletionListener(this));
			}
		} catch (Exception e) {
			mediaPlayer = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.examactivity);
		// Throws if the intent has no extras; a missing key reads as 0 and selects Chinese.
		languageFlag=getIntent().getExtras().getInt("languageFlag");
		blinkAnimation = new AlphaAnimation(0.8f, 1.0f);
		blinkAnimation.setDuration(500);
		blinkAnimation.setRepeatMode(Animation.RESTART);
		blinkAnimation.setRepeatCount(Animation.INFINITE);
		blinkAnimation.setInterpolator(AnimationUtils
				.loadInterpolator(EnExamActivity.this,
						android.R.anim.decelerate_interpolator));
		middleLayout = (LinearLayout) findViewById(R.id.lay_middle);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppState.screenWidth,
				AppState.screenHeight - 110 - AppState.statusBarHeight);
		middleLayout.setLayoutParams(params);
		gridView = (GridView) findViewById(R.id.exam_gridview);
		// Needs gridView, found just above, because loadQuestions sets its adapter and starts the
		// first sound.
		loadQuestions();
		soundButton = (TextView) findViewById(R.id.main_sound);
		soundButton.setOnClickListener(new EnExamSoundListener(this));
		soundButton.setAnimation(blinkAnimation);
		preButton = (TextView) findViewById(R.id.main_pre);
		preButton.setOnClickListener(new EnExamPreviousListener(this));
		nextButton = (TextView) findViewById(R.id.main_next);
		nextButton.setOnClickListener(new EnExamNextListener(this));

		gridView.setOnItemClickListener(new EnExamItemClickListener(this));
		registerForContextMenu(gridView);
		YoumiAdManager.getInstance(this).init(AppState.youmiAppId,
				AppState.youmiSecret, false);

		// 取得广告条

		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
		AdView adView = new AdView(this, AdSize.SIZE_320x50);
		adLayout.addView(adView);
		adView.setAdListener(new EnExamAdListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops, releases and nulls the player before goBack, so a later playSound does not
		// stop a released one. Menu returns false to leave the key to the system, and every other
		// key is reported handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			goBack();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			return false;
		}
		return true;
	}

}

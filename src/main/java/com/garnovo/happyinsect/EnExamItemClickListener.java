/*
 * On a grid tap, marks the answer at the tapped position and then plays the right or wrong sound
 * according to that question's correct flag.
 */
package com.garnovo.happyinsect;

import android.view.View;
import android.widget.AdapterView;

final class EnExamItemClickListener implements AdapterView.OnItemClickListener {
	final EnExamActivity activity;
	EnExamItemClickListener(EnExamActivity enExamActivity){
		activity = enExamActivity; 
	}
	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		activity.markAnswer(i);
		if (activity.questions.get(i).correct){
			activity.playSound(R.raw.right);
		}
		else {
			activity.playSound(R.raw.wrong);
		}
	}
}

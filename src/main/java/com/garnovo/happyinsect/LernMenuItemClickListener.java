/*
 * On a menu grid tap, opens a group using the tapped insect's own index field rather than the grid
 * position, so the two need not match.
 */
package com.garnovo.happyinsect;

import android.view.View;
import android.widget.AdapterView;
import com.garnovo.happyinsect.common.AppState;

final class LernMenuItemClickListener implements AdapterView.OnItemClickListener {
	final LernMenuActivity activity;
	LernMenuItemClickListener(LernMenuActivity lernMenuActivity){
		activity = lernMenuActivity; 
	}
	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		activity.openGroup(AppState.insects.get(i).index);
	}
}

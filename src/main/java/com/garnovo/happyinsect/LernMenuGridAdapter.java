/*
 * Fills the learning menu grid with one cell per insect in AppState.insects, using the position as
 * both list index and item id. getView inflates griditem only when no recycled view is passed. It
 * then sets the background, picture and descriptionCn text from the insect at that position and
 * tags the view with a fresh holder. The activity serves only for an application context during
 * inflation and to hand to each holder.
 */
package com.garnovo.happyinsect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.garnovo.happyinsect.common.AppState;

final class LernMenuGridAdapter extends BaseAdapter {
	final LernMenuActivity activity;
    public LernMenuGridAdapter(LernMenuActivity lernMenuActivity){
    	activity = lernMenuActivity;
    }
	@Override
	public final int getCount() {
		// Backed by the shared static AppState.insects, not by the activity, so every grid sees
		// the same list.
		return AppState.insects.size();
	}

	@Override
	public final Object getItem(int position) {
		return AppState.insects.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused without inflating, which is safe because background, image and
		// text are all overwritten below.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			// attachToRoot false lets the grid add the view itself while the parent still supplies
			// layout params.
			convertView = inflater.inflate(R.layout.griditem, parent, false);
		}
		convertView.setBackgroundResource(AppState.insects.get(position).resourceIdBg);
		// A new holder is built even for recycled views, replacing the earlier tag.
		LernMenuGridHolder gridHolder = new LernMenuGridHolder(activity);
		gridHolder.itemImage = (ImageView) convertView.findViewById(R.id.ItemImage);
		gridHolder.itemImage.setImageResource(AppState.insects.get(position).resourceId);
		gridHolder.itemText = (TextView) convertView.findViewById(R.id.ItemText);
		gridHolder.itemText.setText(AppState.insects.get(position).descriptionCn);
		convertView.setTag(gridHolder);
		return convertView;
	}
}

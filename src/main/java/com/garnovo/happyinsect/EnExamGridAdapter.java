/*
 * Supplies the exam grid's cells from the activity's questions list, with the position doubling as
 * item id. getView inflates examgriditem only when no recycled view is given. It then sets the
 * cell background from tapeId, the picture from resourceId and the mark image from resourceIdBig,
 * and tags the view with a new holder on every call.
 */
package com.garnovo.happyinsect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

final class EnExamGridAdapter extends BaseAdapter {
    final EnExamActivity activity;
    public EnExamGridAdapter(EnExamActivity enExamActivity){
    	activity = enExamActivity;
    }
	@Override
	public final int getCount() {
		// Read live from the activity on each call, so the grid size follows whatever that list
		// holds when the grid refreshes.
		return activity.questions.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.questions.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as is, but the background and both images are reset below, so
		// it never shows the previous question's pictures.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
			// Passing parent with attachToRoot false applies the layout's params while leaving it
			// to the grid to add the view.
			convertView = inflater.inflate(R.layout.examgriditem, parent, false);
		}
		convertView.setBackgroundResource(activity.questions.get(position).tapeId);
		// A fresh holder replaces any earlier tag, so a recycled view's old holder is simply
		// dropped.
		EnExamGridHolder gridHolder = new EnExamGridHolder(activity);
		gridHolder.itemImage = (ImageView) convertView.findViewById(R.id.ItemImage);
		gridHolder.itemImage.setImageResource(activity.questions.get(position).resourceId);
		gridHolder.markImage = (ImageView) convertView.findViewById(R.id.ItemImage1);
		gridHolder.markImage.setImageResource(activity.questions.get(position).resourceIdBig);
		convertView.setTag(gridHolder);
		return convertView;
	}
}

/*
 * Holds a learning menu cell's picture and text views, filled in and set as the view tag by
 * LernMenuGridAdapter.
 */
package com.garnovo.happyinsect;

import android.widget.ImageView;
import android.widget.TextView;

final class LernMenuGridHolder
{
	final LernMenuActivity activity;
	ImageView itemImage;
	TextView itemText;
    
    LernMenuGridHolder(LernMenuActivity lernMenuActivity)
    {
    	activity = lernMenuActivity;
    }
}

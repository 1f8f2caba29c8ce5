package com.garnovo.happyinsect;

import android.widget.ImageView;

/**
 * Holds a cell's two images; set as the view tag by EnExamGridAdapter.
 */
final class EnExamGridHolder
{
	final EnExamActivity activity;
	ImageView itemImage;
	ImageView itemImage1;
    
    EnExamGridHolder(EnExamActivity enExamActivity)
    {
    	activity = enExamActivity;
    }
}

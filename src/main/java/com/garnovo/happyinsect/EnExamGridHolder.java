package com.garnovo.happyinsect;

import android.widget.ImageView;

/**
 * Holds a cell's picture and its right or wrong mark; set as the view tag by EnExamGridAdapter.
 */
final class EnExamGridHolder
{
	final EnExamActivity activity;
	ImageView itemImage;
	ImageView markImage;
    
    EnExamGridHolder(EnExamActivity enExamActivity)
    {
    	activity = enExamActivity;
    }
}

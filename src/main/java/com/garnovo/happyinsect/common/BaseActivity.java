/*
 * Gives subclasses one options menu, ids 0 and 1, for help and about, each shown through
 * showDialog as text in an AlertDialog.
 */
package com.garnovo.happyinsect.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * The base of the learn page and the quiz: their options menu with help and about, and Back.
 */
public class BaseActivity extends Activity {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The ids 0 and 1 are what onOptionsItemSelected switches on; the order argument puts help
		// above about.
		menu.add(0, 0, 0, "帮助");
		menu.add(0, 1, 1, "关于");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			showDialog(AppState.helpText, "帮助");
			break;
		case 1:
			showDialog(AppState.appName + AppState.aboutText, "关于");
			break;
		default:
			// Any other id goes to the superclass, so a subclass can add items of its own.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Shows the content in a plain TextView with a single close button.
	 */
	public void showDialog(String content, String title) {
		TextView tv = new TextView(this);
		tv.setText(content);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(title);
		// A null listener means the button only closes the dialog.
		alertDialog.setNegativeButton("关闭", null);
		alertDialog.setView(tv);
		alertDialog.show();
	}

	/**
	 * Leaves this screen for the one before it.
	 */
	public void goBack() {
		finish();
	}
}

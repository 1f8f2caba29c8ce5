/*
 * Main menu screen where three text items start the learning mode or one of two exam modes through
 * startMode, each item rotating. The options menu offers help, about and exit. Help and about show
 * a text dialog built from AppState strings. Exit, like the back key, asks for confirmation before
 * ending the process. startMode passes the incoming intent's data on and chooses the exam language
 * with a languageFlag extra.
 */
package com.garnovo.happyinsect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import com.garnovo.happyinsect.common.AppState;

public class SysMenuActivity extends Activity {
	private TextView firstItem;
	private TextView secondItem;
	private TextView thirdItem;
	private Animation rotateAnimation;
	private Animation delayedRotateAnimation;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView; requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sysmenu);
		
		firstItem = (TextView)findViewById(R.id.sysmenu1);
		firstItem.setOnClickListener(new SysMenuLernListener(this));
		secondItem = (TextView)findViewById(R.id.sysmenu2);
		secondItem.setOnClickListener(new SysMenuEnExamListener(this));
		thirdItem = (TextView)findViewById(R.id.sysmenu3);
		thirdItem.setOnClickListener(new SysMenuCnExamListener(this));
		
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.sysmenu_rotate);
		// Loaded as a second instance because a start offset belongs to the Animation object; the
		// first and third items share rotateAnimation and turn in step.
		delayedRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.sysmenu_rotate);
		// Linear interpolation keeps the rotation speed constant instead of easing in and out.
		LinearInterpolator lin = new LinearInterpolator();  
		rotateAnimation.setInterpolator(lin);
		delayedRotateAnimation.setInterpolator(lin);
		// Applies only to the second item's instance, so it starts two seconds after the other
		// two.
		delayedRotateAnimation.setStartOffset(2000);
		firstItem.setAnimation(rotateAnimation);
		secondItem.setAnimation(delayedRotateAnimation);
		thirdItem.setAnimation(rotateAnimation);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
	    super.onCreateOptionsMenu(menu);
	    
	    // Item ids 0, 1 and 2 are the cases handled in onOptionsItemSelected; help sits in group
	    // 0, about and exit in group 1.
	    menu.add(0, 0, 0, "帮助").setShortcut('3', 'a').setIcon(android.R.drawable.ic_menu_help);
	    menu.add(1, 1, 1, "关于").setShortcut('3', 'a').setIcon(android.R.drawable.ic_menu_info_details);
	    menu.add(1, 2, 2, "退出").setShortcut('3', 'a').setIcon(android.R.drawable.ic_menu_close_clear_cancel);
	    
	    // Adds entries for any activities that declare the alternative category for this screen's
	    // intent data; if none match, nothing is added.
	    Intent intent = new Intent(null, getIntent().getData());
	    intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
	    menu.addIntentOptions(Menu.CATEGORY_ALTERNATIVE, 0, 0, new ComponentName(this, SysMenuActivity.class), 
	    		null, intent, 0, null);
	    
	    // Returning true is what lets the menu be shown.
	    return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // Back opens the exit confirmation instead of finishing the activity, and returning true
	    // consumes the key.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	showExitDialog();
	    	return true;
	    }
	    // Returning false leaves the menu key unhandled here, so the system can still open the
	    // options menu.
	    if (keyCode == KeyEvent.KEYCODE_MENU) {
	    	return false;
	    }
	    // Every other key is reported as handled, so its default action does not run.
	    return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the activity are reported as consumed.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
	    switch(item.getItemId()){
	    case 0:
	    	showTextDialog(AppState.helpText, "帮助");
	    	break;
	    case 1:
	    	// The about dialog shows the header immediately followed by the body, with no
	    	// separator added.
	    	showTextDialog(AppState.aboutHeader + AppState.aboutText, "关于");
	    	break;
	    case 2:
	    	showExitDialog();
	    	break;
	    default:
	    	// Other ids, such as entries added by addIntentOptions, go to the default handling.
	    	return super.onOptionsItemSelected(item);
	    }

	    return true;
	}
	
	/**
	 * Shows text in a plain TextView set as the dialog's custom view; the close button's listener
	 * takes no action, so closing is left to the dialog.
	 */
	private void showTextDialog(String text ,String title) {
		TextView content = new TextView(this);
		content.setText(text);
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(title);
		dialog.setNegativeButton("关闭", new SysMenuDialogListener(this));
		dialog.setView(content);
		dialog.show();
	}
	
	/**
	 * Confirming ends the whole process through SysMenuExitListener; cancelling only dismisses the
	 * dialog.
	 */
	private void showExitDialog() {
		new AlertDialog.Builder(this)
		.setTitle("系统提示")
		.setMessage("退出系统，确定吗？")
		.setPositiveButton("确定", new SysMenuExitListener(this))
		.setNegativeButton("取消", new SysMenuCancelListener(this))
		.show();
	}
	
	/**
	 * Maps a mode to a screen: 2 opens EnExamActivity with languageFlag 1, 3 opens it with
	 * languageFlag 0, and 1 or any other value opens LernMenuActivity.
	 */
	final public void startMode(int modeID) {
		Intent i = new Intent();
		// Forwards this screen's intent data, which may be null, to the started screen unchanged.
		Uri uri = getIntent().getData();
		i.setData(uri);
		switch (modeID) {
		case 1:
			i.setClass(SysMenuActivity.this, LernMenuActivity.class);
			break;
		case 2:
			i.setClass(SysMenuActivity.this, EnExamActivity.class);
			i.putExtra("languageFlag", 1);
			break;
		case 3:
			i.setClass(SysMenuActivity.this, EnExamActivity.class);
			i.putExtra("languageFlag", 0);
			break;
		default:
			i.setClass(SysMenuActivity.this, LernMenuActivity.class);
		}
		startActivity(i);
	}
}

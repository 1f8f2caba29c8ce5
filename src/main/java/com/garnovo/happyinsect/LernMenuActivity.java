/*
 * Shows a grid menu and opens LernActivity at a chosen position through openGroup. The options
 * menu offers help, about and back items, plus alternative actions for the intent's data. Help and
 * about show a dialog with text from AppState, and some items rebuild the grid's adapter after
 * changing pageIndex.
 */
package com.garnovo.happyinsect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.garnovo.happyinsect.common.AppState;

public class LernMenuActivity extends Activity {

	GridView gridView;
	LernMenuGridAdapter adapter;
	/**
	 * Starts at 1; options items 0 and 1 set it to 4 or step it down before a new adapter is
	 * attached.
	 */
	int pageIndex = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menuactivity);
		gridView = (GridView) findViewById(R.id.grid_view);
		adapter = new LernMenuGridAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new LernMenuItemClickListener(this));
		registerForContextMenu(gridView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(2, 2, 2, "帮助")
				.setShortcut('0', 'a');
		menu.add(3, 3, 3, "关于")
				.setShortcut('1', 'a');
		menu.add(4, 4, 4, "返回")
				.setShortcut('2', 'a');
		// The alternative-actions query uses this activity's own data and CATEGORY_ALTERNATIVE,
		// with LernActivity named as the caller.
		Intent intent = new Intent(null, getIntent().getData());
		intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
		menu.addIntentOptions(Menu.CATEGORY_ALTERNATIVE, 0, 0, new ComponentName(
				this, LernActivity.class), null, intent, 0, null);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case 0:

			pageIndex=4;
			adapter=null;
			// A new adapter makes the grid rebuild its cells.
			adapter = new LernMenuGridAdapter(this);
			gridView.setAdapter(adapter);
			break;
		case 1:
			pageIndex--;
			gridView.setAdapter(new LernMenuGridAdapter(this));
			break;
		case 2:
			showDialog(AppState.helpText,
					"帮助");
			break;
		case 3:
			showDialog(AppState.appName+AppState.aboutText,
					"关于");
			break;
		case 4:
			finish();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	/**
	 * The content goes into a TextView used as the dialog body, with one negative button handled
	 * by LernMenuDialogListener.
	 */
	private void showDialog(String content,String title){
		TextView tv = new TextView(this);
        tv.setText(content);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle(title);
		alertDialog.setNegativeButton("关闭",
				new LernMenuDialogListener(this));
		alertDialog.setView(tv);
		alertDialog.show();
	}
	
	/**
	 * groupID goes out as the "groupNum" extra, which LernActivity uses directly as a list
	 * position, so it must lie within AppState.insects. The incoming data is forwarded too.
	 */
	public final void openGroup(int groupID) {
		Uri data = getIntent().getData();
		Intent intent = new Intent();
		intent.setData(data);
		intent.setClass(this, LernActivity.class);
		intent.putExtra("groupNum", groupID);
		startActivity(intent);
	}
}

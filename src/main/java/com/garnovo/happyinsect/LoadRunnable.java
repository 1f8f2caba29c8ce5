package com.garnovo.happyinsect;

final class LoadRunnable implements Runnable
{
	final LoadActivity activity;
	LoadRunnable(LoadActivity loadActivity) {
		activity = loadActivity;
	}
	public final void run()
	{
		// Passes the stored LoadActivity to LoadActivity.showMainMenu.
		LoadActivity.showMainMenu(activity);
	}
}

/*
 * Banner ad callback for the exam screen; it holds the activity, but each of its three handlers
 * returns at once, so receiving, failing or switching an ad leaves the screen unchanged.
 */
package com.garnovo.happyinsect;

import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewLinstener;

final class EnExamAdListener implements AdViewLinstener {
	final EnExamActivity activity;
	EnExamAdListener(EnExamActivity enExamActivity) {
		activity = enExamActivity;
	}
	@Override
	public final void onFailedToReceivedAd(AdView adView) {
	}

	@Override
	public final void onReceivedAd(AdView adView) {
	}

	@Override
	public final void onSwitchedAd(AdView adView) {
	}
}

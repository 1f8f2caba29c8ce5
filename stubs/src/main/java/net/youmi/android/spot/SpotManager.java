package net.youmi.android.spot;

import android.content.Context;

/**
 * Stands in for the ad SDK's spot (full-screen) ads: it loads and shows none.
 */
public class SpotManager {
	private static final SpotManager INSTANCE = new SpotManager();

	public static SpotManager getInstance(Context context) {
		return INSTANCE;
	}

	public void loadSpotAds() {
	}
}

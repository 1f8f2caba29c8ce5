package net.youmi.android;

import android.content.Context;

/**
 * Stands in for the ad SDK's manager, which no registry serves: it keeps no account and fetches
 * no ads.
 */
public class YoumiAdManager {
	private static final YoumiAdManager INSTANCE = new YoumiAdManager();

	public static YoumiAdManager getInstance(Context context) {
		return INSTANCE;
	}

	public void init(String appId, String appSecret, boolean testMode) {
	}
}

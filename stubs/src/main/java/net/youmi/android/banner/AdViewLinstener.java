package net.youmi.android.banner;

/**
 * Stands in for the ad SDK's banner listener: the events a banner reports.
 */
public interface AdViewLinstener {
	void onFailedToReceivedAd(AdView adView);

	void onReceivedAd(AdView adView);

	void onSwitchedAd(AdView adView);
}

package net.youmi.android.banner;

/**
 * Stands in for the ad SDK's banner sizes.
 */
public final class AdSize {
	public static final AdSize SIZE_320x50 = new AdSize();

	private AdSize() {
	}
}

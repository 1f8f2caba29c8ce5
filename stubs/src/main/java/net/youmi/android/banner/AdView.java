package net.youmi.android.banner;

import android.content.Context;
import android.view.View;

/**
 * Stands in for the ad SDK's banner: an empty view that fetches and shows no ads, so its listener
 * is never called.
 */
public class AdView extends View {
	public AdView(Context context, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdViewLinstener listener) {
	}
}

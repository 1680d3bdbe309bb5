// Stand-in for the ad SDK's interstitial: a load completes on the main thread, and show() uses the ad up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		handler.post(() -> loaded = true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Nothing is displayed here; the SDK's show() opens a full-screen ad.
	 */
	public void show() {
		loaded = false;
	}
}

/*
 * Hosts a Cocos2d-x game activity that overlays a banner ad and drives two interstitial ads
 * through static methods. onCreate must run first, because it sets m_activity and builds every ad
 * object that the static methods later use. Each static method posts its work to mHandler rather
 * than touching views directly. buyCoins and showFullAd share the mIsShowAd1 flag, so a call
 * through either one advances the same alternation between the two interstitials.
 */
package com.renralia.stupidstickman5;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class stupidstickman5 extends Cocos2dxActivity {
	/**
	 * Full-screen container laid over the GL view; the banner's position and visibility are
	 * controlled through this layout, not through the AdView.
	 */
	private static LinearLayout mLayout;
	private static AdView adView;

	static InterstitialAd mInterstitialAd1;
	/**
	 * Not loaded in onCreate; its first load starts only after the first buyCoins or showFullAd
	 * call.
	 */
	static InterstitialAd mInterstitialAd2;
	/**
	 * Bound to the Looper of the thread that initializes this class; every posted runnable runs
	 * there.
	 */
	static Handler mHandler = new Handler();
	/**
	 * False means the next call uses mInterstitialAd1 and true means mInterstitialAd2, so calls 1,
	 * 2 and 3 use ads 1, 2 and 1.
	 */
	static boolean mIsShowAd1 = false;

	static {
		System.loadLibrary("cocos2dcpp");
	}

	public static stupidstickman5 m_activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_activity = this;

		mLayout = new LinearLayout(this) ;
		mLayout.setOrientation(LinearLayout.VERTICAL) ;
		mLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP) ;

		// MATCH_PARENT in both directions lets the gravity set by showBannerAdUp or
		// showBannerAdDown move the banner across the whole screen.
		addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) ;

		adView = new AdView(this) ;
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID") ;
		adView.setAdSize(AdSize.BANNER) ;
		mLayout.addView(adView) ;
		AdRequest adRequest = new AdRequest.Builder().build() ;
		adView.loadAd(adRequest) ;

		mInterstitialAd1 = new InterstitialAd(m_activity);
		mInterstitialAd1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mInterstitialAd1.loadAd(adRequest1);

		mInterstitialAd2 = new InterstitialAd(m_activity);
		mInterstitialAd2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
	}

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// stupidstickman5 should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

	public static void moreGame() {
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				try {
					Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio"));
					m_activity.startActivity(it);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void buyCoins() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Each branch flips the flag before checking isLoaded, so a failed attempt still
				// passes the turn to the other ad.
				if (!mIsShowAd1)
				{
					mIsShowAd1 = true;
					if (mInterstitialAd1.isLoaded()) {
						mInterstitialAd1.show();
						// Runs the native callback on the GL thread right after show() returns,
						// not when the ad is closed.
						m_activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								buyCoinsSuccess();
							}
						});
					} else {
						// The dialog appears only when the chosen ad has not loaded, and
						// buyCoinsSuccess is then not called.
						AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);
						builder.setTitle("Sorry");
						builder.setMessage("Ads failed to load, please try again later.");
						builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});

						AlertDialog dlg = builder.create();
						dlg.show();
					}
					// Preloads the other interstitial so it can be ready on the next call.
					AdRequest adRequest = new AdRequest.Builder().build();
					mInterstitialAd2.loadAd(adRequest);
				}
				else
				{
					mIsShowAd1 = false;
					if (mInterstitialAd2.isLoaded()) {
						mInterstitialAd2.show();
						m_activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								buyCoinsSuccess();
							}
						});
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);
						builder.setTitle("Sorry");
						builder.setMessage("Ads failed to load, please try again later.");
						builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});

						AlertDialog dlg = builder.create();
						dlg.show();
					}
					AdRequest adRequest = new AdRequest.Builder().build();
					mInterstitialAd1.loadAd(adRequest);
				}
			}
		});
	}

	public static void showBannerAdUp() {
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				mLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			}
		});
	}

	public static void showBannerAdDown() {
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				mLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			}
		});
	}

    public static void showBannerAd() {
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				mLayout.setVisibility(LinearLayout.VISIBLE) ;
			}
		});
    }

    public static void hideBannerAd() {
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				// INVISIBLE hides the banner but keeps its space in the layout, unlike GONE.
				mLayout.setVisibility(View.INVISIBLE) ;
			}
		});
	}

	public static void showFullAd(){
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				if (!mIsShowAd1)
				{
					mIsShowAd1 = true;
					if (mInterstitialAd1.isLoaded()) {
						// If this ad is not loaded, nothing is shown and the caller gets no
						// signal.
						mInterstitialAd1.show();
					}
					AdRequest adRequest = new AdRequest.Builder().build();
					mInterstitialAd2.loadAd(adRequest);
				}
				else
				{
					mIsShowAd1 = false;
					if (mInterstitialAd2.isLoaded()) {
						mInterstitialAd2.show();
					}
					AdRequest adRequest = new AdRequest.Builder().build();
					mInterstitialAd1.loadAd(adRequest);
				}
			}
		});
	}

	/**
	 * Must be resolved from a loaded native library, such as the one loaded in the static block.
	 */
	public static native void buyCoinsSuccess();
}

/*
 * Drives the stupidstickman5 activity under Robolectric and checks its screen layout, store link,
 * interstitial turns and banner moves, with the ad and cocos2d-x stubs in place of the real
 * libraries. Each test starts with launch(), which resets static state and builds the activity
 * through its lifecycle. The activity's static methods are called directly and followed by idle().
 * The stub's interstitial loads finish only when the main looper runs its queue, and idle() also
 * runs anything the activity posted there before the asserts.
 */
package com.renralia.stupidstickman5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = stupidstickman5Test.ShadowGame.class)
public class stupidstickman5Test {
	@Implements(stupidstickman5.class)
	public static class ShadowGame extends ShadowActivity {
		/**
		 * Static, so it would carry over between tests; launch() zeroes it.
		 */
		static int rewards;

		/**
		 * Replaces the activity's own buyCoinsSuccess, so a reward is counted here instead of
		 * being run.
		 */
		@Implementation
		protected static void buyCoinsSuccess() {
			rewards++;
		}
	}

	private static stupidstickman5 launch() {
		// The turn flag is static and keeps its value between tests in one JVM, so it is reset to
		// give every test the same first turn.
		stupidstickman5.mIsShowAd1 = false;
		ShadowGame.rewards = 0;
		stupidstickman5 activity = Robolectric.buildActivity(stupidstickman5.class).setup().get();
		// Completes the interstitial load that onCreate posted, so interstitial 1 reads as loaded
		// from here on.
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ViewGroup content(stupidstickman5 activity) {
		return activity.findViewById(android.R.id.content);
	}

	@Test
	public void onCreatePutsTheBannerOverTheGlViewAndLoadsTheFirstInterstitial() {
		ViewGroup content = content(launch());
		GLSurfaceView glView = (Cocos2dxGLSurfaceView) content.getChildAt(0);
		// These are private fields of the platform GLSurfaceView's config chooser, so this breaks
		// if the platform renames them.
		Object chooser = ReflectionHelpers.getField(glView, "mEGLConfigChooser");
		assertEquals(16, (int) ReflectionHelpers.getField(chooser, "mDepthSize"));
		assertEquals(8, (int) ReflectionHelpers.getField(chooser, "mStencilSize"));
		LinearLayout layout = (LinearLayout) content.getChildAt(1);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, layout.getGravity());
		assertTrue(layout.getChildAt(0) instanceof AdView);
		assertTrue(stupidstickman5.mInterstitialAd1.isLoaded());
		// The stub's loads always succeed after idle, so an unloaded interstitial 2 means onCreate
		// never asked it to load.
		assertFalse(stupidstickman5.mInterstitialAd2.isLoaded());
	}

	@Test
	public void moreGameOpensTheStorePage() {
		stupidstickman5 activity = launch();
		stupidstickman5.moreGame();
		idle();
		// Robolectric records the started intent instead of opening anything.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example%20Studio", intent.getDataString());
	}

	@Test
	public void buyCoinsRewardsALoadedAdAndApologisesForOneStillLoading() {
		launch();
		stupidstickman5.buyCoins();
		// Both calls run before idle: the first finds interstitial 1 loaded and rewards, the
		// second finds interstitial 2 not yet loaded and apologises.
		stupidstickman5.buyCoins();
		idle();
		assertEquals(1, ShadowGame.rewards);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Sorry", dialog.getTitle());
		assertEquals("Ads failed to load, please try again later.", dialog.getMessage());
		// The failed turn asked interstitial 2 to load, and idle completed it.
		assertTrue(stupidstickman5.mInterstitialAd2.isLoaded());
		// The failed turn was interstitial 2's, so the next is interstitial 1's.
		stupidstickman5.buyCoins();
		idle();
		// The reward shows interstitial 1 had been reloaded after its first show.
		assertEquals(2, ShadowGame.rewards);
		assertFalse(stupidstickman5.mInterstitialAd1.isLoaded());
	}

	@Test
	public void showFullAdSharesTheTurnsAndNeitherRewardsNorApologises() {
		launch();
		stupidstickman5.showFullAd();
		idle();
		assertFalse(stupidstickman5.mInterstitialAd1.isLoaded());
		stupidstickman5.buyCoins();
		stupidstickman5.showFullAd();
		idle();
		assertEquals(1, ShadowGame.rewards);
		// Exactly one reward and no dialog, which shows that showFullAd never rewards or
		// apologises, whichever ad its turn finds.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void bannerMovesBetweenTopAndBottom() {
		LinearLayout layout = (LinearLayout) content(launch()).getChildAt(1);
		stupidstickman5.showBannerAdDown();
		idle();
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, layout.getGravity());
		stupidstickman5.showBannerAdUp();
		idle();
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, layout.getGravity());
	}

	@Test
	public void bannerHidesAndShows() {
		View layout = content(launch()).getChildAt(1);
		stupidstickman5.hideBannerAd();
		idle();
		// INVISIBLE rather than GONE, so the banner container keeps its place in the layout.
		assertEquals(View.INVISIBLE, layout.getVisibility());
		stupidstickman5.showBannerAd();
		idle();
		assertEquals(View.VISIBLE, layout.getVisibility());
	}
}

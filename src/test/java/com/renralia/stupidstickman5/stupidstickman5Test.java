package com.renralia.stupidstickman5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class stupidstickman5Test {
	private static stupidstickman5 launch() {
		stupidstickman5 activity = Robolectric.buildActivity(stupidstickman5.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void onCreatePutsTheBannerOverTheGlViewAndLoadsTheFirstInterstitial() {
		stupidstickman5 activity = launch();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(2, content.getChildCount());
		GLSurfaceView glView = (Cocos2dxGLSurfaceView) content.getChildAt(0);
		Object chooser = ReflectionHelpers.getField(glView, "mEGLConfigChooser");
		assertEquals(16, (int) ReflectionHelpers.getField(chooser, "mDepthSize"));
		assertEquals(8, (int) ReflectionHelpers.getField(chooser, "mStencilSize"));
		LinearLayout layout = (LinearLayout) content.getChildAt(1);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, layout.getGravity());
		assertTrue(layout.getChildAt(0) instanceof AdView);
		assertTrue(stupidstickman5.mInterstitialAd1.isLoaded());
		assertFalse(stupidstickman5.mInterstitialAd2.isLoaded());
	}
}

// Stand-in for the cocos2d-x engine's activity: it shows the GL view and has no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	/**
	 * Runs now on the caller; cocos2d-x queues it for GL.
	 */
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}

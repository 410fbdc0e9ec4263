/*
 * Game's activity: exposes the engine's current activity statically and forwards pause, resume and
 * destroy to the ad plugin.
 */
package org.cocos2dx.cpp;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	public static Cocos2dxActivity getActivity() {
		// Null until an activity's onCreate runs.
		return (Cocos2dxActivity) getContext();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdfPluginCocos2dx.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdfPluginCocos2dx.onResume();
	}

	@Override
	protected void onDestroy() {
		AdfPluginCocos2dx.onDestroy();
		super.onDestroy();
	}
}

/*
 * Keeps one shared instance, created on the first getInstance call, that forwards each activity
 * callback to the IActivityListener last passed to setActivityCallback. With no listener set,
 * every call does nothing and onKeyDown answers false.
 */
package com.seltedor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Hands an activity's lifecycle on to the callback that QGsdk sets, so the channel SDK follows
 * the activity that QGsdk is bound to.
 */
public class Lksdk {

	private static Lksdk instance = null;
	private Activity activity;
	/**
	 * Each setActivityCallback replaces this listener rather than adding one, so only the latest
	 * listener hears events; setting null silences them.
	 */
	private IActivityListener activityCallback;

	public static Lksdk getInstance() {
		if (instance == null) {
			instance = new Lksdk();
		}
		return instance;
	}

	public void init(Activity activity) {
		// init only stores the activity; forwarding does not read it, so events flow as soon as a
		// callback is set, whether or not init ran.
		this.activity = activity;
	}

	public void setActivityCallback(IActivityListener callback) {
		activityCallback = callback;
	}

	public void onCreate() {
		if (activityCallback != null) {
			activityCallback.onCreate();
		}
	}

	public void onStart() {
		if (activityCallback != null) {
			activityCallback.onStart();
		}
	}

	public void onRestart() {
		if (activityCallback != null) {
			activityCallback.onRestart();
		}
	}

	public void onResume() {
		if (activityCallback != null) {
			activityCallback.onResume();
		}
	}

	public void onPause() {
		if (activityCallback != null) {
			activityCallback.onPause();
		}
	}

	public void onStop() {
		if (activityCallback != null) {
			activityCallback.onStop();
		}
	}

	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	public void onNewIntent(Intent intent) {
		if (activityCallback != null) {
			activityCallback.onNewIntent(intent);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityCallback != null) {
			activityCallback.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onBackPressed() {
		if (activityCallback != null) {
			activityCallback.onBackPressed();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With no listener, && short-circuits to false without a call; otherwise the listener's
		// answer is returned unchanged.
		return activityCallback != null && activityCallback.onKeyDown(keyCode, event);
	}
}

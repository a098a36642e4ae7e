package com.seltedor.sdk;

import android.content.Intent;
import android.view.KeyEvent;

/**
 * The activity lifecycle as Lksdk hands it on to the SDK wrapper.
 */
public interface IActivityListener {

	void onCreate();

	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed();

	/**
	 * True when the key is consumed. MainActivity returns this as its own onKeyDown result.
	 */
	boolean onKeyDown(int keyCode, KeyEvent event);
}

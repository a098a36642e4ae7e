/*
 * Rebinds QGsdk to this activity on create, then forwards each lifecycle callback, new intent,
 * activity result, Back press and key press to Lksdk. Lksdk passes them to the IActivityListener
 * set on it, if one is set.
 */
package com.seltedor.onego;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.seltedor.sdk.Lksdk;
import com.seltedor.sdk.QGsdk;

/**
 * The game's screen. It binds QGsdk to itself and hands its lifecycle on through Lksdk.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("appsdk", "MainActivity  onCreate");
        super.onCreate(savedInstanceState);
        // The rebind comes before the forwarded onCreate: QGsdkTest expects the SDK side to log
        // that onCreate against this activity.
        QGsdk.getInstance().refreshContext(this);
        Lksdk.getInstance().onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each forward follows the super call, so the SDK hears of a state only after the
        // framework has applied it.
        Lksdk.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Lksdk.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Lksdk.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Lksdk.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Lksdk.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Lksdk.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Lksdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Lksdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The exit dialog appears only if the SDK listener shows one; with no listener set, Back does
     * nothing here.
     */
    @Override
    public void onBackPressed() {
        // super would finish the activity; Back goes to the SDK's exit flow instead.
        Lksdk.getInstance().onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so the SDK alone decides the result; with no listener
        // Lksdk answers false, and the activity itself handles no key.
        return Lksdk.getInstance().onKeyDown(keyCode, event);
    }
}

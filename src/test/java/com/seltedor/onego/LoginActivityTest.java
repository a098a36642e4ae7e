/*
 * Launches LoginActivity under Robolectric, with network and permissions set through Start's
 * helpers, and advances the main looper's clock to check each path. Online, it logs in through
 * QGsdk, hides the login and pay buttons, and within a second starts MainActivity and finishes.
 * Offline, it shows a toast and keeps polling, starting MainActivity once a connection appears,
 * unless it was destroyed first. A denied permission is named in a toast and closes the login.
 */
package com.seltedor.onego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.seltedor.sdk.QGsdk;
import com.seltedor.sgppl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String NO_NETWORK = "当前没有网络，请检查设备联网状态";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every test starts on Wi-Fi with all manifest permissions granted; tests that need
        // otherwise change this afterwards.
        Start.connect(app, ConnectivityManager.TYPE_WIFI);
        Start.grantRequestedPermissions(app);
    }

    private static void waitFor(int seconds) {
        // Moves the main looper's clock forward and runs everything posted within that span, so
        // delayed work fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertStartedMain(Activity login) {
        // getNextStartedActivity removes the intent it returns, and null means nothing was
        // started.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void startLogsInAndOpensMainActivity() {
        // The uid is read before launch, so the inequality below shows this launch logged in again
        // rather than keeping an earlier uid.
        String uidBefore = QGsdk.getInstance().getLoginUid();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(View.GONE, login.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btn_pay).getVisibility());
        assertNotNull(QGsdk.getInstance().getLoginUid());
        assertNotEquals(uidBefore, QGsdk.getInstance().getLoginUid());
        waitFor(1);
        assertStartedMain(login);
    }

    @Test
    public void withoutNetworkPollsUntilConnected() {
        Start.connect(app, -1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // One second in and still offline: the no-network toast is shown and nothing has started.
        waitFor(1);
        assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        Start.connect(app, ConnectivityManager.TYPE_MOBILE);
        // The test requires the poll to notice the new connection within six seconds.
        waitFor(6);
        assertStartedMain(login);
    }

    @Test
    public void leavingWithoutNetworkStopsThePoll() {
        Start.connect(app, -1);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Destroying the activity while offline must stop the polling: even after the network
        // returns and six seconds pass, nothing may be started.
        controller.pause().stop().destroy();

        Start.connect(app, ConnectivityManager.TYPE_MOBILE);
        waitFor(6);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionIsNamedAndClosesLogin() {
        // Only READ_PHONE_STATE is denied, so it is the only name in the request; Robolectric
        // models a permission request as an activity started for result.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(1);

        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        String[] asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // The answer is built by hand, with the requested names and PERMISSION_DENIED for each,
        // and fed back as the result of that request.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, answer);

        // The toast is the fixed prefix followed by the permission name, here
        // android.permission.READ_PHONE_STATE.
        assertEquals("拒绝了权限" + Manifest.permission.READ_PHONE_STATE, ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }
}

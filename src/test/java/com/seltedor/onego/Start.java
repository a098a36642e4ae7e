package com.seltedor.onego;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * The app's start, with Robolectric as its host: run by `mvn -q test -Dtest=Start`. It does the
 * host's part (log to stdout, a Wi-Fi network, the user's grant of the permissions), launches
 * LoginActivity and then the activity that it starts. It asserts nothing: it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Sends Log output to stdout, so the run's log shows in the console.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        connect(app, ConnectivityManager.TYPE_WIFI);
        grantRequestedPermissions(app);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // One second of looper time lets LoginActivity start MainActivity. The intent it started
        // then launches MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        System.out.println("======> started: MainActivity");
    }

    /** Gives the device a connected network of the given type, or none for -1. */
    static void connect(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any negative type gives null active network info, which reads as offline. Type 0 is
        // TYPE_MOBILE, so it can't mean none.
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Grants every permission that the manifest asks for. */
    static void grantRequestedPermissions(Application app) throws Exception {
        // The list comes from the package's requested permissions, so a permission added to the
        // manifest is granted here too.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }
}

/*
 * Switches the active network between Wi-Fi, mobile and none. For each, getNetWorkState must
 * return 2, 0 and 1 in turn and leave the same value in the static NETWORK_STATE, and only the
 * offline case may show a toast.
 */
package com.seltedor.onego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

    @Test
    public void networkStateIsWifiMobileOrNone() {
        Application app = RuntimeEnvironment.getApplication();
        Start.connect(app, ConnectivityManager.TYPE_WIFI);
        assertEquals(2, NetUtil.getNetWorkState(app));
        assertEquals(2, NetUtil.NETWORK_STATE);

        Start.connect(app, ConnectivityManager.TYPE_MOBILE);
        assertEquals(0, NetUtil.getNetWorkState(app));
        assertEquals(0, NetUtil.NETWORK_STATE);
        // No toast yet, so being online on either Wi-Fi or mobile raises none.
        assertNull(ShadowToast.getLatestToast());

        Start.connect(app, -1);
        assertEquals(1, NetUtil.getNetWorkState(app));
        assertEquals(1, NetUtil.NETWORK_STATE);
        assertEquals("当前没有网络，请检查设备联网状态", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Registers the plugins through Manager into a fresh PluginManager and drives the
 * application-create node under Robolectric. In the main process, the stored plugin_oaid config
 * value must equal the oaid that IdRequest gives for the same device. When the current process
 * carries another name, nothing may be stored. setUp writes a fixed ANDROID_ID, which IdRequest
 * reads, and resets the config key before every test.
 */
package com.qk.plugin.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

import com.bun.miitmdid.core.IdRequest;
import com.ixviza.plugin.PluginManager;
import com.ixviza.plugin.PluginNode;
import com.ixviza.plugin.PluginStatus;
import com.ixviza.utility.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OaidPluginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PluginManager pluginManager = new PluginManager();

    @Before
    public void setUp() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The key is reset to null, so a value left by an earlier test can neither satisfy nor
        // spoil the assertions.
        AppConfig.getInstance().addConfigValue("plugin_oaid", null);
        new Manager().registerPlugins(pluginManager);
    }

    @Test
    public void mainProcessStoresTheDeviceOaid() {
        pluginManager.callPlugin(PluginNode.ONAPPLICATION_ONCREATE, app);

        final String[] deviceOaid = new String[1];
        // The test fetches the oaid itself after the plugin ran and compares it with the stored
        // one; assertNotNull first makes sure ids were produced at all.
        IdRequest.request(app, (oaid, vaid, aaid) -> deviceOaid[0] = oaid);
        assertNotNull(deviceOaid[0]);
        assertEquals(deviceOaid[0], AppConfig.getInstance().getConfigValue("plugin_oaid"));
        // Also drives the after-login node with a success status; the test checks only that this
        // does not throw.
        pluginManager.callPlugin(PluginNode.AFTER_LOGIN, null, PluginStatus.LOGIN_SUCCESS);
    }

    @Test
    public void otherProcessStoresNothing() {
        // Robolectric will report this one process, with the current pid but the package name plus
        // :remote, so the plugin sees it is not running in the main process.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":remote", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(other));
        pluginManager.callPlugin(PluginNode.ONAPPLICATION_ONCREATE, app);
        assertNull(AppConfig.getInstance().getConfigValue("plugin_oaid"));
    }
}

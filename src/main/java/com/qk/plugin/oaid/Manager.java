/*
 * Registers this module's two plugins with the plugin manager, one for application creation and
 * one for after login; TAG is the log tag that AfterLoginPlugin also uses.
 */
package com.qk.plugin.oaid;

import android.util.Log;

import com.ixviza.plugin.IPluginInit;
import com.ixviza.plugin.PluginManager;
import com.ixviza.plugin.PluginNode;

public class Manager implements IPluginInit{
    public final static String TAG = "com.qk.plugin";

    @Override
    public void registerPlugins(PluginManager pluginManager){
        Log.d(TAG, "oaid registerPlugins");
        pluginManager
                .registerPlugin(PluginNode.ONAPPLICATION_ONCREATE, new OnApplicationOnCreatePlugin());
        pluginManager
                .registerPlugin(PluginNode.AFTER_LOGIN, new AfterLoginPlugin());
    }

}

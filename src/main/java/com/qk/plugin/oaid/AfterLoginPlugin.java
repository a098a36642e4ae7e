/*
 * Plugin registered at the after-login node that logs each call and reads a PluginStatus from its
 * second argument.
 */
package com.qk.plugin.oaid;

import android.util.Log;

import com.ixviza.plugin.IPlugin;
import com.ixviza.plugin.PluginStatus;

public class AfterLoginPlugin implements IPlugin {
	@Override
	public void callPlugin(Object... objs){
		Log.d(Manager.TAG, "call oaid AfterLoginPlugin");

		PluginStatus type = (PluginStatus)objs[1];

		try{
			if(type == PluginStatus.LOGIN_SUCCESS){
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

}

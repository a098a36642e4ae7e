/*
 * Asks IdRequest for the device's oaid, vaid and aaid and forwards the values that the request's
 * listener receives to the AppIdsUpdater given at construction. When the request answers false,
 * only a debug line is logged.
 */
package com.qk.plugin.oaid;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IdRequest;

/**
 * Asks the device-id library for the device's ids and hands them to an AppIdsUpdater.
 */
public class MiitHelper {
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        boolean asked = IdRequest.request(cxt, new IdRequest.Listener() {
            @Override
            public void onIds(String oaid, String vaid, String aaid) {
                _listener.OnIdsAvalid(oaid, vaid, aaid);
            }
        });
        if (!asked) {
            Log.d(Manager.TAG, "oaid: the id library gave no ids");
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid, String vaid, String aaid);
    }
}

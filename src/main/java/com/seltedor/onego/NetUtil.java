package com.seltedor.onego;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class NetUtil {

    private final static int NETWORK_MOBILE = 0;
    private final static int NETWORK_NONE = 1;
    private final static int NETWORK_WIFI = 2;
    public static int NETWORK_STATE = 1;

    /**
     * Returns 2 for Wi-Fi, 0 for mobile and 1 otherwise, and mirrors the result into
     * NETWORK_STATE.
     */
    public static int getNetWorkState(Context thisContext){
        ConnectivityManager connectivityManager = (ConnectivityManager) thisContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if(activeNetInfo != null && activeNetInfo.isConnected()){
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI){
                NETWORK_STATE = NETWORK_WIFI;
                return NETWORK_WIFI;
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                NETWORK_STATE = NETWORK_MOBILE;
                return NETWORK_MOBILE;
            }
        }else{
            Toast toast = Toast.makeText(thisContext, "当前没有网络，请检查设备联网状态", Toast.LENGTH_LONG);
            toast.setText("当前没有网络，请检查设备联网状态");
            toast.show();
            NETWORK_STATE = NETWORK_NONE;
            return NETWORK_NONE;
        }
        // This is reached when a connected network is neither Wi-Fi nor mobile. It reports 1
        // without a toast and leaves NETWORK_STATE unchanged.
        return NETWORK_NONE;
    }
}

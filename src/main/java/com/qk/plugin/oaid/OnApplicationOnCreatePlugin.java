/*
 * Runs at application creation with the Application as its first argument and looks up the current
 * process name. Only in the main process, whose name equals the package name, does it initialize
 * the MSA library and request device ids. The OAID delivered to the callback is stored in
 * AppConfig under plugin_oaid.
 */
package com.qk.plugin.oaid;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.ixviza.plugin.IPlugin;
import com.ixviza.utility.AppConfig;

import java.util.List;

public class OnApplicationOnCreatePlugin implements IPlugin {
    @Override
    public void callPlugin(Object... objs) {
        Application app = (Application) objs[0];
        Log.d("qk.", "call oaid OnApplicationOnCreatePlugin");
        String processName = getProcessName(app);
        // A null name, from a failed lookup or from no matching pid, skips initialization.
        if(processName != null){
            if(processName.equals(app.getPackageName())){
                //主进程初始化
                initMsa(app);
            }
        }
    }

    /**
     * Scans the running processes for the entry with this process's pid; any exception is printed
     * and yields null.
     */
    private String getProcessName(Context context){
        String processName = null;
        try {
            ActivityManager activityManager = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appList = activityManager.getRunningAppProcesses();
            if (appList != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : appList) {
                    if (appProcess.pid == android.os.Process.myPid() && appProcess.processName != null) {
                        processName = appProcess.processName;
                        break;
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return  processName;
    }
    /**
     * Held in a static field so the helper stays referenced after initMsa returns.
     */
    private static MiitHelper miit;
    public static void initMsa(Application app){
        try{
            JLibrary.InitEntry(app);
            miit = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvalid(String oaid, String vaid, String aaid)
                {
                    Log.d("qk.", "oaid: " + oaid + "   vaid: " + vaid + "   aaid:" + aaid);
                    // Only the OAID is stored; vaid and aaid are only logged.
                    AppConfig.getInstance().addConfigValue("plugin_oaid", oaid);
                }
            });
            miit.getDeviceIds(app);


        }
        catch (Exception e){
            // Errors from initialization are logged and swallowed, so application creation goes
            // on.
            Log.e("quickgame", "init MSA  Erro: "+ e.toString());
            e.printStackTrace();

        }

    }
}

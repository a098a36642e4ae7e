/*
 * Runs a startup screen that initializes two SDKs, starts a platform login once initialization
 * reports success, and meanwhile polls connectivity until a network appears before asking for
 * runtime permissions. onCreate hides the two buttons, calls init, stores the application context
 * and schedules the poll. The Runnable field posts itself again every 5 seconds while NetUtil
 * reports no network. Granted permissions open MainActivity after 300 ms and close this screen; a
 * denial shows a toast and closes it as well.
 */
package com.seltedor.onego;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.seltedor.sdk.Lksdk;
import com.seltedor.sdk.LksdkListener;
import com.seltedor.sdk.PermissionHelper;
import com.seltedor.sdk.PermissionListener;
import com.seltedor.sdk.QGsdk;
import com.seltedor.sgppl.R;

import java.util.List;

public class LoginActivity extends Activity {
    private Handler mHandler = new Handler(); // 计时器
    /**
     * Cleared by the poll once a network is seen; while it is true the Runnable posts itself
     * again.
     */
    private boolean flag = true; // 计时器标志位
    private int Second = 10;
    /**
     * Application context handed to NetUtil, which uses it for the system connectivity service and
     * its no-network toast.
     */
    private Context thisContext = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d("appsdk", "LoginActivity  onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_login);
        initView();
        init();
        thisContext = getApplicationContext();
        setTimerToIsNet(); // 使用计时器轮询网络状态
        System.out.println("======> 登录界面");
    }

    private void init() {
        Lksdk.getInstance().init(this);
        QGsdk.getInstance().setLkInitListener(new LksdkListener() {

            @Override
            public void onResult(Object obj) {
                String str = (String) obj;
                // Only the exact success literal starts login. The failure message has a different
                // prefix followed by the SDK text, so after a failed init this screen never starts
                // a login.
                if ("初始化成功".equals(str)) {
                    login();
                }
            }
        });
        // The listener has to be registered before QGsdk.init, because the init success and
        // failure callbacks call it without a null check.
        QGsdk.getInstance().init(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("111111> onResume");

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(runnable); // 离开登录界面时停止轮询
        System.out.println("======> Login onDestroy");
    }
    private void login() {

        // This is registered before login because QGsdk calls the login listener unguarded. The
        // prefix test matches both login success and account-switch success, which start with the
        // same text.
        QGsdk.getInstance().setLkLoginListener(new LksdkListener() {
            @Override
            public void onResult(Object obj) {
                String str = (String) obj;
                if(str.startsWith("登录成功")) {

                }
            }
        });
        QGsdk.getInstance().login();
    }
    public void setTimerToIsNet() {
        // The first check runs 300 ms after onCreate; every later check uses the 5000 ms delay
        // inside the Runnable.
        mHandler.postDelayed(runnable, 300);
    }

    /*
     计时器主体
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // getNetWorkState returns 1 only when there is no usable network. Any connection (0
            // mobile, 2 Wi-Fi) stops the poll and moves on to the permission request.
            if(NetUtil.getNetWorkState(thisContext) != 1){

                flag = false; // 停止轮询
                // Called once per poll sequence, because flag set to false stops the reposting
                // below.
                requestPermission();
            }else{
                flag = true;
            }
            if (flag) {
                // Reposting the same runnable repeats the check until a connection appears or
                // onDestroy removes it from the Handler.
                mHandler.postDelayed(this, 5000);
            }
        }
    };

    private void initView(){
        Button loginBtn = findViewById(R.id.btn_login);
        Button payBtn = findViewById(R.id.btn_pay);
        loginBtn.setVisibility(View.GONE);
        payBtn.setVisibility(View.GONE);

    }

    /**
     * finish() removes this screen so back does not return to it, and its onDestroy removes any
     * pending poll.
     */
    private void startMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }



    @SuppressLint("WrongConstant")
    private void requestPermission() {


        // All six permissions are requested together through PermissionHelper, and its listener
        // decides which path follows.
        String[] permissions = {Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

            PermissionHelper permissionHelper = new PermissionHelper(this);
            permissionHelper.requestPermissions(permissions, new PermissionListener() {
                @Override
                public void onGranted() {
                    Log.d("MainActivity", "onGranted: ");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startMain();
                        }
                    }, 300);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    Log.d("MainActivity", "onDenied: ");
                    // Only the first denied name is shown, so get(0) needs at least one entry. The
                    // screen then closes without reaching MainActivity.
                    Toast.makeText(LoginActivity.this, "拒绝了权限" + deniedPermission.get(0), Toast.LENGTH_LONG).show();
                    finish();
                }

                @Override
                public void onShouldShowRationale(List<String> deniedPermission) {
                    // This path only logs, so it neither opens MainActivity nor closes this
                    // screen.
                    Log.d("MainActivity", "onShouldShowRationale: ");
                }
            });
        }


    }

/*
 * Wraps the game platform as one shared object. It registers result notifiers with the platform
 * singletons and turns each outcome into a string passed to an LksdkListener. init stores the
 * activity, hooks the lifecycle forwarder into Lksdk and starts SDK initialization; login, logout,
 * pay and exitGame then reuse that activity. Login and account-switch results fill the cached user
 * identity, and setGameRoleInfo caches the server and role fields that pay later copies into its
 * order. Each listener must be set before the call that reports through it.
 */
package com.seltedor.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.ixviza.Payment;
import com.ixviza.Platform;
import com.ixviza.Sdk;
import com.ixviza.User;
import com.ixviza.entity.GameRoleInfo;
import com.ixviza.entity.OrderInfo;
import com.ixviza.entity.UserInfo;
import com.ixviza.notifier.ExitNotifier;
import com.ixviza.notifier.InitNotifier;
import com.ixviza.notifier.LoginNotifier;
import com.ixviza.notifier.LogoutNotifier;
import com.ixviza.notifier.PayNotifier;
import com.ixviza.notifier.SwitchAccountNotifier;

public class QGsdk {
	
	/**
	 * The pay, login and init listeners are called without null checks in the notifiers below, so
	 * each must be set before pay, login or init runs. The logout and exit listeners are checked
	 * first, so they may be left unset.
	 */
	private LksdkListener mPayListener;
	private LksdkListener mLoginListener;
	private LksdkListener mLogoutListener;
	private LksdkListener mExitListener;
	private LksdkListener mInitListener;
	private Activity activity;
	private boolean inited = false;
	/**
	 * These stay null until a login or account-switch success fills them, so the getters return
	 * null before that.
	 */
	private String loginUserName, loginUid, loginToken;
	/**
	 * Written by setGameRoleInfo and read by pay; if no role was set, pay builds its role info
	 * from nulls.
	 */
	private String serverId, serverName,gameRoleId,gameRoleName;

	public void setLkInitListener(LksdkListener listener) {
		mInitListener = listener;
	}

	public void setLkPayListener(LksdkListener payListener) {
		mPayListener = payListener;
	}

	public void setLkLoginListener(LksdkListener loginListener) {

		mLoginListener = loginListener;
	}

	public void setLkLogoutListener(LksdkListener logoutListener) {
		mLogoutListener = logoutListener;
	}

	public void setLkExitListener(LksdkListener exitListener) {
		mExitListener = exitListener;
	}

	public String getLoginName() {
		return loginUserName;
	}
	public String getLoginUid() {
		return loginUid;
	}

	public String getLoginToken() {
		return loginToken;
	}


	/**
	 * Created lazily on first use. Every caller shares this one instance, so each setter replaces
	 * whatever listener an earlier caller set.
	 */
	private static QGsdk instance = null;
	public static QGsdk getInstance() {
		if (instance == null) {
			instance = new QGsdk();
		}
		return instance;
	}
	/**
	 * The init result comes back through mInitListener once the Sdk finishes, not from this
	 * method.
	 */
	public void init(Activity activity) {

		this.activity = activity;

		Lksdk.getInstance().setActivityCallback(mIActivityListener);
		initSdk();

	}

	/**
	 * Points login, pay, exit and the lifecycle forwarding at a new activity without running SDK
	 * initialization again.
	 */
	public void refreshContext(Activity activity) {
		this.activity = activity;
		Lksdk.getInstance().setActivityCallback(mIActivityListener);
	}


	/**
	 * All three notifiers are registered before Sdk.init at the end, so the init outcome and any
	 * later logout or switch are caught.
	 */
	private void initSdk() {
		Log.d("appsdk","quicksdk init");

		Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				//注销成功
				Log.d("appsdk", "注销成功");

				if (mLogoutListener != null) {
					mLogoutListener.onResult("注销成功");
				}
				// After a successful logout a new login starts at once, and its results go to
				// mLoginListener.
				login(); //去登陆
				return;
			}

			@Override
			public void onFailed(String code, String failMsg) {
				//注销失败
				Log.d("appsdk", "注销失败");

				if (mLogoutListener != null) {
					mLogoutListener.onResult("注销失败");
				}
				return;
			}

		});

		//切换账号回调
		Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				Log.d("appsdk", "切换账号成功");
				loginUid = userInfo.getUID();
				loginUserName = userInfo.getUserName();
				loginToken = userInfo.getToken();

				// The message format is the same as for a login success, "登录成功 , 用户名:<name>,
				// userid:<uid>,token:<token>", so a prefix check cannot tell a switch from a fresh
				// login.
				mLoginListener.onResult("登录成功 , " + "用户名:" + loginUserName
						+ ", userid:" + loginUid + ",token:" + loginToken);
			}

			@Override
			public void onFailed(String code, String failMsg) {
				Log.d("appsdk", "切换账号失败");

			}

			@Override
			public void onCancel() {
				Log.d("appsdk", "切换账号取消");

			}

		});
		

		//初始化sdk
		
		Platform.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				Log.d("appsdk","初始化成功");
				// The listener runs before inited becomes true, so code inside it still sees
				// inited as false.
				mInitListener.onResult("初始化成功");
				inited = true;
			}

			@Override
			public void onFailed(String code, String message) {
				Log.d("appsdk","初始化失败:"+message);
				mInitListener.onResult("初始化失败:"+ message);
			}
		});

		Sdk.getInstance().init(activity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");


	}
	//登录接口
	public void login() {

		// A new LoginNotifier is set on every call, replacing the previous one before User.login
		// opens the login flow.
		Log.d("appsdk","quicksdk login");
		//设置登录 注册登录监听器
		//要求这个函数要在login之前调用才能正确的监听sdk的登录结果
		Platform.getInstance().setLoginNotifier(new LoginNotifier(){

			@Override
			public void onSuccess(UserInfo userInfo) {
				Log.d("appsdk","登录成功");
				loginUid = userInfo.getUID();
				loginUserName = userInfo.getUserName();
				//这个函数返回的是sdk的token
				loginToken = userInfo.getToken();

				mLoginListener.onResult("登录成功 , " + "用户名:" + loginUserName
						+ ", userid:" + loginUid + ",token:" + loginToken);
			}

			@Override
			public void onFailed(String code, String message) {
				Log.d("appsdk","登录失败");
				mLoginListener.onResult("登录失败");
			}

			@Override
			public void onCancel() {
				Log.d("appsdk","登录取消");
				mLoginListener.onResult("登录取消");
				// A cancel reports "登录取消" and then reopens login, so the prompt returns until the
				// user succeeds or a failure is reported; a failure does not retry.
				login(); //重新登录
			}
		});

		User.getInstance().login(activity);
	}

	/**
	 * 选择区服 创建角色 创建区服 登陆角色信息上传
	 */

	 public void setGameRoleInfo(String serverId,
								String serverName,String roleName,String roleId,String roleCreate) {
		 Log.d("appsdk","quicksdk setGameRoleInfo");
		 this.serverId = serverId;
		 this.serverName = serverName;
		 this.gameRoleId = roleId;
		 this.gameRoleName = roleName;
		GameRoleInfo roleInfo = new GameRoleInfo();
		//服务器id
		roleInfo.setServerID(serverId);
		// 服务器名称
		roleInfo.setServerName(serverName);
		// 角色名称
		roleInfo.setGameRoleName(roleName);
		// 角色id
		roleInfo.setGameRoleID(roleId);
		// 角色所在帮派,没有为空
		roleInfo.setPartyName("");
		//// 角色创建时间 没有为空
		roleInfo.setRoleCreateTime("");

		// Only the exact string "1" marks the role as newly created. Any other value, including
		// null, passes false.
		if("1".equals(roleCreate)) {
			User.getInstance().setGameRoleInfo(activity, roleInfo, true);
		}else {
			User.getInstance().setGameRoleInfo(activity, roleInfo, false);
		}

	}


	///支付接口
	public void pay(String goodsId, String goodsName, String orderId, String priceProductCount, String priceTotal, String extendJson){

		Log.d("appsdk","quicksdk pay");

		//监听支付结果
		//要求这个函数在QGSdk.pay()前边调用，否则监听不到支付的回调
		Platform.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				//SDK订单ID 由sdk提供 游戏方在支付结果回调后根据实际需求部署
				//CP订单ID 由cp提供在创建订单时生成 在支付结果的回调中用于关联商品
				//透传信息cp在支付时传入的信息 用于游戏方在支付结果回调时获取 可供游戏方用户拓展

				Log.d("appsdk","支付成功");
				// Success sends a fixed literal, while cancel sends the CP order id and failure
				// sends the error code. Listeners therefore recognise success only by that
				// literal.
				mPayListener.onResult("支付成功");
			}

			@Override
			public void onCancel(String cpOrderID) {
				Log.d("appsdk","支付取消");
				mPayListener.onResult(cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String code, String failMsg) {
				Log.d("appsdk","支付失败，msg="+code);
				mPayListener.onResult(code);
			}
		});

		// The role details come from the fields cached by the last setGameRoleInfo call, not from
		// pay's arguments.
		GameRoleInfo roleInfo = new GameRoleInfo();
		//服务器id
		roleInfo.setServerID(serverId);
		// 服务器名称
		roleInfo.setServerName(serverName);
		// 角色名称
		roleInfo.setGameRoleName(gameRoleName);
		// 角色id
		roleInfo.setGameRoleID(gameRoleId);

		//订单信息类
		OrderInfo orderInfo = new OrderInfo();
		//传入CP订单ID
		orderInfo.setCpOrderID(orderId);

		//传入商品名称
		orderInfo.setGoodsName(goodsName);

		/*
		 * 购买商品的数量
		 */
		orderInfo.setCount(Integer.parseInt(priceProductCount));

		// Integer.parseInt throws NumberFormatException for a null or non-numeric count or total,
		// for example "6.5". That throw comes after the pay notifier is registered but before
		// Payment.pay, so no payment starts. "6" becomes 6.
		orderInfo.setAmount(Integer.parseInt(priceTotal));
		orderInfo.setGoodsID(goodsId);

		//根据实际需求，透传一些信息
		orderInfo.setExtrasParams(extendJson);
		Payment.getInstance().pay(activity, orderInfo, roleInfo);
	}

	//注销接口
	public void logout(){
		Log.d("appsdk","quicksdk logout");
		// The outcome arrives through the logout notifier registered in initSdk, so init must have
		// run first.
		User.getInstance().logout(activity);
	}


	//退出接口
	public void exitGame(){
		Log.d("appsdk","quicksdk exitGame");
		//退出监听器
		Platform.getInstance().setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				Log.d("appsdk","退出成功");
				if(mExitListener !=null){
					mExitListener.onResult("退出成功");
				}
				// The stored activity is finished only on exit success; a failure only reports
				// through the listener.
				activity.finish();
			}

			@Override
			public void onFailed(String code, String failMsg) {
				Log.d("appsdk","退出失败");
				if(mExitListener !=null){
					mExitListener.onResult("退出失败");
				}
			}

		});

		//弹出退出框
		if(Platform.getInstance().isShowExitDialog()){
			// When the platform shows its own exit dialog the SDK exit is called directly;
			// otherwise the game's confirmation dialog below asks first, and its cancel button
			// only dismisses the dialog.
			Sdk.getInstance().exit(activity);
		}else{

			AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
					.setTitle("退出").setMessage("是否退出游戏?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//弹出退出框
							Sdk.getInstance().exit(activity);
						}
					})
					.setNegativeButton("取消", null);
			dialog.show();
		}

	}

	//生命周期接口----------------------------
	private IActivityListener mIActivityListener = new IActivityListener() {

		// Each callback here forwards to the Sdk with the activity stored at that moment, so
		// refreshContext changes which activity they pass.
		@Override
		public void onBackPressed() {
		}

		@Override
		public void onNewIntent(Intent intent) {
			Sdk.getInstance().onNewIntent(intent);
		}

		@Override
		public void onStart() {
			Sdk.getInstance().onStart(activity);
		}

		@Override
		public void onStop() {
			Sdk.getInstance().onStop(activity);
		}

		@Override
		public void onDestroy() {
			Sdk.getInstance().onDestroy(activity);
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode,
										Intent data) {
			Sdk.getInstance().onActivityResult(activity, requestCode, resultCode,
					data);
		}

		@Override
		public void onRestart() {
			Sdk.getInstance().onRestart(activity);
		}

		@Override
		public void onPause() {
			Sdk.getInstance().onPause(activity);
		}

		@Override
		public void onResume() {
			Sdk.getInstance().onResume(activity);
		}

		@Override
		public void onCreate() {
			Sdk.getInstance().onCreate(activity);

		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key starts the exit flow. The method returns true for every key, reporting
			// all of them as handled.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				exitGame();
			}
			return true;
		}
	};


}

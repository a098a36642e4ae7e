package com.ixviza;

import android.app.Activity;
import android.util.Log;

import com.ixviza.entity.GameRoleInfo;
import com.ixviza.entity.OrderInfo;

/**
 * Stand-in for the channel SDK's billing (com.ixviza), which no registry serves: nothing is
 * charged, so every order is answered unpaid.
 */
public class Payment {
	public static final String CODE_UNPAID = "unpaid";
	private static final String TAG = "ixviza";
	private static Payment instance;

	public static Payment getInstance() {
		if (instance == null) {
			instance = new Payment();
		}
		return instance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d(TAG, "pay " + orderInfo + " for " + roleInfo);
		Platform.getInstance().getPayNotifier()
				.onFailed(orderInfo.getCpOrderID(), CODE_UNPAID, "billing stand-in: not paid");
	}
}

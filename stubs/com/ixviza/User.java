package com.ixviza;

import android.app.Activity;
import android.util.Log;

import com.ixviza.entity.GameRoleInfo;
import com.ixviza.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel SDK's sign-in (com.ixviza), which no registry serves: every login signs
 * in a new guest.
 */
public class User {
	private static final String TAG = "ixviza";
	private static User instance;

	public static User getInstance() {
		if (instance == null) {
			instance = new User();
		}
		return instance;
	}

	/**
	 * Each login succeeds at once with a new random guest id and token, and never fails or
	 * cancels.
	 */
	public void login(Activity activity) {
		String uid = UUID.randomUUID().toString();
		Log.d(TAG, "guest login " + uid);
		Platform.getInstance().getLoginNotifier()
				.onSuccess(new UserInfo(uid, "guest_" + uid.substring(0, 8), UUID.randomUUID().toString()));
	}

	public void logout(Activity activity) {
		Log.d(TAG, "logout");
		Platform.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		Log.d(TAG, "setGameRoleInfo " + roleInfo + ", new role: " + isCreate);
	}
}

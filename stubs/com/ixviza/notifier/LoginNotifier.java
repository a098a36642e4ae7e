package com.ixviza.notifier;

import com.ixviza.entity.UserInfo;

/** Stand-in for the channel SDK (com.ixviza), which no registry serves: the members QGsdk calls. */
public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String code, String message);

	void onCancel();
}

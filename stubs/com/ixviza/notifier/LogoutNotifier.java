package com.ixviza.notifier;

/** Stand-in for the channel SDK (com.ixviza), which no registry serves: the members QGsdk calls. */
public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String code, String failMsg);
}

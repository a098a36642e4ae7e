package com.ixviza.notifier;

/** Stand-in for the channel SDK (com.ixviza), which no registry serves: the members QGsdk calls. */
public interface PayNotifier {
	void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

	void onCancel(String cpOrderID);

	void onFailed(String cpOrderID, String code, String failMsg);
}

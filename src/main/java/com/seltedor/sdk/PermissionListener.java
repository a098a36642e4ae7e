/*
 * onShouldShowRationale may come before onGranted or onDenied for the same request.
 */
package com.seltedor.sdk;

import java.util.List;

public interface PermissionListener {

	void onGranted();

	void onDenied(List<String> deniedPermission);

	void onShouldShowRationale(List<String> deniedPermission);
}

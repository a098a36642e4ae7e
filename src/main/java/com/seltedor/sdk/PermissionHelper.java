/*
 * Drops the permissions that are already granted; if none remain it calls onGranted at once.
 * Otherwise it reports the ones that need a rationale and then asks for all missing ones through a
 * fragment. The fragment later removes itself and reports the outcome. Example: with CAMERA
 * granted, asking for CAMERA and READ_PHONE_STATE requests only READ_PHONE_STATE.
 */
package com.seltedor.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions that are not granted yet and reports the answer to a
 * PermissionListener. The answer reaches a headless fragment, so the activity needs no
 * onRequestPermissionsResult of its own.
 */
public class PermissionHelper {

	private static final String TAG = "PermissionHelper";
	private static final int REQUEST_CODE = 1;
	private Activity activity;

	public PermissionHelper(Activity activity) {
		this.activity = activity;
	}

	public void requestPermissions(String[] permissions, PermissionListener listener) {
		List<String> missing = new ArrayList<>();
		List<String> rationale = new ArrayList<>();
		for (String permission : permissions) {
			// checkSelfPermission and shouldShowRequestPermissionRationale on Activity exist from
			// API 23, so this class needs that level.
			if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
				if (activity.shouldShowRequestPermissionRationale(permission)) {
					rationale.add(permission);
				}
			}
		}
		if (missing.isEmpty()) {
			listener.onGranted();
			return;
		}
		// Rationale is only reported: the request still goes ahead right after, so the listener
		// cannot hold it back and may get two calls for one request.
		if (!rationale.isEmpty()) {
			listener.onShouldShowRationale(rationale);
		}

		PermissionFragment fragment = new PermissionFragment();
		fragment.listener = listener;
		// commitNow attaches the fragment synchronously; android.app.Fragment.requestPermissions
		// throws IllegalStateException on a fragment that is not attached, so this order is
		// required.
		activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
		fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
	}

	public static class PermissionFragment extends Fragment {

		private PermissionListener listener;

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// commitAllowingStateLoss avoids the exception a plain commit throws if the result
			// arrives after the activity has saved its state.
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
			List<String> denied = new ArrayList<>();
			// Android gives empty arrays when a request is interrupted; then denied stays empty
			// and the outcome is reported as onGranted.
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					denied.add(permissions[i]);
				}
			}
			if (denied.isEmpty()) {
				listener.onGranted();
			} else {
				listener.onDenied(denied);
			}
		}
	}
}

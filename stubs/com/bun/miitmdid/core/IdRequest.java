package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the device-id library (com.bun.miitmdid), which no registry serves: derives the
 * advertising ids from the device's ANDROID_ID. The oaid is the device's, the vaid the vendor's
 * and the aaid the app's.
 */
public class IdRequest {

	public interface Listener {
		void onIds(String oaid, String vaid, String aaid);
	}

	/** Answers false, and no ids, before InitEntry or on a device without an ANDROID_ID. */
	public static boolean request(Context ctx, Listener listener) {
		if (!JLibrary.inited) {
			return false;
		}
		String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (androidId == null) {
			return false;
		}
		String packageName = ctx.getPackageName();
		String vendor = packageName.substring(0, Math.max(packageName.lastIndexOf('.'), 0));
		listener.onIds(id(androidId), id(androidId + "/" + vendor), id(androidId + "/" + packageName));
		return true;
	}

	private static String id(String seed) {
		return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
	}
}

package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the device-id library (com.bun.miitmdid), which no registry serves: its entry,
 * which must run before ids are asked for.
 */
public class JLibrary {
	static boolean inited;

	public static void InitEntry(Context ctx) {
		inited = true;
	}
}

package com.ixviza.utility;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the channel SDK's shared app config (com.ixviza.utility), which no registry serves. */
public class AppConfig {
	private static AppConfig instance;
	private final Map<String, String> values = new HashMap<>();

	public static AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	public void addConfigValue(String key, String value) {
		values.put(key, value);
	}

	public String getConfigValue(String key) {
		return values.get(key);
	}
}

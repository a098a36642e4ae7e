package com.ixviza.plugin;

/** Stand-in for the channel SDK's plugin host (com.ixviza.plugin), which no registry serves. */
public enum PluginStatus {
	LOGIN_SUCCESS
}

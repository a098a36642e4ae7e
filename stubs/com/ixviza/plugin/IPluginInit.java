package com.ixviza.plugin;

/** Stand-in for the channel SDK's plugin host (com.ixviza.plugin), which no registry serves. */
public interface IPluginInit {
	void registerPlugins(PluginManager pluginManager);
}

package com.ixviza.plugin;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the channel SDK's plugin host (com.ixviza.plugin), which no registry serves: keeps
 * the plugins of each node and calls them when the host reaches that node.
 */
public class PluginManager {
	private final Map<PluginNode, List<IPlugin>> plugins = new EnumMap<>(PluginNode.class);

	public void registerPlugin(PluginNode node, IPlugin plugin) {
		if (!plugins.containsKey(node)) {
			plugins.put(node, new ArrayList<IPlugin>());
		}
		plugins.get(node).add(plugin);
	}

	public void callPlugin(PluginNode node, Object... args) {
		if (plugins.containsKey(node)) {
			for (IPlugin plugin : plugins.get(node)) {
				plugin.callPlugin(args);
			}
		}
	}
}

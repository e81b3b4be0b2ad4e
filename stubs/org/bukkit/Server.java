// Stand-in for the Bukkit server API, written from what EnchantSign calls: not Bukkit's code.
package org.bukkit;

import java.io.InputStream;
import java.util.Properties;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// As a server does: reads plugin.yml, creates the class its main: names, hands it this server and enables it.
	public Plugin enablePlugin() throws Exception {
		Properties description = new Properties();
		InputStream in = Server.class.getResourceAsStream("/plugin.yml");
		try {
			description.load(in);
		} finally {
			in.close();
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main"))
				.getDeclaredConstructor().newInstance();
		plugin.setServer(this);
		plugin.onEnable();
		return plugin;
	}
}

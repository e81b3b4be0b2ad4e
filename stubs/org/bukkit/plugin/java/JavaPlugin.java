// Stand-in for the Bukkit server API, written from what EnchantSign calls: not Bukkit's code.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private Server server;

	public Server getServer() {
		return server;
	}

	// Called by the server that loads the plug-in.
	public void setServer(Server server) {
		this.server = server;
	}
}

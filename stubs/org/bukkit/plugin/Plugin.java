// Stand-in for the Bukkit server API, written from what EnchantSign calls: not Bukkit's code.
package org.bukkit.plugin;

public interface Plugin {

	/**
	 * Bukkit's Plugin has many more methods.
	 */
	void onEnable();

	void onDisable();
}

// Stand-in for the Bukkit server API, written from what EnchantSign calls: not Bukkit's code.
package org.bukkit.event.block;

public enum Action {
	/**
	 * Bukkit also has left clicks and PHYSICAL.
	 */
	RIGHT_CLICK_BLOCK
}

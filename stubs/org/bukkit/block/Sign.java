// Stand-in for the Bukkit server API, written from what EnchantSign calls: not Bukkit's code.
package org.bukkit.block;

public class Sign {

	private final String[] lines = { "", "", "", "" };

	public String getLine(int index) {
		return lines[index];
	}

	/**
	 * Takes effect at once; in Bukkit, lines change only after update().
	 */
	public void setLine(int index, String line) {
		lines[index] = line;
	}
}

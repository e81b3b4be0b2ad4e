// Stand-in for the Bukkit server API, written from what EnchantSign calls: not Bukkit's code.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

// A player keeps the messages sent to it, for whoever plays the server to read.
public class Player {

	private final boolean op;
	private final Set<String> permissions;
	private final List<String> messages = new ArrayList<String>();
	private ItemStack itemInHand = new ItemStack(Material.AIR);
	private int level;

	public Player(boolean op, String... permissions) {
		this.op = op;
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}
}

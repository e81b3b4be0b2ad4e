// Stand-in for the Bukkit server API, written from what EnchantSign calls: not Bukkit's code.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private Sign state = new Sign();

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	// A new block in this place: a sign set here starts with four empty lines.
	public void setType(Material type) {
		this.type = type;
		state = new Sign();
	}

	public Sign getState() {
		return state;
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.x, y + face.y, z + face.z);
	}

	public void breakNaturally() {
		setType(Material.AIR);
	}
}

// The stand-in server's start, not Bukkit's code: it loads EnchantSign as a server does, then writes a sign, buys from it, and tries to break it and the block under it.
// Arguments: enchantment level cost material playerLevel; an empty one ("") is an empty line on the sign.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Start {

	public static void main(String[] args) throws Exception {
		String[] arguments = args.length == 5 ? args : new String[] { "sharpness", "3", "5", "DIAMOND_SWORD", "10" };
		Server server = new Server();
		Plugin plugin = server.enablePlugin();
		PluginManager manager = server.getPluginManager();

		Block ground = new World().getBlockAt(0, 64, 0);
		ground.setType(Material.STONE);
		Block sign = ground.getRelative(BlockFace.UP);
		sign.setType(Material.SIGN_POST);

		Player operator = new Player(true);
		System.out.println("An operator writes a sign post: [Enchant] / " + arguments[0] + " / " + arguments[1] + " / " + arguments[2]);
		manager.callEvent(new SignChangeEvent(sign, operator, new String[] { "[Enchant]", arguments[0], arguments[1], arguments[2] }));
		if (sign.getType() == Material.AIR) {
			System.out.println("  the sign broke");
		} else {
			for (int i = 0; i < 4; i++) {
				System.out.println("  line " + (i + 1) + ": " + sign.getState().getLine(i));
			}
		}
		print(operator);

		Player player = new Player(false);
		player.setLevel(Integer.parseInt(arguments[4]));
		player.setItemInHand(new ItemStack(Material.valueOf(arguments[3])));
		System.out.println("A player at level " + arguments[4] + " with " + arguments[3] + " in hand right-clicks it");
		manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
		print(player);
		System.out.println("  item's enchantments: " + player.getItemInHand().getEnchantments()
				+ ", player's level: " + player.getLevel());

		for (Block block : new Block[] { sign, ground }) {
			System.out.println("The player breaks " + (block == sign ? "the sign" : "the block under it"));
			boolean refused = manager.callEvent(new BlockBreakEvent(block, player)).isCancelled();
			System.out.println("  " + (refused ? "refused" : "broken"));
			print(player);
		}
		plugin.onDisable();
	}

	// Prints, then forgets, the messages the player got.
	private static void print(Player player) {
		for (String message : player.getMessages()) {
			System.out.println("  message: " + message);
		}
		player.getMessages().clear();
	}
}

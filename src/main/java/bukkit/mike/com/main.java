/*
 * Sells enchantments through signs whose lines hold a gold marker, an enchantment name, the level
 * to grant and a cost in experience levels. onEnable fills two parallel lists with each allowed
 * name and its highest allowed level. onSignChange validates a newly written sign against those
 * lists, using fetchMaxEnchLevel for the cap, and rewrites its first line to the gold marker.
 * onPlayerInteract and onBlockBreak only react to that marker. Right-clicking a marked sign checks
 * the player's level and held item, then applies the enchantment and deducts the cost. Breaking a
 * marked sign, or a block holding one up, needs op or the enchant.break permission.
 */
package bukkit.mike.com;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One instance serves as both the plugin and the listener for all three event handlers, so every
 * handler reads the same enchNames and enchLevels that onEnable fills.
 */
public class main extends JavaPlugin implements Listener {

	/**
	 * Logger looked up by the name "Minecraft". It is used only for the enable and disable
	 * notices.
	 */
	private final static Logger log = Logger.getLogger("Minecraft");
	/**
	 * ChatColor.GOLD turns into the § colour code when concatenated, so every message starts with
	 * a gold tag. Each message then adds its own §a (green) or §c (red) code, so the text after
	 * the tag takes that colour instead.
	 */
	private static String prefix = ChatColor.GOLD + "[EnchantSign] ";
	/**
	 * Names that sign creators may write on the second line. Entry i pairs with entry i of
	 * enchLevels, and only addEnchLevel keeps the two lists the same length. The match at creation
	 * is case-sensitive, so these lowercase spellings are the exact forms a sign must use.
	 */
	public ArrayList<String> enchNames = new ArrayList<String>();
	/**
	 * Highest level a sign may grant for the name at the same index in enchNames. It is read only
	 * through fetchMaxEnchLevel while a sign is being created. It has no effect when a sign is
	 * clicked.
	 */
	public ArrayList<Integer> enchLevels = new ArrayList<Integer>();

	@Override
	public void onDisable() {
		log.info(prefix + "Disabled!");
	}

	@Override
	public void onEnable() {
		// Registration passes this object twice, once as the listener whose @EventHandler methods
		// receive events and once as the owning plugin.
		getServer().getPluginManager().registerEvents(this, this);
		log.info(prefix + "Enabled!");

		// ADD NEW ENCHANTMENTS AND MAX LEVEL

		// BOWS
		addEnchLevel("power", 5);
		// Each call adds one name and its cap. A name only does something when clicked if
		// onPlayerInteract also has a branch that matches it. For example, a sign reading "flame"
		// with level 1 passes creation here, and on click it reaches the bow-only ARROW_FIRE
		// branch.
		addEnchLevel("flame", 1);
		addEnchLevel("infinity", 1);
		addEnchLevel("punch", 2);

		// SWORDS
		addEnchLevel("sharpness", 5);
		// The sign spelling is just "arthropods". onPlayerInteract maps it to DAMAGE_ARTHROPODS,
		// so sign writers must use this short form.
		addEnchLevel("arthropods", 5);
		addEnchLevel("smite", 5);
		addEnchLevel("knockback", 2);
		addEnchLevel("fire_aspect", 2);
		addEnchLevel("looting", 3);

		// ARMOR AND TOOLS
		addEnchLevel("unbreaking", 3);

		// ARMOR
		addEnchLevel("protection", 4);
		// Protection variants are registered without underscores, unlike "fire_aspect" or
		// "silk_touch". Because the creation check is an exact match, "fire_protection" would be
		// rejected as unknown.
		addEnchLevel("fireprotection", 4);
		addEnchLevel("blastprotection", 4);
		addEnchLevel("arrowprotection", 4);
		addEnchLevel("thorns", 3);
		addEnchLevel("featherfalling", 4);
		addEnchLevel("respiration", 3);
		addEnchLevel("aqua_affinity", 1);

		// TOOLS
		addEnchLevel("efficiency", 5);
		addEnchLevel("silk_touch", 1);
		addEnchLevel("fortune", 3);

		try {
			// Metrics is created and started after the table is filled. An IOException from either
			// step is caught and ignored, so onEnable still completes and the signs work without
			// it.
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
		}

	}

	/**
	 * Appends to both lists in one call, which keeps each name at the same index as its cap.
	 * Registering a name twice adds a second pair. fetchMaxEnchLevel then returns the later cap,
	 * because its scan does not stop at the first match.
	 */
	public void addEnchLevel(String name, int max) {
		enchNames.add(name);
		enchLevels.add(max);
	}

	/**
	 * Returns the cap for a name by scanning enchNames case-insensitively and reading enchLevels
	 * at the matching index. For example, "Sharpness" matches "sharpness" at index 4 and returns
	 * 5. A name that is not registered, or an empty list, returns -1.
	 */
	public int fetchMaxEnchLevel(String name) {
		// i follows the position of enchName inside enchNames, so the matching cap can be read
		// from enchLevels at the same index.
		int i = 0;
		int level = -1;
		for (String enchName : enchNames) {
			// Case is ignored here, although the contains check in onSignChange uses an exact
			// match. The loop has no break, so it always runs to the end, and with duplicate names
			// the last match overwrites level.
			if (enchName.equalsIgnoreCase(name)) {
				level = enchLevels.get(i);
			}
			i++;
		}
		// -1 is the "not found" result. onSignChange compares it against the requested level and
		// also tests for it directly.
		return level;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {


		// Only right-clicks on a block count. Because && short-circuits, getClickedBlock is called
		// only when the action is RIGHT_CLICK_BLOCK, which always has a clicked block. Three sign
		// material constants are accepted.
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK
				&& (event.getClickedBlock().getType() == Material.SIGN_POST
						|| event.getClickedBlock().getType() == Material.SIGN || event
						.getClickedBlock().getType() == Material.WALL_SIGN)) {

			Player p = event.getPlayer();
			Block b = event.getClickedBlock();
			// The cast relies on the material check above, which guarantees the block state is a
			// Sign.
			Sign sign = (Sign) b.getState();

			// Only signs whose first line is the gold marker written by onSignChange are handled.
			// Any other sign that was clicked is ignored, and so is a click on a sign whose text
			// shows a plain "[Enchant]".
			if (sign.getLine(0).equalsIgnoreCase("§6[Enchant]")) {

				// The variables are named after the 1-based sign line they come from, while
				// getLine takes 0-based indexes. line2 is the enchantment name, line3 the level to
				// apply, and line4 the price in experience levels.
				String line2 = sign.getLine(1);
				// Both numbers are parsed on every click. onSignChange already accepted them as
				// integers, so a sign made through it parses here. For a sign of "sharpness", "3",
				// "5", this gives line3 = 3 and line4 = 5.
				int line3 = Integer.parseInt(sign.getLine(2));
				int line4 = Integer.parseInt(sign.getLine(3));


				// BOW ENCHANTMENTS


				if(line2.equalsIgnoreCase("flame")){
					// Every branch below takes the same steps in the same order. It checks the
					// player's level against the cost, then the held item type, then that the item
					// does not already carry this enchantment, and only then enchants and charges.
					// The branches are separate ifs rather than else-ifs, but equalsIgnoreCase on
					// distinct names lets at most one run. Here "flame" maps to ARROW_FIRE and
					// needs a bow.
					Enchantment e = Enchantment.ARROW_FIRE;
					// Using >= lets a player spend exactly all their levels. A player at level 5
					// buying at cost 5 ends at level 0, while a player at level 4 gets the "need
					// to be level 5" message and nothing changes.
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType().equals(Material.BOW)) {
							// Any existing level of the enchantment blocks the purchase. An item
							// that already has it at level 1 cannot be raised to level 2 from a
							// sign.
							if (!p.getItemInHand().containsEnchantment(e)) {
								// Bukkit's addEnchantment throws IllegalArgumentException when the
								// level is outside the enchantment's range or the item cannot take
								// it. The deduction comes after this call, so if it throws, the
								// player keeps their levels.
								p.getItemInHand().addEnchantment(e, line3);
								// The price is taken from the player's current level after the
								// item is enchanted. For example, level 12 minus a cost of 10
								// leaves level 2.
								p.setLevel(p.getLevel() - line4);
								// A cost of one or less gets the singular "level" wording. Only
								// this message also shows the granted level in parentheses, for
								// example "flame(1) for 1 level!".
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a bow to do this enchantment!");
						}
					} else {
						// Sent when the player's level is below the cost. The item check that
						// follows is never reached in this case.
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}



				if(line2.equalsIgnoreCase("power")){
					// "power" maps to ARROW_DAMAGE and, like the other bow branches, accepts only
					// a bow in hand. For example, a sign "power", "3", "10" used by a level 12
					// player holding an unenchanted bow adds Power 3 and leaves level 2.
					Enchantment e = Enchantment.ARROW_DAMAGE;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType().equals(Material.BOW)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a bow to do this enchantment!");
						}
					} else {
						// Like every branch, a failed check only sends a message. The item and the
						// player's levels stay as they were.
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}

				}

				if(line2.equalsIgnoreCase("infinity")){
					// "infinity" maps to ARROW_INFINITE with a registered cap of 1. A sign asking
					// for level 2 is already rejected by onSignChange, before anyone can click it.
					Enchantment e = Enchantment.ARROW_INFINITE;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType().equals(Material.BOW)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a bow to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}

				if(line2.equalsIgnoreCase("punch")){
					// "punch" maps to ARROW_KNOCKBACK, which is not the same constant as the sword
					// "knockback" branch further down. The two names lead to different
					// enchantments and different item lists.
					Enchantment e = Enchantment.ARROW_KNOCKBACK;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType().equals(Material.BOW)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a bow to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}

				}


				/// SWORD ENCHANTMENTS		
				if(line2.equalsIgnoreCase("sharpness")){
					// "sharpness" maps to DAMAGE_ALL. Unlike the bow branches, it accepts ten item
					// types: swords and axes in gold, diamond, iron, stone and wood.
					Enchantment e = Enchantment.DAMAGE_ALL;
					if (p.getLevel() >= line4) {
						// getItemInHand is called again for each comparison. The chain succeeds as
						// soon as one material matches, so for a held diamond sword the third test
						// ends it.
						if (p.getItemInHand().getType().equals(Material.GOLD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_AXE)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							// The failure message names both swords and axes, matching the ten
							// types accepted by the condition above.
							p.sendMessage(prefix
									+ "§cYou need to equip a sword or axe to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}

				}


				if(line2.equalsIgnoreCase("arthropods")){
					// "arthropods" maps to DAMAGE_ARTHROPODS. It accepts the same ten swords and
					// axes as the sharpness branch.
					Enchantment e = Enchantment.DAMAGE_ARTHROPODS;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType().equals(Material.GOLD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_AXE)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a sword or axe to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}

				}


				if(line2.equalsIgnoreCase("smite")){
					// "smite" maps to DAMAGE_UNDEAD. It accepts the same ten swords and axes as
					// the other damage branches.
					Enchantment e = Enchantment.DAMAGE_UNDEAD;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType().equals(Material.GOLD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_AXE)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a sword or axe to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}

				}


				if(line2.equalsIgnoreCase("knockback")){
					// "knockback" maps to KNOCKBACK and, unlike the three damage branches, accepts
					// the five swords only. A held axe gets the "equip a sword" message.
					Enchantment e = Enchantment.KNOCKBACK;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.GOLD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SWORD)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a sword to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}

				}


				if(line2.equalsIgnoreCase("fire_aspect")){
					// "fire_aspect" maps to FIRE_ASPECT with the same sword-only list as
					// knockback. The underscore is part of the registered name that a sign must
					// use.
					Enchantment e = Enchantment.FIRE_ASPECT;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.GOLD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SWORD)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a sword to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}

				}



				if(line2.equalsIgnoreCase("looting")){
					// "looting" maps to LOOT_BONUS_MOBS, is sword-only like the two branches
					// above, and has a registered cap of 3.
					Enchantment e = Enchantment.LOOT_BONUS_MOBS;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.GOLD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SWORD)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a sword to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}					
				}




				// ARMOR TOOLS ENCHANTMENTS

				if(line2.equalsIgnoreCase("unbreaking")){
					// "unbreaking" maps to DURABILITY and has the widest item list. It accepts
					// swords, pickaxes, axes and spades of every tool material, all twenty armour
					// pieces, and a fishing rod, carrot on a stick, flint and steel or bow.
					Enchantment e = Enchantment.DURABILITY;
					if (p.getLevel() >= line4) {
						// The list is grouped by material. Leather appears only as armour and
						// stone only as tools, and chainmail armour comes at the end together with
						// the misc items.
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.IRON_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.IRON_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.GOLD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.GOLD_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.STONE_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SWORD)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.FISHING_ROD)
								|| p.getItemInHand().getType()
								.equals(Material.CARROT_STICK)
								|| p.getItemInHand().getType()
								.equals(Material.FLINT_AND_STEEL)
								|| p.getItemInHand().getType()
								.equals(Material.BOW)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_BOOTS)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							// The long failure message lists every item family the condition above
							// accepts, so a player learns all valid choices at once.
							p.sendMessage(prefix
									+ "§cYou need to equip a sword, bow, armor piece, pickaxe, shovel, axe, fishing rod, flint and steel or carrot on a stick to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}


				// ENCHANTMENTS ARMOR

				if(line2.equalsIgnoreCase("protection")){
					// "protection" maps to PROTECTION_ENVIRONMENTAL. It accepts the helmet,
					// chestplate, leggings and boots of diamond, iron, gold, leather and
					// chainmail, twenty pieces in all.
					Enchantment e = Enchantment.PROTECTION_ENVIRONMENTAL;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.IRON_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.GOLD_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_BOOTS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_BOOTS)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip an armor piece to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}


				if(line2.equalsIgnoreCase("fireprotection")){
					// "fireprotection" maps to PROTECTION_FIRE with the same twenty armour pieces
					// as protection. Each protection variant is tested on its own, so one item can
					// carry several of them if each is bought separately.
					Enchantment e = Enchantment.PROTECTION_FIRE;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.IRON_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.GOLD_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_BOOTS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_BOOTS)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip an armor piece to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}


				if(line2.equalsIgnoreCase("blastprotection")){
					// "blastprotection" maps to PROTECTION_EXPLOSIONS with the same twenty armour
					// pieces. It is written as one word, as registered in onEnable.
					Enchantment e = Enchantment.PROTECTION_EXPLOSIONS;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.IRON_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.GOLD_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_BOOTS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_BOOTS)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip an armor piece to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}


				if(line2.equalsIgnoreCase("arrowprotection")){
					// "arrowprotection" maps to PROTECTION_PROJECTILE with the same twenty armour
					// pieces.
					Enchantment e = Enchantment.PROTECTION_PROJECTILE;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.IRON_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.GOLD_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_BOOTS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_BOOTS)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip an armor piece to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}


				if(line2.equalsIgnoreCase("thorns")){
					// "thorns" maps to THORNS with the full twenty-piece armour list. It is not
					// limited to chestplates.
					Enchantment e = Enchantment.THORNS;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.IRON_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.GOLD_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_BOOTS)

								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_BOOTS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_CHESTPLATE)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_LEGGINGS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_BOOTS)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip an armor piece to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}


				if(line2.equalsIgnoreCase("featherfalling")){
					// "featherfalling" maps to PROTECTION_FALL and accepts only the five kinds of
					// boots, so any other armour piece gets the boots message.
					Enchantment e = Enchantment.PROTECTION_FALL;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_BOOTS)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_BOOTS)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_BOOTS)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_BOOTS)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_BOOTS)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip an armor boots piece to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}



				if(line2.equalsIgnoreCase("respiration")){
					// "respiration" maps to OXYGEN and accepts only the five kinds of helmet.
					Enchantment e = Enchantment.OXYGEN;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_HELMET)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip an armor helmet piece to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}



				if(line2.equalsIgnoreCase("aqua_affinity")){
					// "aqua_affinity" maps to WATER_WORKER, uses the same five helmets as
					// respiration, and has a registered cap of 1.
					Enchantment e = Enchantment.WATER_WORKER;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.LEATHER_HELMET)
								|| p.getItemInHand().getType()
								.equals(Material.CHAINMAIL_HELMET)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip an armor helmet piece to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}

				}



				// TOOLS

				if(line2.equalsIgnoreCase("efficiency")){
					// "efficiency" maps to DIG_SPEED. It accepts pickaxes, axes and spades of the
					// five tool materials, plus shears.
					Enchantment e = Enchantment.DIG_SPEED;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.IRON_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.GOLD_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.STONE_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.WOOD_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.SHEARS)) {
							// The duplicate check, enchant and charge steps here are identical to
							// the other branches. Only the enchantment constant and the item list
							// differ from branch to branch.
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a pickaxe, shovel, axe or shears to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}



				if(line2.equalsIgnoreCase("silk_touch")){
					// "silk_touch" maps to SILK_TOUCH and uses the same fifteen tools plus shears
					// as efficiency.
					Enchantment e = Enchantment.SILK_TOUCH;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.IRON_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.GOLD_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.STONE_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.WOOD_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.SHEARS)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a pickaxe, shovel, axe or shears to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}



				if(line2.equalsIgnoreCase("fortune")){
					// "fortune" maps to LOOT_BONUS_BLOCKS. It uses the fifteen tools but, unlike
					// efficiency and silk_touch, does not accept shears.
					Enchantment e = Enchantment.LOOT_BONUS_BLOCKS;
					if (p.getLevel() >= line4) {
						if (p.getItemInHand().getType()
								.equals(Material.DIAMOND_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.DIAMOND_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.IRON_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.IRON_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.GOLD_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.GOLD_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.STONE_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.STONE_SPADE)

								|| p.getItemInHand().getType()
								.equals(Material.WOOD_PICKAXE)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_AXE)
								|| p.getItemInHand().getType()
								.equals(Material.WOOD_SPADE)) {
							if (!p.getItemInHand().containsEnchantment(e)) {
								p.getItemInHand().addEnchantment(e, line3);
								p.setLevel(p.getLevel() - line4);
								if (line4 <= 1) {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + "(" + line3 + ")"
											+ " for " + line4 + " level!");
								} else {
									p.sendMessage(prefix
											+ "§aSuccessfully bought enchantment "
											+ line2.toLowerCase() + " for " + line4
											+ " levels!");

								}
							} else {
								p.sendMessage(prefix
										+ "§cYou already have this enchantment!");
							}
						} else {
							p.sendMessage(prefix
									+ "§cYou need to equip a pickaxe, shovel or axe to do this enchantment!");
						}
					} else {
						p.sendMessage(prefix + "§cYou need to be level "
								+ line4 + " for this enchantment!");
					}
				}



			}

		}

	}

	/**
	 * Validates a sign whose first line is "[Enchant]" in any case, testing the lines in a fixed
	 * order: each later line must be filled, then the player's permission, the name, the number
	 * formats and the level cap. Each rejection cancels the event and breaks the sign block
	 * naturally. When the name is accepted, the first line becomes the gold marker that the other
	 * handlers look for.
	 */
	@EventHandler
	public void onSignChange(SignChangeEvent event) {

		// The player who wrote the sign. Every rejection message goes to them.
		Player p = event.getPlayer();
		Block b = event.getBlock();

		// ENCHANTMENT SIGN

		if ((b.getType().equals(Material.SIGN)
				|| b.getType().equals(Material.SIGN_POST) || b.getType().equals(
						Material.WALL_SIGN))
						&& event.getLine(0).equalsIgnoreCase("[Enchant]")) {
			// The empty-line checks come before the permission check, so a player without
			// permission who leaves a line blank is told to fill it in rather than told they lack
			// permission.
			if(event.getLine(1).equals("")) {
				p.sendMessage(prefix + "§cPlease fill in an enchantment next time.");
				event.setCancelled(true);
				// Cancelling stops the new text from being applied. breakNaturally then removes
				// the sign block, dropping it as an item, so no half-made sign stays behind.
				event.getBlock().breakNaturally();
			} else 
				if(event.getLine(2).equals("")) {
					p.sendMessage(prefix + "§cPlease fill in an enchantment level next time.");
					event.setCancelled(true);
					event.getBlock().breakNaturally();					
				} else 
					if(event.getLine(3).equals("")) {
						p.sendMessage(prefix + "§cPlease fill in an level cost next time.");
						event.setCancelled(true);
						event.getBlock().breakNaturally();						
					} else if (p.isOp() || p.hasPermission("enchant.create")) {

						// Reached only when all three lines are filled and the player is op or has
						// enchant.create.
						String line2 = event.getLine(1);					

						// contains uses exact equals, so the text must match a registered
						// lowercase spelling. "Sharpness" fails here with "doesn't exist", even
						// though the click handler compares names ignoring case.
						if (enchNames.contains(line2)) {

							// REQUIREMENTS FOR CREATING SIGN, LINE 3 AND 4 NEED TO BE INTEGERS;

							try {
								// These parses only test the format, and their results are
								// discarded. Any int passes, including zero and negative numbers,
								// and the fourth line's cost is not range-checked anywhere in this
								// handler.
								Integer.parseInt(event.getLine(2));
								Integer.parseInt(event.getLine(3));
							} catch (NumberFormatException nFE) {
								p.sendMessage(prefix
										+ "§cThe last two lines have to be an integer!");
								event.setCancelled(true);
								event.getBlock().breakNaturally();
								// Returning stops before the gold marker is written, so a rejected
								// sign never gets it.
								return;
							}

							// Reparsed here because the values from the validation block above
							// were not kept. It cannot throw now, since the same text has just
							// parsed.
							int line3 = Integer.parseInt(event.getLine(2));

							// MAX ENCHANTMENT LEVEL CHECKER					

							if((line3 > fetchMaxEnchLevel(line2))|| (fetchMaxEnchLevel(line2) == -1)){	

								// Rejects levels above the cap. For "sharpness" the cap is 5: a
								// sign asking for 6 is cancelled and broken, while 5 or lower
								// passes. A cap of -1 makes any level of 0 or more fail this test
								// as well.
								if(line3 > fetchMaxEnchLevel(line2)) {
									p.sendMessage(prefix + "§cThe Enchantment level must be less than or equal to the Max Enchantment Level!");
									event.setCancelled(true);
									event.getBlock().breakNaturally();								
								}

								// This check only sends a message and does not itself cancel or
								// break the sign.
								if (fetchMaxEnchLevel(line2) == -1){
									p.sendMessage(prefix + "§cThe Max Enchantment Level is Undefined!");
								}					
							}

							// Writes the exact gold form that onPlayerInteract and onBlockBreak
							// compare against, whatever case was typed on the first line. The name
							// and the two numbers are left as written.
							event.setLine(0, "§6[Enchant]");
						} else {
							// Reached when the player has permission but the name is not one
							// registered in onEnable. The sign is removed just like the other
							// rejections.
							p.sendMessage(prefix
									+ "§cThis enchantment doesn't exist!");
							event.setCancelled(true);
							event.getBlock().breakNaturally();

						}

					} else {
						// Reached only after every line is filled, for players who are neither op
						// nor hold enchant.create.
						p.sendMessage(prefix
								+ "§cYou dont have permission to place this sign.");
						event.setCancelled(true);
						event.getBlock().breakNaturally();
					}
		}

	}



	/**
	 * Protects marked signs from being broken by players who are neither op nor hold
	 * enchant.break. It checks the broken block itself, the block right above it for a sign post,
	 * and its four horizontal neighbours for wall signs. The checks are separate ifs, so several
	 * can apply to one break, but each depends on the same player's permissions, so they all reach
	 * the same decision.
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// Every check reads the block being broken, or a neighbour of it, before that block is
		// removed.
		Block block = event.getBlock();

		// THE SIGN ITSELF

		if (block.getType() == Material.SIGN_POST
				|| block.getType() == Material.SIGN
				|| block.getType() == Material.WALL_SIGN) {

			Player p = event.getPlayer();
			// The state is read only after the material check confirms a sign, so the cast matches
			// the block.
			Sign sign = (Sign) block.getState();

			if (sign.getLine(0).equalsIgnoreCase("§6[Enchant]")) {

				// Either op status or the enchant.break permission is enough. Only when both are
				// missing is the break stopped.
				if (!p.isOp() && !p.hasPermission("enchant.break")) {
					p.sendMessage(prefix
							+ "§cYou dont have permission to break this sign.");
					event.setCancelled(true);
				} else {
					// Setting false explicitly, rather than leaving the flag alone, also clears a
					// cancellation that another listener may have set on this event.
					event.setCancelled(false);
				}
			}
		}

		// BLOCK UNDER SIGN

		if (block.getRelative(BlockFace.UP).getType()
				.equals(Material.SIGN_POST)) {
			// Guards the block a marked sign post stands on. Only SIGN_POST is tested above, so
			// wall signs are covered by the four sideways checks below instead.
			Player p = event.getPlayer();
			// The state is read from the block above, which is the sign post, not from the block
			// being broken.
			Sign sign = (Sign) block.getRelative(BlockFace.UP).getState();

			if (sign.getLine(0).equalsIgnoreCase("§6[Enchant]")) {
				if (!p.isOp() && !p.hasPermission("enchant.break")) {
					p.sendMessage(prefix
							+ "§cYou dont have permission to break this block"
							+ " because of the sign above it.");
					// The block under the sign post stays in place, so the sign keeps its support.
					event.setCancelled(true);
				} else {
					event.setCancelled(false);
				}
			}

		}

		// SOUTH

		if (block.getRelative(BlockFace.SOUTH).getType()
				.equals(Material.WALL_SIGN)) {

			Player p = event.getPlayer();
			// Any marked wall sign in the south neighbour protects this block. The code does not
			// check which block the sign is attached to, so a sign that merely sits next to this
			// block also counts.
			Sign sign = (Sign) block.getRelative(BlockFace.SOUTH).getState();

			if (sign.getLine(0).equalsIgnoreCase("§6[Enchant]")) {
				if (!p.isOp() && !p.hasPermission("enchant.break")) {

					p.sendMessage(prefix
							+ "§cYou dont have permission to break this block"
							+ " because sign on it.");
					// Cancelling keeps the block and the adjacent marked wall sign in place.
					event.setCancelled(true);
				} else {
					event.setCancelled(false);
				}
			}

		}

		// WEST

		if (block.getRelative(BlockFace.WEST).getType()
				.equals(Material.WALL_SIGN)) {

			Player p = event.getPlayer();
			// Same protection for a marked wall sign in the west neighbour, again without checking
			// which block the sign is attached to.
			Sign sign = (Sign) block.getRelative(BlockFace.WEST).getState();

			if (sign.getLine(0).equalsIgnoreCase("§6[Enchant]")) {
				if (!p.isOp() && !p.hasPermission("enchant.break")) {

					p.sendMessage(prefix
							+ "§cYou dont have permission to break this block"
							+ " because sign on it.");
					event.setCancelled(true);
				} else {
					event.setCancelled(false);
				}
			}

		}

		// EAST

		if (block.getRelative(BlockFace.EAST).getType()
				.equals(Material.WALL_SIGN)) {

			Player p = event.getPlayer();
			// Same protection for a marked wall sign in the east neighbour.
			Sign sign = (Sign) block.getRelative(BlockFace.EAST).getState();

			if (sign.getLine(0).equalsIgnoreCase("§6[Enchant]")) {

				if (!p.isOp() && !p.hasPermission("enchant.break")) {
					p.sendMessage(prefix
							+ "§cYou dont have permission to break this block"
							+ " because sign on it.");
					event.setCancelled(true);
				} else {
					event.setCancelled(false);
				}
			}

		}

		// NORTH

		if (block.getRelative(BlockFace.NORTH).getType()
				.equals(Material.WALL_SIGN)) {

			Player p = event.getPlayer();
			// Same protection for a marked wall sign in the north neighbour. This is the last of
			// the four horizontal checks, which together cover every side a wall sign can sit on.
			Sign sign = (Sign) block.getRelative(BlockFace.NORTH).getState();

			if (sign.getLine(0).equalsIgnoreCase("§6[Enchant]")) {

				if (!p.isOp() && !p.hasPermission("enchant.break")) {
					p.sendMessage(prefix
							+ "§cYou dont have permission to break this block"
							+ " because sign on it.");
					event.setCancelled(true);
				} else {
					event.setCancelled(false);
				}

			}

		}

	}

}

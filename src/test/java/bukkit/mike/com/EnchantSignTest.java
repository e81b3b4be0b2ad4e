/*
 * Drives the enchant-sign plug-in end to end, the way a server would. Each test gets a new server,
 * a stone block with a sign post on top of it, and an op. The plug-in is enabled from plugin.yml,
 * and the test then fires sign-change, right-click and block-break events through the plugin
 * manager. It checks what those events leave behind: sign lines, player messages, levels, item
 * enchantments and cancellation. The Minecraft logger is captured into a list from setup to
 * teardown so the enable and disable messages can be checked.
 */
package bukkit.mike.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Loads the plug-in through plugin.yml as the server does, and drives it only with events.
public class EnchantSignTest {

	/**
	 * Every message the plug-in sends begins with this gold-coloured tag; refusals then add "§c"
	 * and successes add "§a".
	 */
	private static final String PREFIX = "§6[EnchantSign] ";

	/**
	 * JUnit builds a new instance for each test, so every field here, the world included, starts
	 * fresh for each test.
	 */
	private final Server server = new Server();
	private final PluginManager manager = server.getPluginManager();
	private final World world = new World();
	private final Block ground = world.getBlockAt(0, 64, 0);
	/**
	 * getRelative(UP) adds 1 to y, so the sign stands at (0, 65, 0), directly on top of ground.
	 */
	private final Block sign = ground.getRelative(BlockFace.UP);
	private final Player op = new Player(true);
	private final List<String> log = new ArrayList<String>();
	private final Handler logHandler = new Handler() {
		public void publish(LogRecord record) {
			log.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};
	private main plugin;

	@Before
	public void enable() throws Exception {
		// The handler is attached before the plug-in is enabled so that the "Enabled!" line
		// written during onEnable is captured.
		Logger.getLogger("Minecraft").addHandler(logHandler);
		plugin = (main) server.enablePlugin();
		ground.setType(Material.STONE);
		// setType also gives the block a new sign state with four empty lines.
		sign.setType(Material.SIGN_POST);
	}

	@After
	public void forgetLog() {
		// The "Minecraft" logger is shared by name across tests, so a handler left attached would
		// keep collecting messages into an earlier test's list.
		Logger.getLogger("Minecraft").removeHandler(logHandler);
	}

	/**
	 * callEvent returns the same event it was given, so the caller can check isCancelled. If no
	 * listener cancelled it, the lines are copied onto the block's sign.
	 */
	private SignChangeEvent write(Block block, Player p, String... lines) {
		return manager.callEvent(new SignChangeEvent(block, p, lines));
	}

	private Player buyer(int level, Material item) {
		Player p = new Player(false);
		p.setLevel(level);
		p.setItemInHand(new ItemStack(item));
		return p;
	}

	private void click(Player p) {
		manager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, sign));
	}

	/**
	 * Returns true only when a listener cancelled the break. Otherwise the event's apply has
	 * already turned the block to air.
	 */
	private boolean refused(Block block, Player p) {
		return manager.callEvent(new BlockBreakEvent(block, p)).isCancelled();
	}

	// ENABLE AND DISABLE

	@Test
	public void enablesFromPluginYmlAndDisables() {
		assertTrue(log.contains(PREFIX + "Enabled!"));
		// An unknown enchantment name yields -1.
		assertEquals(3, plugin.fetchMaxEnchLevel("Looting"));
		assertEquals(-1, plugin.fetchMaxEnchLevel("unknown"));
		write(sign, op, "[Enchant]", "sharpness", "3", "5");
		// The plug-in rewrites the heading with the gold colour code in front of it.
		assertEquals("§6[Enchant]", sign.getState().getLine(0));
		plugin.onDisable();
		assertTrue(log.contains(PREFIX + "Disabled!"));
	}

	// CREATE A SIGN

	@Test
	public void createsSignWithPermission() {
		// A non-op player may create a sign when it holds the enchant.create permission.
		assertFalse(write(sign, new Player(false, "enchant.create"), "[Enchant]", "sharpness", "3", "5").isCancelled());
		assertEquals("§6[Enchant]", sign.getState().getLine(0));
		assertEquals("5", sign.getState().getLine(3));
	}

	@Test
	public void refusesIncompleteOrInvalidSigns() {
		Player nobody = new Player(false);
		// Each row gives the player, the expected error text, and then the sign's second, third
		// and fourth lines.
		Object[][] cases = {
				{ op, "Please fill in an enchantment next time.", "", "3", "5" },
				{ op, "Please fill in an enchantment level next time.", "sharpness", "", "5" },
				{ op, "Please fill in an level cost next time.", "sharpness", "3", "" },
				{ nobody, "You dont have permission to place this sign.", "sharpness", "3", "5" },
				{ op, "This enchantment doesn't exist!", "sharpen", "3", "5" },
				{ op, "The last two lines have to be an integer!", "sharpness", "three", "5" },
				{ op, "The last two lines have to be an integer!", "sharpness", "3", "five" },
				{ op, "The Enchantment level must be less than or equal to the Max Enchantment Level!",
						"sharpness", "6", "5" } };
		for (Object[] c : cases) {
			Player p = (Player) c[0];
			// The same op is reused across rows, so its messages are cleared to leave only the
			// current row's message.
			p.getMessages().clear();
			// A refused sign is broken to air, so the sign is put back before each row.
			sign.setType(Material.SIGN_POST);
			assertTrue(write(sign, p, "[Enchant]", (String) c[2], (String) c[3], (String) c[4]).isCancelled());
			assertEquals(Material.AIR, sign.getType());
			assertEquals(Collections.singletonList(PREFIX + "§c" + c[1]), p.getMessages());
		}
	}

	// BUY AN ENCHANTMENT

	@Test
	public void buysEnchantment() {
		write(sign, op, "[Enchant]", "sharpness", "3", "5");
		// Starting at level 10 with a cost of 5 leaves the buyer at level 5, and the sword gains
		// sharpness (DAMAGE_ALL) at level 3.
		Player p = buyer(10, Material.DIAMOND_SWORD);
		click(p);
		assertEquals(Integer.valueOf(3), p.getItemInHand().getEnchantments().get(Enchantment.DAMAGE_ALL));
		assertEquals(5, p.getLevel());
		assertEquals(Collections.singletonList(PREFIX + "§aSuccessfully bought enchantment sharpness for 5 levels!"),
				p.getMessages());
	}

	@Test
	public void costOfOneLevelNamesTheLevelBought() {
		// When the cost is exactly 1, the message uses the singular "level" and adds the bought
		// level, as in "sharpness(3)". A buyer at level 1 can just afford it.
		write(sign, op, "[Enchant]", "sharpness", "3", "1");
		Player p = buyer(1, Material.DIAMOND_SWORD);
		click(p);
		assertEquals(Collections.singletonList(PREFIX + "§aSuccessfully bought enchantment sharpness(3) for 1 level!"),
				p.getMessages());
	}

	@Test
	public void refusesPurchaseAndTakesNothing() {
		write(sign, op, "[Enchant]", "sharpness", "3", "5");
		ItemStack enchanted = new ItemStack(Material.IRON_SWORD);
		enchanted.addEnchantment(Enchantment.DAMAGE_ALL, 1);
		// Each row gives the starting level, the item in hand and the expected error. Level 4 is
		// below the cost of 5, a bow is refused for sharpness, and a sword that already has
		// sharpness is refused whatever its level.
		Object[][] cases = {
				{ 4, new ItemStack(Material.DIAMOND_SWORD), "You need to be level 5 for this enchantment!" },
				{ 10, new ItemStack(Material.BOW), "You need to equip a sword or axe to do this enchantment!" },
				{ 10, enchanted, "You already have this enchantment!" } };
		for (Object[] c : cases) {
			Player p = new Player(false);
			p.setLevel((Integer) c[0]);
			p.setItemInHand((ItemStack) c[1]);
			// The count is taken before the click so the test can show that the refusal added no
			// enchantment.
			int enchantments = p.getItemInHand().getEnchantments().size();
			click(p);
			assertEquals(Collections.singletonList(PREFIX + "§c" + c[2]), p.getMessages());
			assertEquals(c[0], p.getLevel());
			assertEquals(enchantments, p.getItemInHand().getEnchantments().size());
		}
	}

	@Test
	public void plainSignSellsNothing() {
		// A sign headed "[Shop]" is left alone even for a player without permission. Its heading
		// is then set to "[Enchant]" without the colour code, and the click must sell nothing and
		// take no levels.
		write(sign, new Player(false), "[Shop]", "sharpness", "3", "5");
		sign.getState().setLine(0, "[Enchant]");
		Player p = buyer(10, Material.DIAMOND_SWORD);
		click(p);
		assertTrue(p.getMessages().isEmpty());
		assertEquals(10, p.getLevel());
	}

	@Test
	public void eachSignSellsItsOwnEnchantment() {
		// Each row gives the name written on the sign, the enchantment expected, and an item that
		// enchantment can go on.
		Object[][] cases = { { "power", Enchantment.ARROW_DAMAGE, Material.BOW },
				{ "flame", Enchantment.ARROW_FIRE, Material.BOW },
				{ "infinity", Enchantment.ARROW_INFINITE, Material.BOW },
				{ "punch", Enchantment.ARROW_KNOCKBACK, Material.BOW },
				{ "sharpness", Enchantment.DAMAGE_ALL, Material.GOLD_AXE },
				{ "arthropods", Enchantment.DAMAGE_ARTHROPODS, Material.WOOD_SWORD },
				{ "smite", Enchantment.DAMAGE_UNDEAD, Material.STONE_AXE },
				{ "knockback", Enchantment.KNOCKBACK, Material.IRON_SWORD },
				{ "fire_aspect", Enchantment.FIRE_ASPECT, Material.GOLD_SWORD },
				{ "looting", Enchantment.LOOT_BONUS_MOBS, Material.STONE_SWORD },
				{ "unbreaking", Enchantment.DURABILITY, Material.CARROT_STICK },
				{ "protection", Enchantment.PROTECTION_ENVIRONMENTAL, Material.LEATHER_LEGGINGS },
				{ "fireprotection", Enchantment.PROTECTION_FIRE, Material.CHAINMAIL_CHESTPLATE },
				{ "blastprotection", Enchantment.PROTECTION_EXPLOSIONS, Material.GOLD_HELMET },
				{ "arrowprotection", Enchantment.PROTECTION_PROJECTILE, Material.DIAMOND_BOOTS },
				{ "thorns", Enchantment.THORNS, Material.IRON_CHESTPLATE },
				{ "featherfalling", Enchantment.PROTECTION_FALL, Material.IRON_BOOTS },
				{ "respiration", Enchantment.OXYGEN, Material.CHAINMAIL_HELMET },
				{ "aqua_affinity", Enchantment.WATER_WORKER, Material.DIAMOND_HELMET },
				{ "efficiency", Enchantment.DIG_SPEED, Material.SHEARS },
				{ "silk_touch", Enchantment.SILK_TOUCH, Material.GOLD_PICKAXE },
				{ "fortune", Enchantment.LOOT_BONUS_BLOCKS, Material.WOOD_SPADE } };
		// The table has as many rows as the plug-in has enchantment names.
		assertEquals(cases.length, plugin.enchNames.size());
		for (Object[] c : cases) {
			sign.setType(Material.SIGN_POST);
			// The sign offers enchantment level 1 for 2 levels, so a buyer at level 2 ends at 0.
			write(sign, op, "[Enchant]", (String) c[0], "1", "2");
			Player p = buyer(2, (Material) c[2]);
			click(p);
			// The row's name is used as the assertion message so a failure shows which enchantment
			// broke.
			assertEquals(c[0].toString(), Collections.singletonMap(c[1], 1), p.getItemInHand().getEnchantments());
			assertEquals(c[0].toString(), 0, p.getLevel());
		}
	}

	// PROTECT THE SIGNS

	@Test
	public void onlyOpsAndBreakersBreakSigns() {
		write(sign, op, "[Enchant]", "sharpness", "3", "5");
		Player p = new Player(false);
		// A plain player is refused both the sign and the block it stands on, and each refusal
		// sends its own message.
		assertTrue(refused(sign, p));
		assertTrue(refused(ground, p));
		assertEquals(PREFIX + "§cYou dont have permission to break this sign.", p.getMessages().get(0));
		assertEquals(PREFIX + "§cYou dont have permission to break this block because of the sign above it.",
				p.getMessages().get(1));
		assertEquals(Material.SIGN_POST, sign.getType());
		// The enchant.break permission lets a non-op break the ground block, which turns it to
		// air.
		assertFalse(refused(ground, new Player(false, "enchant.break")));
		assertFalse(refused(sign, op));
		assertEquals(Material.AIR, sign.getType());
	}

	@Test
	public void protectsBlockWithWallSignOnAnySide() {
		// This block lies away from the sign post, so only the wall sign placed in the loop
		// protects it.
		Block wall = world.getBlockAt(10, 64, 10);
		for (BlockFace face : new BlockFace[] { BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST }) {
			// The op's successful break on the previous pass left this block as air, so it is made
			// stone again.
			wall.setType(Material.STONE);
			Block wallSign = wall.getRelative(face);
			wallSign.setType(Material.WALL_SIGN);
			write(wallSign, op, "[Enchant]", "sharpness", "3", "5");
			Player p = new Player(false);
			assertTrue(face.name(), refused(wall, p));
			assertEquals(PREFIX + "§cYou dont have permission to break this block because sign on it.",
					p.getMessages().get(0));
			assertFalse(refused(wall, op));
			// The wall sign is removed so that on the next pass only the new face's sign protects
			// the block.
			wallSign.setType(Material.AIR);
		}
	}

	@Test
	public void plainSignIsNotProtected() {
		// A sign without the enchant heading protects neither itself nor the block beneath it.
		write(sign, op, "[Shop]", "sharpness", "3", "5");
		assertFalse(refused(ground, new Player(false)));
		assertFalse(refused(sign, new Player(false)));
	}
}

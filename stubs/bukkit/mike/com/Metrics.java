// Stand-in for MCStats' Metrics class, which reports plug-in usage to a statistics server
// that can't be reached here: it sends nothing, and says so when started.
package bukkit.mike.com;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class Metrics {

	/**
	 * Reads no configuration, unlike MCStats' Metrics.
	 */
	public Metrics(Plugin plugin) throws IOException {
	}

	public void start() {
		Logger.getLogger("Minecraft").info("Metrics stand-in: no usage statistics are sent.");
	}
}

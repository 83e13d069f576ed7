// Stand-in for a Minecraft 1.8 server's console (not Bukkit's API): starts the stand-in server with a
// plug-in's jar, then reads lines from standard input in which a person acts as players.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import com.sun.net.httpserver.HttpServer;

public final class Console {

	private static final String USAGE = "Usage: java -jar standin-server.jar [--no-vault | --no-economy] [--latest VERSION] <plug-in jar>";

	private final StandInServer server;
	private final MemoryEconomy economy;

	private Console(StandInServer server, MemoryEconomy economy) {
		this.server = server;
		this.economy = economy;
	}

	public static void main(String[] args) throws Exception {
		boolean vault = true;
		boolean withEconomy = true;
		String latest = null;
		String jar = null;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--no-vault")) {
				vault = false;
			} else if (args[i].equals("--no-economy")) {
				withEconomy = false;
			} else if (args[i].equals("--latest") && i + 1 < args.length) {
				latest = args[++i];
			} else {
				jar = args[i];
			}
		}
		if (jar == null) {
			System.err.println(USAGE);
			System.exit(2);
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		HttpServer updateApi = UpdateApiStandIn.start(latest);
		StandInServer server = new StandInServer(new File("plugins"), out);
		Console console = new Console(server, vault ? server.installVault(withEconomy) : null);
		server.enablePlugin(server.loadPlugin(new File(jar)));
		out.println("Ready: type join, money, level, hand, hold, rightclick, leftclick, click, as, show, stop or a console command");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (!line.trim().isEmpty()) {
				try {
					console.run(line.trim().split("\\s+"), line.trim());
				} catch (RuntimeException e) {
					out.println("Error: " + e);
				}
			}
		}
		server.stop();
		updateApi.stop(0);
	}

	private void run(String[] words, String line) {
		switch (words[0]) {
			case "join":
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
				return;
			case "money":
				if (economy == null) {
					throw new IllegalStateException("No economy: the server runs without Vault or without an economy");
				}
				economy.setBalance(server.player(words[1]).getName(), Double.parseDouble(words[2]));
				return;
			case "level":
				server.player(words[1]).setLevel(Integer.parseInt(words[2]));
				return;
			case "hand":
				StandInPlayer holder = server.player(words[1]);
				holder.getInventory().setItem(holder.getHeldSlot(), new ItemStack(Material.valueOf(words[2].toUpperCase()), 1));
				return;
			case "hold":
				server.player(words[1]).setHeldSlot(Integer.parseInt(words[2]));
				return;
			case "rightclick":
				server.interact(server.player(words[1]), Action.RIGHT_CLICK_AIR);
				return;
			case "leftclick":
				server.interact(server.player(words[1]), Action.LEFT_CLICK_AIR);
				return;
			case "click":
				server.click(server.player(words[1]), Integer.parseInt(words[2]));
				return;
			case "as":
				// Runs the rest of the line as that player's command, which a real server console
				// cannot do.
				server.dispatchCommand(server.player(words[1]), line.split("\\s+", 3)[2]);
				return;
			case "show":
				show(server.player(words[1]));
				return;
			default:
				server.dispatchCommand(server.getConsoleSender(), line);
		}
	}

	private void show(StandInPlayer player) {
		Inventory open = player.getOpenInventory();
		server.print(open == null ? "No inventory open"
				: "Open inventory \"" + open.getName() + "\" (" + open.getSize() + " slots):" + open);
		server.print("Inventory of " + player.getName() + ":" + player.getInventory());
		server.print("Hand (slot " + player.getHeldSlot() + "): " + player.getItemInHand());
		server.print((economy != null ? "Balance: " + economy.getBalance(player.getName()) + "; " : "") + "Level: "
				+ player.getLevel());
	}
}

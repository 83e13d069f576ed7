// Stand-in for a Minecraft 1.8 server (not Bukkit's API): loads a plug-in's jar, enables it, keeps its
// commands, listeners and services, and lets players join and act. Worlds, networking and the game itself
// are not modelled.
package standin;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

import net.milkbowl.vault.economy.Economy;

public class StandInServer implements Server, PluginManager, ServicesManager {

	private final File pluginsFolder;
	private final PrintStream out;
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/**
	 * Each plug-in gets the data folder pluginsFolder/NAME; all output goes to out.
	 */
	public StandInServer(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.setServer(this);
	}

	void print(String line) {
		out.println(line);
	}

	/**
	 * Installs a plug-in named Vault. With an economy, its enabling registers an in-memory economy, which
	 * is returned; without one, as when no economy plug-in is installed, it returns null.
	 */
	public MemoryEconomy installVault(boolean withEconomy) {
		MemoryEconomy economy = withEconomy ? new MemoryEconomy() : null;
		JavaPlugin vault = new JavaPlugin() {
			@Override
			public void onEnable() {
				if (economy != null) {
					services.put(Economy.class, new RegisteredServiceProvider<>(economy));
				}
			}
		};
		vault.init(this, new PluginDescriptionFile("Vault", "1.0", "standin.Vault"), new File(pluginsFolder, "Vault"));
		plugins.put("Vault", vault);
		enablePlugin(vault);
		return economy;
	}

	/**
	 * Loads a plug-in's jar (or classes folder) in a class loader of its own, reads its plugin.yml and
	 * creates its main class and commands.
	 */
	public JavaPlugin loadPlugin(File file) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(file.toURI().toURL(), getClass().getClassLoader());
		URL descriptionFile = loader.findResource("plugin.yml");
		if (descriptionFile == null) {
			throw new IllegalArgumentException(file + " holds no plugin.yml");
		}
		PluginDescriptionFile description;
		try (InputStream in = descriptionFile.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugins.put(description.getName(), plugin);
		// Aliases in plugin.yml are not registered, unlike on a server.
		description.getCommands().forEach((name, settings) -> commands.put(name.toLowerCase(),
				new PluginCommand(plugin, (String) settings.get("usage"))));
		return plugin;
	}

	/**
	 * An error while enabling is printed and leaves the plug-in disabled, as a server does.
	 */
	public void enablePlugin(JavaPlugin plugin) {
		print("[" + plugin.getDescription().getName() + "] Enabling " + fullName(plugin));
		try {
			plugin.setEnabled(true);
		} catch (Throwable e) {
			print("Error occurred while enabling " + fullName(plugin));
			e.printStackTrace(out);
			plugin.setEnabled(false);
		}
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		// Unlike a server, services and event handlers stay registered; handlers only stop running
		// while disabled.
		if (plugin.isEnabled()) {
			print("[" + plugin.getDescription().getName() + "] Disabling " + fullName(plugin));
			((JavaPlugin) plugin).setEnabled(false);
		}
	}

	/**
	 * Disables every plug-in, the last loaded first.
	 */
	public void stop() {
		List<JavaPlugin> loaded = new ArrayList<>(plugins.values());
		for (int i = loaded.size() - 1; i >= 0; i--) {
			disablePlugin(loaded.get(i));
		}
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only methods declared on the listener's own class count; Bukkit also registers inherited
		// public handlers.
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Object[] { plugin, listener, method });
			}
		}
	}

	/**
	 * Calls each handler of an enabled plug-in that takes this event; a handler's exception is printed
	 * and the next handler still runs.
	 */
	public <T extends Event> T callEvent(T event) {
		// Handlers run in registration order; Bukkit sorts them by priority.
		for (Object[] handler : new ArrayList<>(handlers)) {
			Plugin plugin = (Plugin) handler[0];
			Method method = (Method) handler[2];
			if (plugin.isEnabled() && method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[1], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					print("Could not pass event " + event.getClass().getSimpleName() + " to " + fullName(plugin));
					(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(out);
				}
			}
		}
		return event;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Any size is accepted; a server rejects a chest size that is not a multiple of 9.
		return new StandInInventory(title, size);
	}

	@Override
	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Runs a command line such as "giveitem Steve espada" as the sender.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * A player joins with these permissions and nothing in the inventory.
	 */
	public StandInPlayer join(String name, String... permissions) {
		StandInPlayer player = new StandInPlayer(this, name, new HashSet<>(Arrays.asList(permissions)));
		players.put(name.toLowerCase(), player);
		print(name + " joined the game");
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public StandInPlayer player(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			throw new IllegalArgumentException("No player named " + name + " is online");
		}
		return player;
	}

	/**
	 * The player clicks the air with what they hold.
	 */
	public PlayerInteractEvent interact(StandInPlayer player, Action action) {
		return callEvent(new PlayerInteractEvent(player, action));
	}

	/**
	 * The player clicks a slot of the inventory open on their screen. As on a server, the slots after its
	 * own are the player's inventory: its slots 9 to 35, then the hotbar, 0 to 8.
	 */
	public InventoryClickEvent click(StandInPlayer player, int slot) {
		Inventory open = player.getOpenInventory();
		if (open == null) {
			throw new IllegalStateException(player.getName() + " has no inventory open");
		}
		int own = slot - open.getSize();
		ItemStack item = own < 0 ? open.getItem(slot) : player.getInventory().getItem(own < 27 ? own + 9 : own - 27);
		return callEvent(new InventoryClickEvent(player, open, item));
	}

	private static String fullName(Plugin plugin) {
		return plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion();
	}

	/**
	 * Looks in the plug-in's own jar before the server's class path, so each load gets fresh classes.
	 */
	private static final class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL url, ClassLoader parent) {
			super(new URL[] { url }, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					try {
						loaded = findClass(name);
					} catch (ClassNotFoundException notInJar) {
						loaded = super.loadClass(name, false);
					}
				}
				if (resolve) {
					resolveClass(loaded);
				}
				return loaded;
			}
		}
	}
}

// Stand-in for the Minecraft server: loads the plugin jars in ./plugins, then runs the lines typed.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final Sender console = new Sender("CONSOLE");
	public final Map<String, Online> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public Server() {
		Bukkit.server = this;
		console.op = true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File plugins = new File("plugins");
		for (File jar : plugins.listFiles((dir, name) -> name.endsWith(".jar")))
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()), plugins);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");)
			server.run(line);
	}

	/** plugin.yml, main class, data folder, onEnable. */
	public void load(ClassLoader loader, File plugins) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> own = new HashMap<>();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			own.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		commands.putAll(own);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(plugins, (String) description.get("name")), own);
		plugin.onEnable();
	}

	/** "op NAME", "NAME /command args…" or, from the console, "/command args…". */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("op")) {
			players.computeIfAbsent(words[1], Online::new).op = true;
			return;
		}
		Sender sender = console;
		if (!words[0].startsWith("/")) {
			// Naming a player brings it online; on a real server only joined players are.
			sender = players.computeIfAbsent(words[0], Online::new);
			words = Arrays.copyOfRange(words, 1, words.length);
		}
		PluginCommand command = words.length == 0 ? null : commands.get(words[0].substring(1).toLowerCase());
		if (command == null)
			System.out.println("Unknown command");
		else
			try {
				command.execute(sender, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			} catch (RuntimeException e) {
				System.out.println("An internal error occurred while attempting to perform this command: " + e);
			}
	}

	public static class Sender implements CommandSender {

		private final String name;
		boolean op;

		Sender(String name) {
			this.name = name;
		}

		public void sendMessage(String message) {
			// The "[name] " prefix is this stub's own; a Bukkit player just receives the text.
			System.out.println(this instanceof Player ? "[" + name + "] " + message : message);
		}

		public String getName() {
			return name;
		}

		/**
		 * Every permission follows op alone; Bukkit resolves each node, and plugin.yml can grant
		 * one to non-ops.
		 */
		public boolean hasPermission(String permission) {
			return op;
		}
	}

	public static class Online extends Sender implements Player {

		Online(String name) {
			super(name);
		}
	}
}

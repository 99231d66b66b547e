// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private FileConfiguration config;
	private Map<String, PluginCommand> commands;

	/** The server's call before onEnable. */
	public final void init(File dataFolder, Map<String, PluginCommand> commands) {
		this.config = new FileConfiguration(new File(dataFolder, "config.yml"));
		this.commands = commands;
		reloadConfig();
	}

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}

	/**
	 * Unlike Bukkit, no config.yml bundled in the jar is applied as defaults.
	 */
	public void reloadConfig() {
		config.load();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}

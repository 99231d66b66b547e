package de.garmerix.main;

import de.garmerix.commands.CMD_Cc;
import de.garmerix.commands.CMD_Oc;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main plugin;

	public static Main getPlugin() {
		return plugin;
	}

	public void onEnable() {
		// Set first so getPlugin returns this instance while config and commands load.
		Main.plugin = this;
		this.loadConfig();
		System.out.println("§cTablist §8| §aPlugin wurde Aktivert");
		this.getCommand("cc").setExecutor(new CMD_Cc());
		this.getCommand("oc").setExecutor(new CMD_Oc());
	}

	private void loadConfig() {
		getConfig().addDefault("Message.ChatClear", "&8[&6ChatClear&8] &7Der Chat wurde von %player% geleert!");
		getConfig().addDefault("Message.OwnChatClear", "&8[&6ChatClear&8] &7Du hast deinen Chat geleert");
		getConfig().addDefault("Message.NoPermissons", "&8[&6ChatClear&8] &7keine Rechte");
		// Copies only missing keys into the saved file, so messages already edited by server
		// owners are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}

}

/*
 * Plugin entry point. On enable it stores itself in a static field, writes default messages into
 * the config, logs startup lines and binds six command names to executors. The command classes
 * read that static field in their field initializers, so the assignment must come before they are
 * constructed.
 */
package de.garmerix.main;

import de.garmerix.commands.CMD_Cc;
import de.garmerix.commands.CMD_Oc;
import de.garmerix.commands.Mod;
import de.garmerix.commands.admin;
import de.garmerix.commands.commands;
import de.garmerix.commands.premium;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * Null until onEnable runs. The command executors fetch it through getPlugin.
	 */
	public static Main plugin;
	
	public static Main getPlugin() {
		return plugin;
	}
	
	@Override
	public void onEnable() {
		// Must come before the executors below are created, because their plugin fields are
		// initialized from this value.
		plugin = this;
		
		loadConfig();
		
	Bukkit.getConsoleSender().sendMessage("§7[§5SHORTLINKS§7] §6Plugin wurde §4Aktivert!");
	Bukkit.getConsoleSender().sendMessage("§7[§5SHORTLINKS§7] §6Plugin §bBy ExampleDev");
	System.out.println("§cTablist §8| §aPlugin wurde Aktivert");
	
	// Each name must be declared in the plugin's command descriptor, otherwise getCommand returns
	// null.
	getCommand("yt").setExecutor(new commands());
	getCommand("premi+").setExecutor(new premium());
	getCommand("Mod").setExecutor(new Mod());
	getCommand("Admin").setExecutor(new admin());
	this.getCommand("cc").setExecutor(new CMD_Cc());
	this.getCommand("oc").setExecutor(new CMD_Oc());
	
	}
	private void loadConfig() {
		// The ShortMessages defaults already use '§', while the Message entries use '&'. The
		// executors convert '&' anyway, so both forms show as colors.
		getConfig().addDefault("ShortMessages.Youtube.Message", "§5Youtuber Rang gibt es ab 100 Abonennten!");
		getConfig().addDefault("ShortMessages.Premium+.Message", "§ePremium+ gibt es ab 100 Abonennten!");
		getConfig().addDefault("ShortMessages.Mod.Message", "§cDu kannst dich als Mod bewerben");
		getConfig().addDefault("ShortMessages.Admin.Message", "§4Du kannst dich als Admin bewerben :D");
		getConfig().addDefault("Message.ChatClear", "&8[&6ChatClear&8] &7Der Chat wurde von %player% geleert!");
		getConfig().addDefault("Message.OwnChatClear", "&8[&6ChatClear&8] &7Du hast deinen Chat geleert");
		getConfig().addDefault("Message.NoPermissons", "&8[&6ChatClear&8] &7keine Rechte");

		// Copies the registered defaults into the config so that saveConfig writes missing keys to
		// disk. Keys already set keep their values.
		getConfig().options().copyDefaults(true);
		
		saveConfig();
		// Reloads the config from the saved file, so later getConfig calls read what is on disk.
		reloadConfig();
		

	}

	
}

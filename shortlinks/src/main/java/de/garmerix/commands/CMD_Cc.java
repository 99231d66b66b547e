/*
 * Clears chat for everyone: a sender lacking chatclear.cc gets only the NoPermissons message;
 * otherwise each online player gets 100 blank lines, then the ChatClear notice with %player% as
 * the sender's name.
 */
package de.garmerix.commands;

import de.garmerix.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_Cc implements CommandExecutor {

	private Main plugin = Main.getPlugin();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Config text writes colour codes with &, and chat expects them as §.
		String ChatClear = plugin.getConfig().getString("Message.ChatClear").replace("&", "§");
		String NoPermissons = plugin.getConfig().getString("Message.NoPermissons").replace("&", "§");

		CommandSender p = sender;
		if(!p.hasPermission("chatclear.cc")) {
			p.sendMessage(NoPermissons);
			return true;
		}
		for(Player all : Bukkit.getOnlinePlayers()) {
			for(int i = 0; i < 100; i++) {
				all.sendMessage("");
			}
			all.sendMessage(ChatClear.replace("%player%", p.getName()));
		}
		return true;
	}

}

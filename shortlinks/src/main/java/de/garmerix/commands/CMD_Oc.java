/*
 * Clears only the sender's own chat: 100 blank lines to the sender, then the OwnChatClear message
 * with & colour codes turned into §; no permission is checked.
 */
package de.garmerix.commands;

import de.garmerix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_Oc implements CommandExecutor {

	private Main plugin = Main.getPlugin();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		String OwnChatClear = plugin.getConfig().getString("Message.OwnChatClear").replace("&", "§");

		CommandSender p = sender;
		for(int i = 0; i < 100; i++) {
			p.sendMessage("");
		}
		p.sendMessage(OwnChatClear);
		return true;
	}

}

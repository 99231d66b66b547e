/*
 * Sends the configured admin message to the sender of the admin command. It reads the
 * ShortMessages texts from config and swaps '&' for '§' so color codes written either way display
 * as colors.
 */
package de.garmerix.commands;

import de.garmerix.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class admin implements CommandExecutor {

	    /**
	     * Captured at construction through Main's static getter, which is null until Main.onEnable
	     * assigns it.
	     */
	    private Main plugin = Main.getPlugin();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		String YT = plugin.getConfig().getString("ShortMessages.Youtube.Message");
	      YT = YT.replaceAll("&", "§");
	        String Premi = plugin.getConfig().getString("ShortMessages.Premium+.Message");
	      Premi = Premi.replaceAll("&", "§");
	        String Mod = plugin.getConfig().getString("ShortMessages.Mod.Message");
	      Mod = Mod.replaceAll("&", "§");
	        String Admin = plugin.getConfig().getString("ShortMessages.Admin.Message");
	      Admin = Admin.replaceAll("&", "§");
	
		CommandSender p = sender;
		// Matches "Admin" as registered in Main, because the comparison ignores case.
		if(cmd.getName().equalsIgnoreCase("admin")) {
			
			p.sendMessage(Admin);
				
		}
		
		// Always true, so Bukkit never falls back to the usage message.
		return true;
	}

}

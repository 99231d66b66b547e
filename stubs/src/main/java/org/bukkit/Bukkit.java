// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import standin.Server;

public final class Bukkit {

	/**
	 * Public and freely reassigned here, unlike Bukkit, whose setServer accepts one server only.
	 */
	public static Server server;

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values();
	}
}

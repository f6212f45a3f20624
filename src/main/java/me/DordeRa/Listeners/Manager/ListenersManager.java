/*
 * Registers the join and quit listeners with the server, owned by this plugin.
 * MineLobby.getPlugin() must already be set, as onEnable sets it first.
 */
package me.DordeRa.Listeners.Manager;

import me.DordeRa.Listeners.JoinEvent;
import me.DordeRa.Listeners.QuitEvent;
import me.DordeRa.MineLobby;

public class ListenersManager {
	public static void registerListeners(){
		MineLobby.getPlugin().getServer().getPluginManager().registerEvents(new JoinEvent(MineLobby.getPlugin()), MineLobby.getPlugin());
		MineLobby.getPlugin().getServer().getPluginManager().registerEvents(new QuitEvent(MineLobby.getPlugin()), MineLobby.getPlugin());
	}
}

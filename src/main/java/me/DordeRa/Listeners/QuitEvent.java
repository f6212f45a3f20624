/*
 * Replaces the server's quit line with a broadcast from msg.yml that names the player, sent only
 * while the quit-global-lobby option is on.
 */
package me.DordeRa.Listeners;

import me.DordeRa.Configuration.Managers.MessagesManager;
import me.DordeRa.Configuration.Managers.OptionsManager;
import me.DordeRa.MineLobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class QuitEvent implements Listener{
	Plugin ml;
	public QuitEvent(Plugin pl){
		this.ml = pl;
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		// The built-in line is hidden even when the option is off, so a quit then shows no message
		// at all.
		e.setQuitMessage(null);
		// An option absent from options.yml is off.
		if(OptionsManager.getOption("quit-global-lobby")){
			for(Player online:MineLobby.getPlugin().getServer().getOnlinePlayers()){
				// %player% is replaced with the name of the player who left.
				online.sendMessage(MessagesManager.getMessage("quit-global-lobby").replaceAll("%player%", p.getName()));
			}
		}else{
			return;
		}
	}
}

/*
 * Runs when a player joins. It hides the server's own join line, then checks one OptionsManager
 * flag per feature and sends the text for that feature from MessagesManager: chat clearing, a
 * broadcast, a private welcome, an action bar, the tab header and footer, and a title. Options
 * must be loaded before anyone joins, or every flag reads false and none of these run.
 */
package me.DordeRa.Listeners;

import me.DordeRa.Configuration.Managers.MessagesManager;
import me.DordeRa.Configuration.Managers.OptionsManager;
import me.DordeRa.Constructors.Jugador;
import me.DordeRa.MineLobby;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class JoinEvent implements Listener{
	Plugin ml;
	public JoinEvent(Plugin pl){
		this.ml = pl;
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// Setting the message to null hides the built-in join line, so only the configured
		// broadcast is seen.
		e.setJoinMessage(null);
		Jugador j = new Jugador(p);
		//Limpiar chat al entrar:
		if(OptionsManager.getOption("join-clearchat-lobby")){
			// The chat is cleared before any message below is sent.
			j.clearChat();
		}
		//Mensaje global de entrada a lobby:
		if(OptionsManager.getOption("join-global-lobby")){
			for(Player online:MineLobby.getPlugin().getServer().getOnlinePlayers()){
				// Each online player, the one joining included, gets the text with %player%
				// replaced, for example "... &9%player% ..." becomes "... §9Steve ...".
				online.sendMessage(MessagesManager.getMessage("join-global-lobby").replaceAll("%player%", p.getName()));
			}
		}
		//Mensaje al llegar al lobby:
		if(OptionsManager.getOption("join-lobby")){
			p.sendMessage(MessagesManager.getMessage("join-lobby"));
		}
		//Mensaje extra al llegar hacia el lobby:
		if(OptionsManager.getOption("join-actionbar-lobby")){
			j.sendActionBar(MessagesManager.getMessage("join-actionbar-lobby"));
		}
		//Cabecera y pie TAB:
		if(OptionsManager.getOption("join-head&foot-lobby")){
			j.sendTabHF(MessagesManager.getMessage("join-head-lobby"), MessagesManager.getMessage("join-foot-lobby"));
		}
		//Mensajes Title y Subtitle al entrar:
		if(OptionsManager.getOption("join-title-lobby")|OptionsManager.getOption("join-subtitle-lobby")){
			if(OptionsManager.getOption("join-title-lobby")&OptionsManager.getOption("join-subtitle-lobby")){
				j.sendTitleMessage(MessagesManager.getMessage("join-title-lobby"), MessagesManager.getMessage("join-subtitle-lobby"), 5, 30, 5);
			}else if(OptionsManager.getOption("join-title-lobby")){
				j.sendTitleMessage(MessagesManager.getMessage("join-title-lobby"), "", 5, 30, 5);
			}else if(OptionsManager.getOption("join-subtitle-lobby")){
				j.sendTitleMessage("", MessagesManager.getMessage("join-subtitle-lobby"), 5, 30, 5);
			}
		}
	}
}

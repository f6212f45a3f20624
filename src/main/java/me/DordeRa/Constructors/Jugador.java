package me.DordeRa.Constructors;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class Jugador {
	Player p;
	public Jugador(Player p){
		this.p = p;
	}
	//Limpia el chat con 100 líneas vacías:
	public void clearChat(){
		for(int i = 0; i < 100; i++){
			p.sendMessage("");
		}
	}
	//Mensaje en la barra de acción:
	public void sendActionBar(String msg){
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(msg));
	}
	//Cabecera y pie del TAB:
	public void sendTabHF(String head, String foot){
		p.setPlayerListHeaderFooter(head, foot);
	}
	//Title y Subtitle:
	public void sendTitleMessage(String title, String subtitle, int fadeIn, int stay, int fadeOut){
		p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}
}

// Stand-in for the Bukkit API.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

public interface Player {
	String getName();
	void sendMessage(String message);
	void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);
	void setPlayerListHeaderFooter(String header, String footer);
	Spigot spigot();
	class Spigot {
		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			throw new UnsupportedOperationException();
		}
	}
}

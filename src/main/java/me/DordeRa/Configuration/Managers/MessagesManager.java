package me.DordeRa.Configuration.Managers;

import java.util.HashMap;

public class MessagesManager {
	public static HashMap<String, String> messages = new HashMap<String, String>();
	public static void setMessage(String name, String msg){
		messages.put(name, msg);
	}
	public static String getMessage(String name){
		// Every & becomes §, e.g. "&cHi" to "§cHi"; a name absent from msg.yml gives "".
		return messages.getOrDefault(name, "").replaceAll("&", "§");
	}
}

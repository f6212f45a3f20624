/*
 * Loads the plugin's settings from two YAML files in its data folder into static maps: text from
 * msg.yml goes to MessagesManager and on/off flags from options.yml go to OptionsManager. Each
 * loader creates the data folder and its file when they are missing, fills a new file with
 * defaults and saves it, then copies every top-level key into its map. Messages load before
 * options; the listeners read both maps.
 */
package me.DordeRa.Configuration;

import java.io.File;
import java.io.IOException;

import me.DordeRa.Configuration.Managers.MessagesManager;
import me.DordeRa.Configuration.Managers.OptionsManager;
import me.DordeRa.MineLobby;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigurationManager {
	@SuppressWarnings("deprecation")
	public static void loadConfiguration() throws IOException{
		//Carga el configuración del plugin:
		loadMsgConfiguration();
		loadOptionsConfiguration();
	}
	@SuppressWarnings("deprecation")
	public static void loadMsgConfiguration() throws IOException{
		//Recoge el archivo de configuración de los mensajes:
		if(!MineLobby.getPlugin().getDataFolder().exists())MineLobby.getPlugin().getDataFolder().mkdirs();
		File f = new File(MineLobby.getPlugin().getDataFolder(), "msg.yml");
		YamlConfiguration config;
		// An existing file is read as it is, so defaults are written only when the file is first
		// created; a key removed later stays absent and reads as "" or off.
		if(f.exists()){
			config = YamlConfiguration.loadConfiguration(f);
		}else{
			// The new file is empty, so loading it gives an empty config that the defaults below
			// fill.
			f.createNewFile();
			config = YamlConfiguration.loadConfiguration(f);
			//Mensajes por defecto:
			config.set("error-no-permission", "&cYou do not have permission to do that");
			config.set("join-lobby", "&3Welcome to &6MineLobby &3created by &6JordanVale");
			config.set("join-actionbar-lobby", "&dWelcome to the lobby");
			config.set("join-title-lobby", "&5Welcome to the lobby");
			config.set("join-head-lobby", "&6&lMineLobby");
			config.set("join-foot-lobby", "&7by &eJordanVale");
			config.set("join-subtitle-lobby", "&7Created by &6JordanVale");
			config.set("join-global-lobby", "&2The player &9%player% &2has joined the lobby");
			config.set("quit-global-lobby", "&cThe player &9%player% &chas left the lobby");
			// Saving here means the next load finds the file and keeps any edits made to it.
			config.save(f);
		}
		// getKeys(false) returns only top-level keys, so each message must be a plain key at the
		// root of the file.
		for(String s:config.getKeys(false)){
			MessagesManager.setMessage(s, config.getString(s));
		}
	}
	@SuppressWarnings("deprecation")
	public static void loadOptionsConfiguration() throws IOException{
		//Recoge el archivo de configuración de las opciones:
		if(!MineLobby.getPlugin().getDataFolder().exists())MineLobby.getPlugin().getDataFolder().mkdirs();
		File f = new File(MineLobby.getPlugin().getDataFolder(), "options.yml");
		YamlConfiguration config;
		if(f.exists()){
			config = YamlConfiguration.loadConfiguration(f);
		}else{
			f.createNewFile();
			config = YamlConfiguration.loadConfiguration(f);
			//Opciones por defecto:
			config.set("join-lobby", true);
			config.set("join-clearchat-lobby", true);
			config.set("join-actionbar-lobby", true);
			config.set("join-title-lobby", true);
			config.set("join-subtitle-lobby", true);
			// The key contains '&', and JoinEvent looks it up under this exact spelling.
			config.set("join-head&foot-lobby", true);
			config.set("join-global-lobby", true);
			config.set("quit-global-lobby", true);
			config.save(f);
		}
		for(String s:config.getKeys(false)){
			// A value that isn't a boolean, for example the text "yes", is stored as false.
			OptionsManager.setOption(s, config.getBoolean(s));
		}
	}
}

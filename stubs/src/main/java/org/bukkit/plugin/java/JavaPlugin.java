// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	// How the stand-in server hands the plug-in its server and data folder.
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public File getDataFolder() {
		return dataFolder;
	}
	public Server getServer() {
		return server;
	}
}

package me.DordeRa;

import me.DordeRa.Configuration.ConfigurationManager;
import me.DordeRa.Listeners.Manager.ListenersManager;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class MineLobby extends JavaPlugin {

	public static Plugin plugin;
	
	//Se ejecuta al activar el plugin:
	public void onEnable(){
		// The plugin field is set before loading, since the configuration and listener code reach
		// the plugin only through getPlugin().
		System.out.println("Loading MineLobby...");
		plugin = this;
		try{
			//Carga la configuración
			ConfigurationManager.loadConfiguration();
			//Registra los listeners
			ListenersManager.registerListeners();
		}catch(Exception e){
			// Failures are only printed, so the plugin stays enabled; if the configuration fails,
			// no listeners get registered.
			System.out.println("MineLobby could not be enabled.");
			e.printStackTrace();
		}
	}
	//Se ejecuta al desactivar el plugin:
	public void onDisable(){
		
	}
	
	//Devuelve el plugin:
	public static Plugin getPlugin(){
		return plugin;
	}
}

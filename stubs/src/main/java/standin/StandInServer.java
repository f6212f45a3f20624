// Stand-in for a Bukkit server: loads a plug-in by its plugin.yml, lets players join and quit, prints what they are shown.
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	private final List<Person> online = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	public List<Person> getOnlinePlayers() {
		return online;
	}
	public PluginManager getPluginManager() {
		return this;
	}
	/**
	 * The plugin argument is ignored here, whereas Bukkit refuses listeners from a plug-in that is
	 * not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
	public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		// An exception from onEnable propagates out of load, whereas Bukkit logs it and goes on.
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}
	private void fire(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Only public handler methods are found here, with no priority order. Bukkit also
				// takes a listener's non-public handlers and runs them by priority.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
	public Person join(String name) throws Exception {
		Person player = new Person(name);
		online.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		fire(event);
		broadcast(event.getJoinMessage());
		return player;
	}
	public void quit(Person player) throws Exception {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		fire(event);
		online.remove(player);
		broadcast(event.getQuitMessage());
	}
	private void broadcast(String message) {
		if (message != null) {
			online.forEach(p -> p.sendMessage(message));
		}
	}
	// A player that records and prints each thing it is shown.
	public static class Person extends Player.Spigot implements Player {
		private final String name;
		public final List<String> shown = new ArrayList<>();
		Person(String name) {
			this.name = name;
		}
		private void show(String line) {
			shown.add(line);
			System.out.println(name + " " + line);
		}
		public String getName() {
			return name;
		}
		public void sendMessage(String message) {
			show("chat: " + message);
		}
		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			show(position + ": " + BaseComponent.toLegacyText(components));
		}
		public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
			show("title: " + title + " / " + subtitle + " " + fadeIn + "/" + stay + "/" + fadeOut);
		}
		public void setPlayerListHeaderFooter(String header, String footer) {
			show("tab: " + header + " / " + footer);
		}
		public Player.Spigot spigot() {
			return this;
		}
	}
	// <plugin jar> <player>...: the players join in order, then quit in the same order.
	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]).getAbsoluteFile();
		StandInServer server = new StandInServer();
		JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()), jar.getParentFile());
		List<Person> players = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			players.add(server.join(args[i]));
		}
		for (Person player : players) {
			server.quit(player);
		}
		plugin.onDisable();
	}
}

/*
 * Drives the MineLobby plug-in through StandInServer, which loads it by the plugin.yml on the test
 * class path over a temporary plugins folder, then checks the lines each Person recorded. Each
 * call to start builds a new server and enables the plug-in again over the same folder, so files
 * written by one start are read by the next within a test. Each recorded line begins with its kind
 * (chat, ACTION_BAR, tab or title), so an expected list checks both the order of the join steps
 * and which ones an option turns off.
 */
package me.DordeRa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import me.DordeRa.Configuration.Managers.MessagesManager;
import me.DordeRa.Configuration.Managers.OptionsManager;
import standin.StandInServer;
import standin.StandInServer.Person;

class MineLobbyTest {
	static final String OPTIONS = "join-lobby: true\njoin-clearchat-lobby: true\njoin-actionbar-lobby: true\njoin-title-lobby: true\n"
			+ "join-subtitle-lobby: true\njoin-head&foot-lobby: true\njoin-global-lobby: true\nquit-global-lobby: true\n";
	@TempDir
	File plugins;
	StandInServer server;

	//Servidor nuevo con las opciones por defecto, salvo los cambios "clave: valor" dados:
	StandInServer start(String... changes) throws Exception {
		String options = OPTIONS;
		for (String change : changes) {
			// Swaps the whole line for the change by its key: "join-lobby: ture" gives the key
			// "join-lobby", so "join-lobby: true" becomes "join-lobby: ture".
			options = options.replace(change.split(":")[0] + ": true", change);
		}
		// With no changes the folder is left alone and the plug-in writes its defaults; otherwise
		// the folder is made first, since Files.write needs the parent to exist.
		if (changes.length > 0) {
			new File(plugins, "MineLobby").mkdirs();
			write("options.yml", options);
		}
		server = new StandInServer();
		server.load(getClass().getClassLoader(), plugins);
		return server;
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(plugins, "MineLobby/" + name).toPath()));
	}

	void write(String name, String text) throws Exception {
		Files.write(new File(plugins, "MineLobby/" + name).toPath(), text.getBytes());
	}

	@Test
	void enableWritesDefaultsThenReadsEditedFilesAsTheyAre() throws Exception {
		start();
		assertEquals(OPTIONS, read("options.yml"));
		String msg = read("msg.yml").replace("&3Welcome to", "&aHello from");
		assertEquals(9, msg.split("\n").length);
		write("msg.yml", msg);
		// The second enable must show the edited welcome and leave msg.yml as it was rather than
		// write it again.
		assertTrue(start().join("Steve").shown.contains("chat: §aHello from §6MineLobby §3created by §6JordanVale"));
		assertEquals(msg, read("msg.yml"));
	}

	@Test
	void joinGreetsThePlayerAndBroadcasts() throws Exception {
		Person steve = start().join("Steve");
		assertEquals(Collections.nCopies(100, "chat: "), steve.shown.subList(0, 100));
		// The global line comes before the welcome, although StandInServer.join broadcasts the
		// join message only after the handlers run, and the default yellow message never appears,
		// so the handler sends that line itself and leaves no join message.
		assertEquals(Arrays.asList("chat: §2The player §9Steve §2has joined the lobby",
				"chat: §3Welcome to §6MineLobby §3created by §6JordanVale", "ACTION_BAR: §dWelcome to the lobby",
				"tab: §6§lMineLobby / §7by §eJordanVale", "title: §5Welcome to the lobby / §7Created by §6JordanVale 5/30/5"),
				steve.shown.subList(100, steve.shown.size()));
		Person alex = server.join("Alex");
		// Index 105 is Steve's first line after his own 100 blank lines and five parts; Alex gets
		// the same line at 100, so it reaches the joiner too.
		assertEquals(steve.shown.get(105), alex.shown.get(100));
		assertEquals("chat: §2The player §9Alex §2has joined the lobby", steve.shown.get(105));
	}

	@Test
	void optionsSwitchEachPartOff() throws Exception {
		// "ture" is not a boolean and counts as off, so the welcome chat line is missing; a title
		// switched off still sends the title call, with an empty title.
		assertEquals(Arrays.asList("chat: §2The player §9Steve §2has joined the lobby", "ACTION_BAR: §dWelcome to the lobby",
				"tab: §6§lMineLobby / §7by §eJordanVale", "title:  / §7Created by §6JordanVale 5/30/5"),
				start("join-title-lobby: false", "join-lobby: ture", "join-clearchat-lobby: false").join("Steve").shown);
		assertEquals(Arrays.asList("chat: §3Welcome to §6MineLobby §3created by §6JordanVale", "title: §5Welcome to the lobby /  5/30/5"),
				start("join-subtitle-lobby: false", "join-clearchat-lobby: false", "join-global-lobby: false",
						"join-actionbar-lobby: false", "join-head&foot-lobby: false").join("Steve").shown);
		//Claves que faltan en los archivos, como en un servidor nuevo:
		OptionsManager.booleans.clear();
		// Both maps are reached through their classes, so they are static and outlive each server
		// that start builds.
		MessagesManager.messages.clear();
		write("options.yml", "join-lobby: true\n");
		write("msg.yml", "");
		assertEquals(Arrays.asList("chat: "), start().join("Steve").shown);
	}

	@Test
	void quitBroadcastsToTheOthersUnlessOff() throws Exception {
		Person alex = start().join("Alex");
		server.quit(server.join("Steve"));
		assertEquals("chat: §cThe player §9Steve §chas left the lobby", alex.shown.get(alex.shown.size() - 1));
		alex = start("quit-global-lobby: false").join("Alex");
		Person steve = server.join("Steve");
		int before = alex.shown.size();
		server.quit(steve);
		// With quit-global-lobby off nothing reaches Alex, not even the server's default yellow
		// quit message.
		assertEquals(before, alex.shown.size());
	}

	@Test
	void enableFailsWhereTheDataFolderIsAFile() throws Exception {
		// A plain file takes the data folder's place, so no directory can be made there.
		new File(plugins, "MineLobby").createNewFile();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The failure message is expected on standard output; the finally restores it even if
		// start throws.
		System.setOut(new PrintStream(printed, true));
		try {
			start();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("MineLobby could not be enabled."));
		// Only StandInServer's default join message is expected, so no handler acts after the
		// failed enable.
		assertEquals(Arrays.asList("chat: §eSteve joined the game"), server.join("Steve").shown);
	}
}

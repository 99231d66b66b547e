/*
 * Starts the plugin on a new Server over a fresh temporary plugins folder, runs command lines and
 * compares every line printed to standard out with the expected list, which always begins with the
 * three enable messages. Player output carries a "[name] " prefix, console output none.
 */
package de.garmerix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import standin.Server;

public class MainTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private final List<String> expected = new ArrayList<>(List.of("§7[§5SHORTLINKS§7] §6Plugin wurde §4Aktivert!",
			"§7[§5SHORTLINKS§7] §6Plugin §bBy ExampleDev", "§cTablist §8| §aPlugin wurde Aktivert"));

	/**
	 * load finds plugin.yml through the test class loader; System.out is captured only around load
	 * and the lines, and each split entry is one printed line.
	 */
	private List<String> start(String... lines) throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		Server server = new Server();
		server.load(getClass().getClassLoader(), plugins.getRoot());
		for (String line : lines)
			server.run(line);
		System.setOut(console);
		return List.of(printed.toString("UTF-8").split("\n"));
	}

	@Test
	public void startWritesConfigAndKeepsEdits() throws Exception {
		assertEquals(expected, start());
		Path file = plugins.getRoot().toPath().resolve("ShortLinks/config.yml");
		Map<String, Map<String, Map<String, String>>> config = new Yaml().load(Files.readString(file));
		assertEquals("[Youtube, Premium+, Mod, Admin][ChatClear, OwnChatClear, NoPermissons]",
				config.get("ShortMessages").keySet() + "" + config.get("Message").keySet());
		assertEquals("§ePremium+ gibt es ab 100 Abonennten!", config.get("ShortMessages").get("Premium+").get("Message"));

		// The quoted YAML value holds a literal &; the next start rereads this file, so /mod must
		// show the edit, with every & turned into §.
		Files.writeString(file, Files.readString(file).replace("§cDu kannst dich als Mod bewerben", "'&aBewirb dich & werde Mod'"));
		expected.add("[Alex] §aBewirb dich § werde Mod");
		assertEquals(expected, start("Alex /mod"));
		// The save during that start kept the edit, since existing values win over defaults.
		assertTrue(Files.readString(file).contains("'&aBewirb dich & werde Mod'"));
	}

	@Test
	public void rankCommandsSendTheirMessage() throws Exception {
		String mod = "[Alex] §cDu kannst dich als Mod bewerben";
		expected.addAll(List.of("[Alex] §5Youtuber Rang gibt es ab 100 Abonennten!", "[Alex] §ePremium+ gibt es ab 100 Abonennten!",
				mod, mod, "[Alex] §4Du kannst dich als Admin bewerben :D", "§5Youtuber Rang gibt es ab 100 Abonennten!"));
		// Lookup ignores case, so /mod and /Mod both answer; the nameless /yt comes from the
		// console, unprefixed.
		assertEquals(expected, start("Alex /yt", "Alex /premi+", "Alex /mod", "Alex /Mod", "Alex /admin", "/yt"));
	}

	@Test
	public void chatClearNeedsPermissionAndClearsEveryone() throws Exception {
		expected.add("[Alex] §8[§6ChatClear§8] §7keine Rechte");
		// Steve is op so passes the check; Alex is refused. Players print in the order they
		// appeared, Steve first, and the console gets no blank lines itself.
		for (String by : List.of("Steve", "CONSOLE"))
			for (String name : List.of("Steve", "Alex")) {
				expected.addAll(Collections.nCopies(100, "[" + name + "] "));
				expected.add("[" + name + "] §8[§6ChatClear§8] §7Der Chat wurde von " + by + " geleert!");
			}
		assertEquals(expected, start("op Steve", "Alex /cc", "Steve /cc", "/cc"));
	}

	@Test
	public void ownChatClearClearsOnlyTheSender() throws Exception {
		expected.add("[Steve] §5Youtuber Rang gibt es ab 100 Abonennten!");
		for (String name : List.of("[Alex] ", "")) {
			expected.addAll(Collections.nCopies(100, name));
			expected.add(name + "§8[§6ChatClear§8] §7Du hast deinen Chat geleert");
		}
		assertEquals(expected, start("Steve /yt", "Alex /oc", "/oc"));
	}
}

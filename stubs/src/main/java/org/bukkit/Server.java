// Stand-in of the Minecraft server, not the real host: it loads one plug-in jar as the server does
// and runs console lines and delayed tasks on its main thread, 20 ticks a second.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender("CONSOLE", true);
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final Map<String, Player> online = new HashMap<>();
    private final Set<String> banned = new HashSet<>();

    /** A server whose plug-ins keep their data under folder/plugins/. */
    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
    }

    /** The online player of that name, ignoring case, or null. */
    public Player getPlayer(String name) {
        return online.get(name.toLowerCase());
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Loads a plug-in jar or classes folder by its plugin.yml: its main class, data folder and commands. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(command, plugin);
        }
        return plugin;
    }

    /** Runs a console line: "join NAME", "NAME: COMMAND" as that online player, or a command as the console. */
    public void console(String line) {
        String[] words = line.trim().split("\\s+");
        CommandSender sender = console;
        if (words.length == 2 && words[0].equals("join")) {
            join(words[1]);
            return;
        }
        if (words[0].endsWith(":") && words.length > 1) {
            sender = getPlayer(words[0].substring(0, words[0].length() - 1));
            words = Arrays.copyOfRange(words, 1, words.length);
        }
        JavaPlugin plugin = commands.get(words[0].toLowerCase());
        if (sender == null || plugin == null) {
            System.out.println(sender == null ? "Not online: " + line : "Unknown command: " + line);
        } else {
            plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void join(String name) {
        if (banned.contains(name.toLowerCase())) {
            System.out.println("[" + name + "] may not join: banned");
        } else {
            online.put(name.toLowerCase(), new Player(this, name));
            System.out.println("[" + name + "] joined");
        }
    }

    /** Takes the player offline; false when that player is not online. */
    public boolean quit(Player player) {
        return online.remove(player.getName().toLowerCase(), player);
    }

    public void setBanned(String name, boolean ban) {
        if (ban) {
            banned.add(name.toLowerCase());
        } else {
            banned.remove(name.toLowerCase());
        }
    }

    /** Starts the server with the plug-in jar args[0]; the end of standard input stops it. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.load(new File(args[0]));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add));
        reader.start();
        while (reader.isAlive() || !lines.isEmpty()) {
            for (String line; (line = lines.poll()) != null; ) {
                server.console(line);
            }
            server.scheduler.tick();
            Thread.sleep(50);
        }
    }
}

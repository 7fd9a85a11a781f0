// Stand-in for Bukkit's Server and a Minecraft server, not the real ones: loads the plugin that
// plugin.yml names, then reads players' commands and clicks, a line each (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    public Server(PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        // Only the main and commands keys of plugin.yml are read; unlike Bukkit, permissions
        // declared there are ignored.
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command((String) name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    // A player joins when first named.
    public Player getPlayer(String name) {
        // Bukkit gives null for a name with no online player; this stub never does, so any name in
        // an input line becomes a player.
        return players.computeIfAbsent(name, n -> new Player(n, out));
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        if (words.length < 2) {
            out.println("Type: op NAME, NAME /COMMAND or NAME ACTION");
        } else if (words[0].equals("op")) {
            getPlayer(words[1]).op = true;
        } else if (words[1].startsWith("/")) {
            Command command = commands.get(words[1].substring(1));
            if (command == null) {
                out.println("Unknown command " + words[1]);
                return;
            }
            CommandSender sender = words[0].equals("console") ? new CommandSender() {
                public boolean hasPermission(String permission) {
                    return true;
                }

                public void sendMessage(String message) {
                    out.println("console: " + message);
                }
            } : getPlayer(words[0]);
            command.execute(sender, Arrays.copyOfRange(words, 2, words.length));
        } else {
            Player player = getPlayer(words[0]);
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1]), player.getItemInHand()));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.run(line);
        }
    }
}

// Stand-in for the server: runs the plugin and typed lines.
package org.bukkit.standin;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final Set<Player> online = new LinkedHashSet<>();
    public final PluginManager pluginManager = new PluginManager();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final File dataFolder;
    public final List<ItemStack> ground = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> commands.put(name, new PluginCommand(command.get("usage"))));
        dataFolder = new File(pluginsFolder, (String) yml.get("name"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        Bukkit.server = this;
        plugin.onEnable();
    }

    // Runs "P join|quit|move X Y Z|drop|die|respawn|look|/command args" and returns P.
    public Player run(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = players.computeIfAbsent(words[0], Player::new);
        List<ItemStack> items = player.getInventory();
        switch (words[1]) {
            case "join" -> {
                online.add(player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            // Unlike Bukkit, quitting fires no PlayerQuitEvent.
            case "quit" -> online.remove(player);
            case "move" -> {
                Location to = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                // Unlike Bukkit, handlers cannot cancel or redirect the move; the player always
                // ends at the typed location.
                pluginManager.callEvent(new PlayerMoveEvent(player, to));
                player.location = to;
            }
            case "drop" -> {
                PlayerDropItemEvent event = new PlayerDropItemEvent(player, new Item(items.get(0)));
                pluginManager.callEvent(event);
                System.out.println(words[0] + (event.isCancelled() ? " keeps " : " drops ") + items.get(0));
                ground.addAll(event.isCancelled() ? List.of() : List.of(items.remove(0)));
            }
            case "die" -> {
                PlayerDeathEvent event = new PlayerDeathEvent(player, new ArrayList<>(items));
                pluginManager.callEvent(event);
                // Always clears the inventory; Bukkit's keepInventory setting is not supported.
                items.clear();
                ground.addAll(event.getDrops());
                System.out.println(words[0] + " drops " + event.getDrops());
            }
            // Unlike Bukkit, respawning does not move the player to a respawn location.
            case "respawn" -> pluginManager.callEvent(new PlayerRespawnEvent(player));
            case "look" -> System.out.println(words[0] + " at " + player.location + " holds " + items + ", compass to " + player.compassTarget);
            default -> Objects.requireNonNull(commands.get(words[1].substring(1)), "unknown: " + words[1])
                    .execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        }
        return player;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println("Cannot run " + line + ": " + e.getMessage());
            }
        }
        server.plugin.onDisable();
    }
}

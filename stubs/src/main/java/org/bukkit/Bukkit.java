// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.standin.Server;

public final class Bukkit {

    public static Server server;

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.online;
    }

    public static Player getPlayer(UUID id) {
        return server.online.stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    /**
     * Whole names only, ignoring case; Bukkit also matches a name prefix.
     */
    public static Player getPlayer(String name) {
        return server.online.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }
}

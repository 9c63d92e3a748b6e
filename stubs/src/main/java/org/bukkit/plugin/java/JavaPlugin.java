// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    public File getDataFolder() {
        return Bukkit.server.dataFolder;
    }

    /**
     * Not limited to this plugin's commands, as in Bukkit.
     */
    public PluginCommand getCommand(String name) {
        return Bukkit.server.commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}

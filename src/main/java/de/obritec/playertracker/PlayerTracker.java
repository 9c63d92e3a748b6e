/*
 * Plugin entry point that wires message loading, the shared tracker state, the event listeners and
 * the track command together on enable.
 */
package de.obritec.playertracker;

import de.obritec.messages.MessageProvider;
import de.obritec.messages.impl.JsonMessageProvider;
import de.obritec.playertracker.commands.TrackCommand;
import de.obritec.playertracker.listeners.TrackerListeners;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class PlayerTracker extends JavaPlugin {

    @Override
    public void onEnable() {
        MessageProvider provider = new JsonMessageProvider(this.getDataFolder(), "messages.json");
        // Defaults fill only keys absent from messages.json; save then writes the merged map back.
        provider.createDefault("nowTracking", "&a%player% is now tracked");
        provider.createDefault("trackerItem", "&aPlayer Tracker");
        provider.save();

        // Must follow the defaults, since the item name is read once here.
        TrackerManager trackerManager = new TrackerManager(provider);

        Bukkit.getPluginManager().registerEvents(new TrackerListeners(trackerManager), this);

        this.getCommand("track").setExecutor(new TrackCommand(trackerManager, provider));
    }

    @Override
    public void onDisable() {

    }
}

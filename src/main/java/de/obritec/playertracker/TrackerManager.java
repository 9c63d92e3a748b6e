/*
 * Holds the single tracked target and the compass item handed to everyone else.
 */
package de.obritec.playertracker;

import de.obritec.messages.MessageProvider;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TrackerManager {

    private final ItemStack trackerItem;
    /**
     * Kept as a UUID so the target survives a relog; null means nobody is tracked yet.
     */
    private UUID trackedPlayer;

    public TrackerManager(MessageProvider messageProvider) {
        this.trackedPlayer = null;

        this.trackerItem = new ItemStack(Material.COMPASS);
        ItemMeta trackerItemMeta = trackerItem.getItemMeta();
        // The name is resolved once, with "&" codes turned into colours, so later message reloads
        // do not rename the item.
        trackerItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', messageProvider.getMessage("trackerItem")));
        trackerItem.setItemMeta(trackerItemMeta);
    }

    public ItemStack getTrackerItem() {
        return this.trackerItem;
    }

    public Player getTrackedPlayer() {
        // Returns null while the target is offline.
        return Bukkit.getPlayer(this.trackedPlayer);
    }

    public boolean isTracking() {
        return this.trackedPlayer != null;
    }

    public void setTrackedPlayer(Player trackedPlayer) {
        this.trackedPlayer = trackedPlayer.getUniqueId();

        // Clearing every inventory first, the new target's included, keeps the target compass-free
        // before each other player gets one pointed at the target's current location.
        Bukkit.getOnlinePlayers().forEach(player -> player.getInventory().remove(this.getTrackerItem()));

        Bukkit.getOnlinePlayers()
                .stream()
                .filter(player -> player != trackedPlayer)
                .forEach(player -> {
                    player.getInventory().addItem(this.getTrackerItem());
                    player.setCompassTarget(trackedPlayer.getLocation());
                });
    }


}

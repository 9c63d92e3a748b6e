/*
 * Keeps the compass handout in step with joins, moves, drops, deaths and respawns, reading target
 * state from the shared manager. Only the tracked player's movement changes compass targets.
 */
package de.obritec.playertracker.listeners;

import de.obritec.playertracker.TrackerManager;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class TrackerListeners implements Listener {

    private final TrackerManager trackerManager;

    public TrackerListeners(TrackerManager trackerManager) {
        this.trackerManager = trackerManager;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Stripping any leftover copy first means a player ends with one compass at most, and none
        // while nobody is tracked or they are the target.
        event.getPlayer().getInventory().remove(this.trackerManager.getTrackerItem());

        if (!this.trackerManager.isTracking() || this.trackerManager.getTrackedPlayer() == null || this.trackerManager.getTrackedPlayer().equals(event.getPlayer())) {
            return;
        }
        event.getPlayer().getInventory().addItem(this.trackerManager.getTrackerItem());
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        // Only the online target's moves count; event.getTo is the new position.
        if (!this.trackerManager.isTracking() || this.trackerManager.getTrackedPlayer() == null || !event.getPlayer().equals(this.trackerManager.getTrackedPlayer())) {
            return;
        }
        Bukkit.getOnlinePlayers()
                .stream()
                .filter(player -> player != this.trackerManager.getTrackedPlayer())
                .forEach(player -> player.setCompassTarget(event.getTo()));
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        if (!this.trackerManager.getTrackerItem().equals(event.getItemDrop().getItemStack())) {
            return;
        }
        // Cancelling keeps the item in the inventory; the match is by ItemStack equality with the
        // manager's item.
        event.setCancelled(true);
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        // Removed from drops and inventory so no compass is left behind; onRespawn gives a new
        // one.
        event.getDrops().remove(this.trackerManager.getTrackerItem());
        event.getEntity().getInventory().remove(this.trackerManager.getTrackerItem());
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
        if (!trackerManager.isTracking()) return;
        if (this.trackerManager.getTrackedPlayer() == null || !this.trackerManager.getTrackedPlayer().equals(event.getPlayer())) {
            // An offline target counts as not this player, so the item is still given.
            event.getPlayer().getInventory().addItem(this.trackerManager.getTrackerItem());
        }
        if (this.trackerManager.getTrackedPlayer() == null || this.trackerManager.getTrackedPlayer().equals(event.getPlayer())) return;
        event.getPlayer().setCompassTarget(this.trackerManager.getTrackedPlayer().getLocation());
    }


}

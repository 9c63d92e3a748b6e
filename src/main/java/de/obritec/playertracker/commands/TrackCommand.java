/*
 * Runs the track command: exactly one argument naming an online player is handed to
 * TrackerManager.setTrackedPlayer, and the sender gets a confirmation built from the nowTracking
 * message. Returning false makes the command framework reply with the usage text instead.
 */
package de.obritec.playertracker.commands;

import de.obritec.messages.MessageArgument;
import de.obritec.messages.MessageProvider;
import de.obritec.playertracker.TrackerManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TrackCommand implements CommandExecutor {

    private final TrackerManager trackerManager;
    private final MessageProvider messageProvider;

    public TrackCommand(TrackerManager trackerManager, MessageProvider messageProvider) {
        this.trackerManager = trackerManager;
        this.messageProvider = messageProvider;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Zero or several arguments, or no online player by that name, leave target null.
        Player target = args.length == 1 ? Bukkit.getPlayer(args[0]) : null;
        if (target == null) {
            return false;
        }
        this.trackerManager.setTrackedPlayer(target);
        // With the default text "&a%player% is now tracked", tracking Bob sends "§aBob is now
        // tracked".
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.messageProvider.getMessage("nowTracking", new MessageArgument("player", target.getName()))));
        return true;
    }

}

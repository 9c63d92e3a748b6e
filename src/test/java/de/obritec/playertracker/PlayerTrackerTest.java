/*
 * Drives the whole plugin through Server with typed lines, then checks inventories, messages and
 * compass targets. The Server is made on the first run call, so a test can write a messages file
 * beforehand.
 */
package de.obritec.playertracker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.obritec.messages.impl.JsonMessageProvider;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.standin.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerTrackerTest {

    @TempDir
    File plugins;

    private Server server;

    private void run(String... lines) throws Exception {
        if (server == null) {
            server = new Server(plugins);
        }
        Stream.of(lines).forEach(server::run);
    }

    /**
     * Inventory sizes count compasses; each name must be online, or getPlayer returns null.
     */
    private List<Integer> compasses(String... names) {
        return Stream.of(names).map(name -> Bukkit.getPlayer(name).getInventory().size()).toList();
    }

    @Test
    void enableKeepsEditsAndAddsMissingDefaults() throws Exception {
        JsonMessageProvider file = new JsonMessageProvider(new File(plugins, "PlayerTracker"), "messages.json");
        file.createDefault("trackerItem", "&cFinder");
        file.save();
        run("Alice join", "Bob join", "Alice /track Bob");
        assertEquals("[COMPASS \"\u00a7cFinder\"]", Bukkit.getPlayer("Alice").getInventory().toString());
        // The edited trackerItem survives enable, while the missing nowTracking default has been
        // written into the file.
        file.load();
        assertEquals(List.of("&cFinder", "&a%player% is now tracked"), List.of(file.getMessage("trackerItem"), file.getMessage("nowTracking")));
    }

    @Test
    void trackAnswersTheUsageOrGivesOthersACompassThatFollowsTheTarget() throws Exception {
        // A missing argument, an unknown name and two names each get the usage reply and hand out
        // nothing.
        run("Alice join", "Bob join", "Carol join", "Alice /track", "Alice /track Dan", "Alice /track Bob Carol");
        assertEquals(List.of(0, 0, 0), compasses("Alice", "Bob", "Carol"));
        run("Alice /track Bob", "Bob move 5 70 -2", "Alice move 1 2 3");
        assertEquals(List.of("/track <player>", "/track <player>", "/track <player>", "\u00a7aBob is now tracked"), Bukkit.getPlayer("Alice").messages);
        // Everyone but the target holds one compass, the sender included, and Carol's points at
        // Bob's last move.
        assertEquals(List.of(1, 0, 1), compasses("Alice", "Bob", "Carol"));
        assertEquals(new Location(5, 70, -2), Bukkit.getPlayer("Carol").compassTarget);
        run("Alice /track Carol");
        assertEquals(List.of(1, 1, 0), compasses("Alice", "Bob", "Carol"));
    }

    @Test
    void compassSurvivesDropDeathAndRespawn() throws Exception {
        run("Alice join", "Bob join", "Alice /track Bob", "Alice drop", "Alice die", "Bob move 1 2 3");
        // Clearing the target first shows that respawn itself points the compass at Bob; neither
        // the drop nor the death put anything on the ground.
        Bukkit.getPlayer("Alice").compassTarget = null;
        run("Alice respawn");
        assertEquals(List.of(), server.ground);
        assertEquals(List.of(1), compasses("Alice"));
        assertEquals(new Location(1, 2, 3), Bukkit.getPlayer("Alice").compassTarget);
    }

    @Test
    void joinGivesOneCompassOnlyWhileTheTargetIsOnline() throws Exception {
        run("Alice join", "Bob join", "Alice /track Bob", "Alice quit", "Alice join", "Bob quit", "Bob join");
        // Rejoining while Bob is online leaves Alice with one compass, not two, and Bob, the
        // target, gets none.
        assertEquals(List.of(1, 0), compasses("Alice", "Bob"));
        run("Bob quit", "Alice quit", "Alice join");
        // Rejoining while the target is offline takes the compass away.
        assertEquals(List.of(0), compasses("Alice"));
    }
}

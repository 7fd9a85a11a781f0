/*
 * Tests the flyspeed plugin end to end: each test builds a Server stub that loads the plugin from
 * plugin.yml, then feeds it command and click lines and compares what the players would see. The
 * run helper clears the shared output buffer, replays the lines in order and returns only the text
 * they produced. The current step lives in the static Main.currentFs, which is shared by every
 * player and every test, so tests that depend on it set it before clicking. A player must be opped
 * before /flyspeeditem, because the stub Player grants a permission only to an op.
 */
package dev.telravio.flyspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

// Loads the plugin from plugin.yml through the stand-in server and reads what players see.
public class MainTest {

    /**
     * Every message, sound and fly speed from the server lands here, and run resets it so that
     * each call returns only its own output.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final Server server;

    /**
     * JUnit 4 makes a new instance for each test, so each test gets a fresh server and fresh
     * players, but Main.currentFs is static and keeps its value from earlier tests.
     */
    public MainTest() throws Exception {
        server = new Server(new PrintStream(output, true, "UTF-8"));
    }

    // What the lines make the players see.
    private String run(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString("UTF-8");
    }

    @Test
    public void serverLoadsPluginWithItsCommandAndListener() throws Exception {
        // One right click raises step 1 to 2, and the speed printed is 0.2, so speed tracks step
        // divided by ten.
        Main.currentFs = 1;
        assertTrue(run("op Alex", "Alex /flyspeeditem", "Alex RIGHT_CLICK_AIR").endsWith("Alex fly speed 0.2\n"));
    }

    @Test
    public void givesControllerToPermittedPlayer() throws Exception {
        // The op line must come first, or hasPermission is false and no item is given.
        assertEquals("Alex: §eYou have recieved a §aFlyspeed Controller\n", run("op Alex", "Alex /flyspeeditem"));
        ItemStack item = server.getPlayer("Alex").getItemInHand();
        assertEquals(Material.REDSTONE_COMPARATOR, item.getType());
        // The current step (1) is marked §c and every other step §a.
        assertEquals("§eFlyspeed: §c1 §a2 §a3 §a4 §a5 §a6 §a7 §a8 §a9 §a10", item.getItemMeta().getDisplayName());
    }

    @Test
    public void clicksRaiseAndLowerSharedStep() throws Exception {
        Main.currentFs = 1;
        run("op Alex", "Alex /flyspeeditem");
        // The output order is the message, then the item set back into the hand with its new name,
        // then the sound, then the speed.
        assertEquals("Alex: §eFlyspeed Changed To: §a2\n"
                + "Alex holds REDSTONE_COMPARATOR §eFlyspeed: §a1 §c2 §a3 §a4 §a5 §a6 §a7 §a8 §a9 §a10\n"
                + "Alex hears CLICK\nAlex fly speed 0.2\n", run("Alex RIGHT_CLICK_AIR"));
        String left = run("Alex LEFT_CLICK_BLOCK");
        assertTrue(left.startsWith("Alex: §eFlyspeed Changed To: §a1\nAlex holds REDSTONE_COMPARATOR §eFlyspeed: §c1 "));
        assertTrue(left.endsWith("Alex fly speed 0.1\n"));
    }

    @Test
    public void stepStaysWithinOneToTenWithoutMessage() throws Exception {
        run("op Alex", "Alex /flyspeeditem");
        // The step is set after the item is given, so the clicks below start from 10 and from 1.
        Main.currentFs = 10;
        String right = run("Alex RIGHT_CLICK_BLOCK");
        Main.currentFs = 1;
        String left = run("Alex LEFT_CLICK_AIR");
        // At the bounds the step stays put and no "Changed To" message is sent: 10 stays 10 with
        // speed 1.0, and 1 stays 1 with speed 0.1, while the name is still reprinted.
        assertTrue(right.startsWith("Alex holds") && right.endsWith("§c10\nAlex hears CLICK\nAlex fly speed 1.0\n"));
        assertTrue(left.startsWith("Alex holds") && left.endsWith("§a10\nAlex hears CLICK\nAlex fly speed 0.1\n"));
    }

    @Test
    public void playerWithoutPermissionGetsNoItem() throws Exception {
        // Bob was never opped, so he gets the refusal and his hand stays empty.
        assertEquals("Bob: §cYou do not have permission to run this command!\n", run("Bob /flyspeeditem"));
        assertEquals(null, server.getPlayer("Bob").getItemInHand());
    }

    @Test
    public void consoleGetsNothing() throws Exception {
        // Empty output means the command sent the console no message and returned true, since a
        // false return would print the "/flyspeeditem" usage line.
        assertEquals("", run("console /flyspeeditem"));
    }

    @Test
    public void otherItemsInHandDoNothing() throws Exception {
        Main.currentFs = 5;
        PlayerInventory inventory = server.getPlayer("Alex").getInventory();
        String empty = run("Alex RIGHT_CLICK_AIR");
        inventory.addItem(new ItemStack(Material.STONE, 1));
        String stone = run("Alex RIGHT_CLICK_AIR");
        // This sets the inventory directly, not through Player, so no "holds" line is printed; the
        // comparator has no display name and must be ignored.
        inventory.setItemInHand(new ItemStack(Material.REDSTONE_COMPARATOR, 1));
        assertEquals("", empty + stone + run("Alex LEFT_CLICK_AIR"));
        assertEquals(5, Main.currentFs);
    }
}

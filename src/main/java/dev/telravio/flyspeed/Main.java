/*
 * Plugin entry point that hands the give command to its executor and listens for clicks with the
 * controller item to step a flight speed level. On each interaction with a comparator whose name
 * contains "Flyspeed:", a right click raises the level and a left click lowers it, keeping it
 * within 1 to 10. The item name is then rewritten to mark the current level, a click sound plays,
 * and the player's fly speed is set to a tenth of the level. The level is one static field, so
 * every player holding a controller steps the same counter.
 */
package dev.telravio.flyspeed;

import dev.telravio.flyspeed.Events.GiveFlySpeedItem;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Shared level from 1 to 10; it starts at 1 to match the name the give command puts on a new
     * controller.
     */
    public static int currentFs = 1;

    /**
     * Registering this class as a listener is what lets flySpeedControl receive events; getCommand
     * only finds commands declared in the plugin description.
     */
    @Override
    public void onEnable() {

        System.out.println("I hope this shit works...");

        // Create the event command to give items...
        getCommand("flyspeeditem").setExecutor(new GiveFlySpeedItem());

        // Register and listen for events and shit..
        getServer().getPluginManager().registerEvents(this, this);

    }

    /**
     * Runs for every player interaction, so the checks below filter out anything that is not a
     * named controller.
     */
    @EventHandler
    public void flySpeedControl(PlayerInteractEvent event) {

        Player player = event.getPlayer();
        ItemStack item = event.getItem();

        // getItem is null when the player clicks with an empty hand.
        if(item != null) {
            if(item.getType() == Material.REDSTONE_COMPARATOR) {

                // The controller is recognised by its name prefix, not only its material, so plain
                // comparators are ignored.
                if (player.getInventory().getItemInHand().getItemMeta().hasDisplayName()
                        && player.getInventory().getItemInHand().getItemMeta().getDisplayName().contains("Flyspeed:")) {

                    // Right click raises the level, stopping at 10, and announces the change only
                    // when it actually moves.
                    if((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

                        if(currentFs < 10) {
                            currentFs++;
                            player.sendMessage("§eFlyspeed Changed To: §a" + currentFs);
                        }

                    }

                    // Left click lowers the level, stopping at 1.
                    if ((event.getAction().equals(Action.LEFT_CLICK_AIR)) || event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {

                        if (currentFs > 1) {
                            currentFs--;
                            player.sendMessage("§eFlyspeed Changed To: §a" + currentFs);
                        }

                    }

                    // Exactly one of these ten blocks runs; each writes the same name with the
                    // current level's marker switched from §a to §c, e.g. level 3 gives "§c3" and
                    // every other number "§a".
                    if (currentFs == 1) {
                        ItemMeta im = player.getItemInHand().getItemMeta();
                        im.setDisplayName("§eFlyspeed: §c1 §a2 §a3 §a4 §a5 §a6 §a7 §a8 §a9 §a10");
                        item.setItemMeta(im);
                        player.setItemInHand(item);
                    }

                    if (currentFs == 2) {
                        ItemMeta im = player.getItemInHand().getItemMeta();
                        im.setDisplayName("§eFlyspeed: §a1 §c2 §a3 §a4 §a5 §a6 §a7 §a8 §a9 §a10");
                        item.setItemMeta(im);
                        player.setItemInHand(item);
                    }

                    if (currentFs == 3) {
                        ItemMeta im = player.getItemInHand().getItemMeta();
                        im.setDisplayName("§eFlyspeed: §a1 §a2 §c3 §a4 §a5 §a6 §a7 §a8 §a9 §a10");
                        item.setItemMeta(im);
                        player.setItemInHand(item);
                    }

                    if (currentFs == 4) {
                        ItemMeta im = player.getItemInHand().getItemMeta();
                        im.setDisplayName("§eFlyspeed: §a1 §a2 §a3 §c4 §a5 §a6 §a7 §a8 §a9 §a10");
                        item.setItemMeta(im);
                        player.setItemInHand(item);
                    }

                    if (currentFs == 5) {
                        ItemMeta im = player.getItemInHand().getItemMeta();
                        im.setDisplayName("§eFlyspeed: §a1 §a2 §a3 §a4 §c5 §a6 §a7 §a8 §a9 §a10");
                        item.setItemMeta(im);
                        player.setItemInHand(item);
                    }

                    if (currentFs == 6) {
                        ItemMeta im = player.getItemInHand().getItemMeta();
                        im.setDisplayName("§eFlyspeed: §a1 §a2 §a3 §a4 §a5 §c6 §a7 §a8 §a9 §a10");
                        item.setItemMeta(im);
                        player.setItemInHand(item);
                    }

                    if (currentFs == 7) {
                        ItemMeta im = player.getItemInHand().getItemMeta();
                        im.setDisplayName("§eFlyspeed: §a1 §a2 §a3 §a4 §a5 §a6 §c7 §a8 §a9 §a10");
                        item.setItemMeta(im);
                        player.setItemInHand(item);
                    }

                    if (currentFs == 8) {
                        ItemMeta im = player.getItemInHand().getItemMeta();
                        im.setDisplayName("§eFlyspeed: §a1 §a2 §a3 §a4 §a5 §a6 §a7 §c8 §a9 §a10");
                        item.setItemMeta(im);
                        player.setItemInHand(item);
                    }

                    if (currentFs == 9) {
                        ItemMeta im = player.getItemInHand().getItemMeta();
                        im.setDisplayName("§eFlyspeed: §a1 §a2 §a3 §a4 §a5 §a6 §a7 §a8 §c9 §a10");
                        item.setItemMeta(im);
                        player.setItemInHand(item);
                    }

                    if (currentFs == 10) {
                        ItemMeta im = player.getItemInHand().getItemMeta();
                        im.setDisplayName("§eFlyspeed: §a1 §a2 §a3 §a4 §a5 §a6 §a7 §a8 §a9 §c10");
                        item.setItemMeta(im);
                        player.setItemInHand(item);
                    }

                    //Play the sounds
                    player.playSound(player.getLocation(), Sound.CLICK, 1, 1);

                    // Casting before dividing avoids integer division, so level 3 gives 0.3f
                    // instead of 0, and the range 1 to 10 maps to 0.1 to 1.0.
                    player.setFlySpeed((float)currentFs / 10);

                }
            }
        }

    }


}

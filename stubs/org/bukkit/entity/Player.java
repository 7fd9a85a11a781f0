// Stand-in for the Bukkit API, not the real one: prints what a player would see.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Location location = new Location();
    public boolean op;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    // No permission is declared in plugin.yml, so as in Bukkit only an op has it.
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        out.println(name + ": " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
        // A null item throws here, whereas Bukkit takes null to empty the hand.
        out.println(name + " holds " + item.getType() + " " + item.getItemMeta().getDisplayName());
    }

    public Location getLocation() {
        return location;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        out.println(name + " hears " + sound);
    }

    public void setFlySpeed(float speed) {
        out.println(name + " fly speed " + speed);
    }
}

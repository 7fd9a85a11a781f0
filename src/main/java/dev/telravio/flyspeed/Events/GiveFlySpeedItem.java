package dev.telravio.flyspeed.Events;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles the flyspeeditem command, giving the sender one controller item.
 */
public class GiveFlySpeedItem implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {


        // Check if this command was executed by a player

        if(sender instanceof Player) {

            // Check if the player has permission...
            if(sender.hasPermission("flyspeeditem.give")) {

                // Cast the CommandSender to a player...
                Player player = (Player) sender;

                // Alert and congratulate the player
                player.sendMessage(ChatColor.YELLOW + "You have recieved a " + ChatColor.GREEN + "Flyspeed Controller");
                // The comparator type and the name set below are the two things the click handler
                // checks, so both must stay in step with Main.
                ItemStack controller = new ItemStack(Material.REDSTONE_COMPARATOR, 1);

                // Make it so this item can be identified.
                ItemMeta meta = controller.getItemMeta();
                // Set name
                meta.setDisplayName("§eFlyspeed: §c1 §a2 §a3 §a4 §a5 §a6 §a7 §a8 §a9 §a10");
                // Set name in item
                controller.setItemMeta(meta);

                // The name starts with step 1 marked, whatever the shared speed currently is,
                // until the item is first clicked.
                player.getInventory().addItem(controller);

            } else {
                // If the player does not have the permission for this command ...
                // This will tell the player why they can't execute this command

                // Return error to player
                sender.sendMessage("§cYou do not have permission to run this command!");

            }

        }

        return true;
    }

}

// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    /**
     * The held slot is fixed at 0, whereas in Bukkit it follows the player's choice.
     */
    private final int heldSlot = 0;

    // The item lands in the first free slot; with none free it is lost.
    public void addItem(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = item;
                return;
            }
        }
    }

    public ItemStack getItemInHand() {
        return slots[heldSlot];
    }

    public void setItemInHand(ItemStack item) {
        slots[heldSlot] = item;
    }
}

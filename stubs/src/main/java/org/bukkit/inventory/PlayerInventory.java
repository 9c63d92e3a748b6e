// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerInventory extends ArrayList<ItemStack> {

    public void remove(ItemStack item) {
        removeIf(item::equals);
    }

    /**
     * No size limit, so no leftovers returned.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        addAll(List.of(items));
        return new HashMap<>();
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private String displayName;

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName(displayName);
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.displayName;
        return true;
    }

    @Override
    public boolean equals(Object other) {
        // Only type and display name count; Bukkit also compares amount and all meta.
        return other instanceof ItemStack stack && type == stack.type && Objects.equals(displayName, stack.displayName);
    }

    @Override
    public String toString() {
        return type + " \"" + displayName + "\"";
    }
}

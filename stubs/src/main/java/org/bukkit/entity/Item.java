// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public record Item(ItemStack itemStack) {

    public ItemStack getItemStack() {
        return itemStack;
    }
}

/*
 * Maps four Bukkit inventory click actions to the click kinds that button actions receive;
 * fromInventoryAction returns the constant whose stored action is identical to the given one.
 */
package me.LannoRen.tplv43.gui;

import java.util.Arrays;

import org.bukkit.event.inventory.InventoryAction;

public enum ActionType {

    RIGHT_CLICK(InventoryAction.PICKUP_HALF),
    LEFT_CLICK(InventoryAction.PICKUP_ALL),
    MIDDLE_CLICK(InventoryAction.CLONE_STACK),
    Q(InventoryAction.DROP_ONE_SLOT);

    private InventoryAction inventoryAction;

    private ActionType(InventoryAction inventoryAction) {
        this.inventoryAction = inventoryAction;
    }

    public static ActionType fromInventoryAction(InventoryAction inventoryAction){
        // Any other action, such as SWAP_WITH_CURSOR, yields null.
        return Arrays.stream(values()).filter(type -> type.inventoryAction == inventoryAction).findFirst().orElse(null);
    }
}

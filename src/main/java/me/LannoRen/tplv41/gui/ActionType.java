/*
 * Maps the four inventory click actions that this GUI code reacts to onto its own click kinds.
 */
package me.LannoRen.tplv41.gui;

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

    public static ActionType fromInventoryAction(InventoryAction inventoryAction) {
        // Searches the constants in order; any other action, such as a shift-click move, gives
        // null.
        return Arrays.stream(ActionType.values()).filter(type -> type.inventoryAction == inventoryAction).findFirst().orElse(null);
    }

}

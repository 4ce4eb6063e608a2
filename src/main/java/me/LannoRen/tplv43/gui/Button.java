/*
 * Pairs what a slot displays with the action run on a click; the CustomItem constructor wraps the
 * item in an AnimatedItem.
 */
package me.LannoRen.tplv43.gui;

public class Button {

    private ItemRepresentation itemRepresentation;
    private Action action;

    public Button(ItemRepresentation itemRepresentation, Action action) {
        this.itemRepresentation = itemRepresentation;
        this.action = action;
    }

    public Button(CustomItem customItem, Action action) {
        this(new AnimatedItem(customItem), action);
    }

    public ItemRepresentation getItemRepresentation() {
        return itemRepresentation;
    }

    public Action getAction() {
        return action;
    }
}

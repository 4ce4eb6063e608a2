/*
 * Spreads the objects a subclass returns over its item slots one page at a time, with optional
 * search, previous, next and back buttons. refresh rebuilds the whole layout from the current page
 * and search term. The constructor does not call it, so a subclass calls it once to fill the GUI.
 * The click actions that refresh creates change the shared page and searchTerm fields and call
 * refresh again, so every navigation redraws from that state.
 */
package me.LannoRen.tplv43.gui;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.LannoRen.tplv43.Callback;
import me.LannoRen.tplv43.TechClass;
import me.LannoRen.tplv43.XMaterial;
import me.LannoRen.tplv43.animatedString.AnimatedString;
import me.LannoRen.tplv43.dialog.EasyDialog;

import org.bukkit.entity.Player;

public abstract class PagableGUI<OBJ> extends EasyGUI {

    private TechClass tc;
    private boolean searchEnabled;
    private String searchTerm = null;
    private int page;
    /**
     * Optional handler for the back button; while it is null, no back button is placed.
     */
    private Callback<Player> back;

    public PagableGUI(Player p, TechClass tc, String internalName, String defaultTitle, int slots) {
        super(p, tc, internalName, defaultTitle, slots);
        this.searchEnabled = true;
        this.tc = tc;
        page = 0;
        back = null;
    }

    public void disableSearch(){
        searchEnabled = false;
    }

    public void setBack(Callback<Player> back) {
        this.back = back;
    }

    /**
     * Slots for objects, in display order; the array's length is the page size.
     */
    public abstract Integer[] getItemSlots();
    public abstract OBJ[] getObjects();
    public abstract Button getButton(OBJ obj);
    public abstract int getPreviousButtonSlot();
    public abstract int getNextButtonSlot();
    public abstract int getSearchButtonSlot();
    public abstract int getBackButtonSlot();

    public void refresh(){
        int objectsPerPage = getItemSlots().length;

        // With a search term, keeps only objects whose button item's display name contains it,
        // case-sensitively; for an AnimatedItem this reads the current name frame and advances it.
        List<OBJ> availableObjects = Arrays.stream(getObjects())
                .filter(obj -> searchTerm == null || getButton(obj).getItemRepresentation().getCurrentItem().getItemMeta().getDisplayName().contains(searchTerm))
                .collect(Collectors.toList());

        int min = page * objectsPerPage;
        // For 10 objects and 4 slots, page 2 gives min 8 and max clamped to 10, and pages is
        // ceil(10/4) = 3.
        int max = min + objectsPerPage <= availableObjects.size() ? min + objectsPerPage : availableObjects.size();

        List<OBJ> objects = availableObjects.subList(min, max);
        int pages = (int) Math.ceil((double) availableObjects.size() / objectsPerPage);

        // Filling used slots
        for(int i = 0; i < objects.size(); i++){
            OBJ object = objects.get(i);
            // The i-th object on the page goes into the i-th item slot.
            int slot = getItemSlots()[i];
            Button button = getButton(object);
            setButton(button.getItemRepresentation(), button.getAction(), slot);
        }

        // Clearing unused slots
        for(int i = 1; i < objectsPerPage - objects.size() + 1; i++){
            // Clears from the end of the slot list: with 4 slots and 2 objects, i takes the values
            // 1 and 2 and empties the slots at indexes 3 and 2.
            int slot = getItemSlots()[getItemSlots().length - i];
            removeButton(slot);
        }

        // Page 0 has no previous page, so its button is removed.
        if(page != 0){
            setButton(getPreviousItem(), new Action() {
                @Override
                public void run(Player p, ActionType clickType) {
                    page--;
                    refresh();
                }
            }, getPreviousButtonSlot());
        } else removeButton(getPreviousButtonSlot());

        // With 3 pages, pages 0 and 1 show Next and page 2 removes it; an empty result gives 0
        // pages, so Next is removed.
        if(page + 1 < pages){
            setButton(getNextItem(), new Action() {
                @Override
                public void run(Player p, ActionType clickType) {
                    page++;
                    refresh();
                }
            }, getNextButtonSlot());
        } else removeButton(getNextButtonSlot());

        // With search disabled, the search slot is left untouched.
        if(searchEnabled)
            if(searchTerm == null)
                setButton(getSearchItem(), new Action() {
                    @Override
                    public void run(Player p, ActionType clickType) {
                        // The dialog's result becomes the search term, and the page resets to 0
                        // because the filtered list may be shorter; then the GUI is rebuilt and
                        // reopened.
                        new EasyDialog(p, tc, "GUI-Search", "§bSearch", "§7Type in a search term", "") {
                            @Override
                            public boolean onResult(String result) {
                                searchTerm = result;
                                page = 0;
                                refresh();
                                openGUI();
                                return true;
                            }
                        };
                    }
                }, getSearchButtonSlot());
            else
                setButton(getCloseSearchItem(), new Action() {
                    @Override
                    public void run(Player p, ActionType clickType) {
                        // Clearing keeps the current page, which stays valid because the
                        // unfiltered list is at least as long as the filtered one.
                        searchTerm = null;
                        refresh();
                    }
                }, getSearchButtonSlot());

        if(back != null)
            setButton(tc.getCommon().getBackItem(), new Action() {
                @Override
                public void run(Player p, ActionType clickType) {
                    back.run(p);
                }
            }, getBackButtonSlot());
    }

    /**
     * Each item getter registers a default style under Common.GUI-Items on every call, then builds
     * the item from the style that the style file returns for that name.
     */
    private CustomItem getPreviousItem(){
        tc.getStyleFile().register(new ButtonStyle("Previous")
                .material(XMaterial.ARROW)
                .title(AnimatedString.flashing("§b§l", 30, "§f§l", 5, "Previous"))
                .lore("§7Click to go to the previous page")
                , "Common.GUI-Items");

        return tc.getStyleFile().getButtonStyle("Common.GUI-Items", "Previous").toItem();
    }

    private CustomItem getNextItem(){
        tc.getStyleFile().register(new ButtonStyle("Next")
                .material(XMaterial.ARROW)
                .title(AnimatedString.flashing("§b§l", 30, "§f§l", 5, "Next"))
                .lore("§7Click to go to the next page")
                , "Common.GUI-Items");

        return tc.getStyleFile().getButtonStyle("Common.GUI-Items", "Next").toItem();
    }

    private CustomItem getSearchItem(){
        tc.getStyleFile().register(new ButtonStyle("Search")
                .material(XMaterial.COMPASS)
                .title(AnimatedString.flashing("§b§l", 30, "§f§l", 5, "Search"))
                .lore("§7Click to search")
                , "Common.GUI-Items");

        return tc.getStyleFile().getButtonStyle("Common.GUI-Items", "Search").toItem();
    }

    private CustomItem getCloseSearchItem(){
        tc.getStyleFile().register(new ButtonStyle("CloseSearch")
                .material(XMaterial.REDSTONE_BLOCK)
                .title(AnimatedString.flashing("§c§l", 30, "§f§l", 5, "Search"))
                .lore("§7Click to §cclose &7the search")
                , "Common.GUI-Items");

        return tc.getStyleFile().getButtonStyle("Common.GUI-Items", "CloseSearch").toItem();
    }
}

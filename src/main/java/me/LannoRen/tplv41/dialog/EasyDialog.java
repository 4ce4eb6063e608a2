/*
 * Lets a caller start a dialog by subclassing and supplying default texts plus onResult. The
 * constructor registers these defaults with the style file and reads back the stored settings
 * under the internal name. It then starts an inner Dialog that forwards each answer to onResult.
 * The inner dialog opens itself, so constructing an EasyDialog shows the prompt at once.
 */
package me.LannoRen.tplv41.dialog;

import me.LannoRen.tplv41.TechClass;

import org.bukkit.entity.Player;

public abstract class EasyDialog implements DialogProvider {

    private String internalName;
    private String upperTitle;
    private String lowerTitle;
    private String actionbar;
    private DialogSettings dialogSettings;

    public EasyDialog(Player p, TechClass tc, String internalName, String upperTitle, String lowerTitle, String actionbar) {
        this.internalName = internalName;
        this.upperTitle = upperTitle;
        this.lowerTitle = lowerTitle;
        this.actionbar = actionbar;
        tc.getStyleFile().register(this);
        this.dialogSettings = tc.getStyleFile().getDialogSettings(internalName);
        new Dialog(p, tc, dialogSettings) {
            @Override
            public boolean result(String result) {
                return onResult(result);
            }
        };
    }

    /**
     * Return true to accept the answer, or false to show the prompt again.
     */
    public abstract boolean onResult(String result);

    @Override
    public String getInternalName() {
        return internalName;
    }

    @Override
    public String getDefaultUpperTitle() {
        return upperTitle;
    }

    @Override
    public String getDefaultLowerTitle() {
        return lowerTitle;
    }

    @Override
    public String getDefaultActionBar() {
        return actionbar;
    }
}

/*
 * Walks a player through five chained chat dialogs that collect the MySQL host, port, database,
 * username and password. It then tests the connection and passes working credentials to the
 * subclass's result method. Each dialog's settings are registered under a MySQL-* key in the style
 * file before the chain starts. Each dialog is created only inside the previous one's result
 * callback, so answers arrive in that fixed order and are captured by the nested anonymous
 * classes. A failed connection test sends a message and ends the chain without calling result.
 */
package me.LannoRen.tplv29.mysql;

import me.LannoRen.tplv29.TechClass;
import me.LannoRen.tplv29.dialog.Dialog;
import me.LannoRen.tplv29.dialog.DialogSettings;

import org.bukkit.entity.Player;

public abstract class MySQLSetup {

    public MySQLSetup(Player p, TechClass tc) {

        // Registered on every construction, and the dialogs below look these settings up by the
        // same keys, so the names must match.
        tc.getStyleFile().register(new DialogSettings("MySQL-Host", "§bMySQL", "§7Type in the §ehost", "§7Example: §alocalhost"));
        tc.getStyleFile().register(new DialogSettings("MySQL-Port", "§bMySQL", "§7Type in the §eport", "§7Example: §a3306"));
        tc.getStyleFile().register(new DialogSettings("MySQL-Database", "§bMySQL", "§7Type in the §edatabase", "§7Example: §adata"));
        tc.getStyleFile().register(new DialogSettings("MySQL-Username", "§bMySQL", "§7Type in the §eusername", "§7Example: §aroot"));
        // The password prompt has an empty example line.
        tc.getStyleFile().register(new DialogSettings("MySQL-Password", "§bMySQL", "§7Type in the §epassword", ""));

        new Dialog(p, tc, tc.getStyleFile().getDialogSettings("MySQL-Host")) {
            @Override
            public boolean result(String host) {
                new Dialog(p, tc, tc.getStyleFile().getDialogSettings("MySQL-Port")) {
                    @Override
                    public boolean result(String port) {
                        new Dialog(p, tc, tc.getStyleFile().getDialogSettings("MySQL-Database")) {
                            @Override
                            public boolean result(String database) {
                                new Dialog(p, tc, tc.getStyleFile().getDialogSettings("MySQL-Username")) {
                                    @Override
                                    public boolean result(String username) {
                                        new Dialog(p, tc, tc.getStyleFile().getDialogSettings("MySQL-Password")) {
                                            @Override
                                            public boolean result(String password) {
                                                MySQLCredentials credentials = new MySQLCredentials(host, port, database, username, password);
                                                // On failure the player only gets a message, and
                                                // result is not called for these credentials.
                                                if(!credentials.testConnection()) {
                                                    p.sendMessage(tc.getPrefix() + "§7Cannot connect to this MySQL!");
                                                    return true;
                                                }
                                                // Qualified with MySQLSetup.this because the
                                                // anonymous Dialog also has a method named result,
                                                // which an unqualified call would reach instead.
                                                MySQLSetup.this.result(credentials);
                                                return true;
                                            }
                                        };
                                        return true;
                                    }
                                };
                                return true;
                            }
                        };
                        return true;
                    }
                };
                return true;
            }
        };
    }

    /**
     * Called only with credentials whose testConnection returned true.
     */
    public abstract void result(MySQLCredentials credentials);
}

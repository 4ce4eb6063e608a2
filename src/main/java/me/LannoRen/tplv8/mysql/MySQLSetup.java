/*
 * Collects MySQL credentials from a player through five chained chat dialogs: host, port,
 * database, username and password. The credentials are tested before being handed on. A subclass
 * supplies result, which receives them only after a connection test succeeds; a failed test just
 * messages the player.
 */
package me.LannoRen.tplv8.mysql;

import me.LannoRen.tplv8.TechClass;
import me.LannoRen.tplv8.dialog.Dialog;
import me.LannoRen.tplv8.dialog.DialogSettings;

import org.bukkit.entity.Player;

public abstract class MySQLSetup {

	public MySQLSetup(Player p, TechClass tc) {
		
		// These style entries are registered again each time a setup is constructed, before the
		// first dialog looks them up by the same keys.
		tc.getStyleFile().register(new DialogSettings("MySQL-Host", "§bMySQL", "§7Type in the §ehost", "§7Example: §alocalhost"));
		tc.getStyleFile().register(new DialogSettings("MySQL-Port", "§bMySQL", "§7Type in the §eport", "§7Example: §a3306"));
		tc.getStyleFile().register(new DialogSettings("MySQL-Database", "§bMySQL", "§7Type in the §edatabase", "§7Example: §adata"));
		tc.getStyleFile().register(new DialogSettings("MySQL-Username", "§bMySQL", "§7Type in the §eusername", "§7Example: §aroot"));
		tc.getStyleFile().register(new DialogSettings("MySQL-Password", "§bMySQL", "§7Type in the §epassword", ""));
		
		// Each dialog's result callback opens the next dialog, so the answers are captured in
		// order as host, port, database, username and password, and the innermost callback sees
		// all five.
		new Dialog(p, tc, tc.getStyleFile().getDialogSettings("MySQL-Host")) { @Override public boolean result(String host) {new Dialog(p, tc, tc.getStyleFile().getDialogSettings("MySQL-Port")) { @Override public boolean result(String port) {new Dialog(p, tc, tc.getStyleFile().getDialogSettings("MySQL-Database")) { @Override public boolean result(String database) {new Dialog(p, tc, tc.getStyleFile().getDialogSettings("MySQL-Username")) { @Override public boolean result(String username) {new Dialog(p, tc, tc.getStyleFile().getDialogSettings("MySQL-Password")) { @Override public boolean result(String password) {
				
				MySQLCredentials credentials = new MySQLCredentials(host, port, database, username, password);
				
				// On failure the player is told and the chain ends without calling result,
				// returning the same value as the success path.
				if(!credentials.testConnection()) {
					p.sendMessage(tc.getPrefix() + "§7Cannot connect to this MySQL!");
					return true;
				}
				// The outer instance's abstract result is called, not the enclosing Dialog's
				// result method of the same name.
				MySQLSetup.this.result(credentials);
				
				return true;
			}}; return true;
		}}; return true;
		}}; return true;
		}}; return true;}};
		
	}

	public abstract void result(MySQLCredentials credentials);

}

/*
 * Walks a player through five chained chat dialogs for MySQL host, port, database, username and
 * password, each opened from inside the previous dialog's result callback so the typed values stay
 * in scope as captured variables. The five dialog settings are registered with the style file
 * first, because each Dialog looks its settings up by those keys. Once the password arrives, the
 * collected strings are tested as a connection, and the subclass's result receives them only if
 * that test passes.
 */
package me.LannoRen.tplv32.legacy.mysql;

import me.LannoRen.tplv32.TechClass;
import me.LannoRen.tplv32.dialog.Dialog;
import me.LannoRen.tplv32.dialog.DialogSettings;
import me.LannoRen.tplv32.mysql.MySQLSettings;

import org.bukkit.entity.Player;

public abstract class MySQLSetup {

	
	public MySQLSetup(Player p, TechClass tc) {
		//register the settings of the dialogs used below
		tc.getStyleFile().register(new DialogSettings("MySQL-Host", "§bMySQL", "§7Type in the §ehost", "§7Example: §alocalhost"));
		tc.getStyleFile().register(new DialogSettings("MySQL-Port", "§bMySQL", "§7Type in the §eport", "§7Example: §a3306"));
		tc.getStyleFile().register(new DialogSettings("MySQL-Database", "§bMySQL", "§7Type in the §edatabase", "§7Example: §adata"));
		tc.getStyleFile().register(new DialogSettings("MySQL-Username", "§bMySQL", "§7Type in the §eusername", "§7Example: §aroot"));
		tc.getStyleFile().register(new DialogSettings("MySQL-Password", "§bMySQL", "§7Type in the §epassword", ""));
		
		// Constructing a subclass starts the flow at once, since the first dialog is opened here
		// in the constructor.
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
												// Port is passed on as the raw typed text; nothing
												// here parses or checks it.
												MySQLSettings credentials = new MySQLSettings(host, port, database, username, password);
												// On a failed test the player gets a message and
												// result is not called; no dialog is reopened here.
												if (!credentials.testConnection()) {
													p.sendMessage(tc.getPrefix()+"§7Cannot connect to this MySQL!");
													return true;
												}
												
												// The qualified call is needed because inside the
												// anonymous Dialog the name result resolves to
												// Dialog's own result(String) method, which hides
												// the outer result(MySQLSettings).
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
	 * Receives credentials only after testConnection has succeeded.
	 */
	abstract public void result(MySQLSettings credentials);
	
}

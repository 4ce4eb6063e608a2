/*
 * Contract for processors that run SQL update strings; call init before update.
 */
package me.LannoRen.tplv41.storage.processors;

import me.LannoRen.tplv41.mysql.MySQLConnectionManager;

public interface MySQLProcessor {
	
	void init(MySQLConnectionManager mySQLConnectionManager, Runnable onComplete);
	
	void update(String qry);

}

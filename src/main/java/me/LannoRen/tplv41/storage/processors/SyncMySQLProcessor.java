/*
 * Runs each query at once on the calling thread, taking a new connection from the manager for
 * every query.
 */
package me.LannoRen.tplv41.storage.processors;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.LannoRen.tplv41.mysql.MySQLConnectionManager;

/**
 * This class takes queries and processes them synchronously in the calling thread
 */
public class SyncMySQLProcessor implements MySQLProcessor {
	
	private MySQLConnectionManager mySQLConnectionManager;
	private Runnable onComplete;
	
	public void init(MySQLConnectionManager mySQLConnectionManager, Runnable onComplete) {
		this.mySQLConnectionManager = mySQLConnectionManager;
		this.onComplete = onComplete;
	}
	
	/**
	 * Needs init first, or the manager and callback are null.
	 */
	public void update(String qry) {
		try {
			Connection connection = mySQLConnectionManager.getConnection();
			PreparedStatement p = connection.prepareStatement(qry);
			p.execute();
			p.close();
			connection.close();
			// onComplete runs once per successful query; on SQLException the trace is printed and
			// the callback is skipped.
			onComplete.run();
		} catch (SQLException e) {e.printStackTrace();}
	}

}

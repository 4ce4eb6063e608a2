package me.LannoRen.tplv41.storage.processors;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import me.LannoRen.tplv41.mysql.MySQLConnectionManager;
import me.LannoRen.tplv41.storage.asyncrunner.AsyncRunner;

/**
 * This class takes queries and processes them asynchronously
 * The queries are saved in a queue and executed one after another on a single connection
 */
public class AsyncMySQLProcessor implements MySQLProcessor {
	
	private AsyncRunner asyncRunner;
	
	private MySQLConnectionManager mySQLConnectionManager;
	private Runnable onComplete;
	private boolean querying;
	private ArrayList<String> queue;
	
	public AsyncMySQLProcessor(AsyncRunner asyncRunner) {
		this.asyncRunner = asyncRunner;
	}
	
	public void init(MySQLConnectionManager mySQLConnectionManager, Runnable onComplete) {
		this.mySQLConnectionManager = mySQLConnectionManager;
		this.onComplete = onComplete;
		this.querying = false;
		queue = new ArrayList<>();
	}
	
	public synchronized void update(String qry) {
		queue.add(qry);
		// Once a pass starts, querying stays true until a task finds the queue empty, so later
		// updates only append and are picked up by the running pass. The queue and the flag are
		// used under this object's lock on both threads.
		if(!querying) { //If the queue isn't being processed already we will start processing it
			processQueue(null);
		}
	}
	
	public void processQueue(Connection c) {
		querying = true;
		// Each task runs at most one query, then schedules the next task with the same connection,
		// so queries run in queue order on one connection.
		Runnable task = new Runnable() {
			Connection connection = c;
			
			public void run() {
				try {
					synchronized(AsyncMySQLProcessor.this) {
						if(queue.isEmpty()) {
							//Queue completed so we will set queue processing to false
							connection.close();
							querying = false;
							onComplete.run();
							return;
						}
					}
					// Only the first task of a pass opens a connection; later tasks reuse the one
					// passed in.
					if(connection == null) {
						connection = mySQLConnectionManager.getConnection();
					}
					
					// Reads index 0 before removing it, so the queue is FIFO and each query runs
					// once.
					String qry;
					synchronized(AsyncMySQLProcessor.this) {
						qry = queue.get(0);
						queue.remove(0);
					}
					PreparedStatement p = connection.prepareStatement(qry);
					p.execute();
					p.close();
					
					processQueue(connection);
				} catch (SQLException e) {
					e.printStackTrace();
					// A failed query is dropped and the pass goes on. Without a connection the pass
					// ends, so the next update starts a new one.
					if(connection != null) {
						processQueue(connection);
					} else {
						synchronized(AsyncMySQLProcessor.this) {
							querying = false;
						}
					}
				}
			}
		};
		asyncRunner.run(task);
	}
	
}

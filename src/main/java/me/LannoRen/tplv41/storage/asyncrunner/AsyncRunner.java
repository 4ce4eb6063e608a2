package me.LannoRen.tplv41.storage.asyncrunner;

/**
 * The AsyncRunner wrapper decides how an asynchronous task is run
 */
public interface AsyncRunner {

	/**
	 * This will run a task, usually outside of the main thread
	 * The implementation decides whether the task is actually run asynchronously
	 * @param r The Runnable to run
	 */
	void run(Runnable r);
	
}

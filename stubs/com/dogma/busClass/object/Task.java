/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

public class Task extends BusClaObject {
	private final String name;
	private final Process process;

	public Task(String name, Process process) {
		this.name = name;
		this.process = process;
	}

	public String getName() {
		return name;
	}

	public Process getProcess() {
		return process;
	}
}

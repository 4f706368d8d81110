/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

public class Task extends BusClaObject {
	private final String name;

	public Task(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

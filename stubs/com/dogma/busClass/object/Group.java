/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

public class Group {
	private final String description;

	public Group(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}

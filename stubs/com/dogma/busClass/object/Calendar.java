/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

public class Calendar {
	private final Integer id;

	public Calendar(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}
}

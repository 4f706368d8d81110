/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

import java.util.Arrays;
import java.util.List;

/** A profile and the names of the users and groups that hold it. */
public class Profile {
	private final String name;
	private final List<String> members;

	public Profile(String name, String... members) {
		this.name = name;
		this.members = Arrays.asList(members);
	}

	public String getName() {
		return name;
	}

	public List<String> getMembers() {
		return members;
	}
}

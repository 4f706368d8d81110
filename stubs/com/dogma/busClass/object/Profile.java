/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

import java.util.Arrays;
import java.util.List;

/** A profile: the names of the users and groups that hold it. */
public class Profile {
	private final List<String> members;

	public Profile(String... members) {
		this.members = Arrays.asList(members);
	}

	public List<String> getMembers() {
		return members;
	}
}

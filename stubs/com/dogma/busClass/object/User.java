/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

public class User {
	private final String name;
	private final String email;
	private final String language;

	public User(String name, String email, String language) {
		this.name = name;
		this.email = email;
		this.language = language;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getLanguage() {
		return language;
	}
}

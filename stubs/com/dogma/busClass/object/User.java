/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

public class User {
	private final String name;
	private final String firstName;
	private final String lastName;
	private final String email;
	private final boolean active;
	private final String language;

	public User(String name, String firstName, String lastName, String email, boolean active, String language) {
		this.name = name;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.active = active;
		this.language = language;
	}

	public String getName() {
		return name;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getEmail() {
		return email;
	}

	public boolean isActive() {
		return active;
	}

	public String getLanguage() {
		return language;
	}
}

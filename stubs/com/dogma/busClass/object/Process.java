/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

/** A process instance; entityIdentifier names the entity it creates, alters or cancels. */
public class Process extends BusClaObject {
	private final String name;
	private final Identifier identifier;
	private final Identifier parent;
	private final Identifier entityIdentifier;

	public Process(String name, Identifier identifier, Identifier parent, Identifier entityIdentifier) {
		this.name = name;
		this.identifier = identifier;
		this.parent = parent;
		this.entityIdentifier = entityIdentifier;
	}

	public String getName() {
		return name;
	}

	public Identifier getIdentifier() {
		return identifier;
	}

	public Identifier getParent() {
		return parent;
	}

	public Identifier getEntityIdentifier() {
		return entityIdentifier;
	}
}

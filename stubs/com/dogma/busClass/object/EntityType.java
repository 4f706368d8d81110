/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

import java.util.Arrays;
import java.util.List;

/** An entity type as the host defines it: a name and the attributes every entity of it gets. */
public class EntityType {
	private final String name;
	private final List<Attribute> attributes;

	public EntityType(String name, Attribute... attributes) {
		this.name = name;
		this.attributes = Arrays.asList(attributes);
	}

	public String getName() {
		return name;
	}

	List<Attribute> getAttributes() {
		return attributes;
	}
}

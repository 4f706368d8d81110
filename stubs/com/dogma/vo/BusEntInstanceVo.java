/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.vo;

import com.dogma.busClass.object.Identifier;

/** Names a stored entity instance. */
public class BusEntInstanceVo {
	private final String entityName;
	private final Identifier identifier;

	public BusEntInstanceVo(String entityName, Identifier identifier) {
		this.entityName = entityName;
		this.identifier = identifier;
	}

	public String getEntityName() {
		return entityName;
	}

	public Identifier getIdentifier() {
		return identifier;
	}
}

/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.vo;

import com.dogma.busClass.object.Identifier;

/** Names a stored process instance. */
public class ProInstanceVo {
	private final Identifier identifier;

	public ProInstanceVo(Identifier identifier) {
		this.identifier = identifier;
	}

	public Identifier getIdentifier() {
		return identifier;
	}
}

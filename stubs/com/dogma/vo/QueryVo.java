/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.vo;

/** Names a defined query. */
public class QueryVo {
	private final String name;

	public QueryVo(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

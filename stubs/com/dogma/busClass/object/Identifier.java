/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

import com.dogma.Parameters;

public class Identifier {
	private final String prefix;
	private final Integer number;
	private final String postfix;

	public Identifier(String prefix, Integer number, String postfix) {
		this.prefix = prefix == null ? "" : prefix;
		this.number = number;
		this.postfix = postfix == null ? "" : postfix;
	}

	public String getPrefix() {
		return prefix;
	}

	public Integer getNumber() {
		return number;
	}

	public String getPostfix() {
		return postfix;
	}

	/** The number alone when prefix and postfix are empty, else the three parts joined by the separator. */
	@Override
	public String toString() {
		if (prefix.isEmpty() && postfix.isEmpty()) {
			return String.valueOf(number);
		}
		return prefix + Parameters.IDENTIFIER_SEPARATOR + number + Parameters.IDENTIFIER_SEPARATOR + postfix;
	}
}

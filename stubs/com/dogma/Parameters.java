/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma;

public class Parameters {
	/** Joins the prefix, number and postfix of an identifier; plain text, so it splits as a regex too. */
	public static final String IDENTIFIER_SEPARATOR = "-";
}

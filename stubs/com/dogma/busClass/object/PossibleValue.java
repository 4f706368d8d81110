/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

public class PossibleValue {
	private final Object value;
	private final String label;

	public PossibleValue(Object value, String label) {
		this.value = value;
		this.label = label;
	}

	public Object getValue() {
		return value;
	}

	public String getLabel() {
		return label;
	}
}

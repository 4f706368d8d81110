/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

public class Form {
	private final String name;
	private final Integer formType;
	private final boolean isFinal;

	public Form(String name, Integer formType, boolean isFinal) {
		this.name = name;
		this.formType = formType;
		this.isFinal = isFinal;
	}

	public String getName() {
		return name;
	}

	public Integer getFormType() {
		return formType;
	}

	public boolean isFinal() {
		return isFinal;
	}
}

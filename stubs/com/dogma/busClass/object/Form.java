/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

public class Form {
	private final String name;
	private final Integer formType;

	public Form(String name, Integer formType) {
		this.name = name;
		this.formType = formType;
	}

	public String getName() {
		return name;
	}

	public Integer getFormType() {
		return formType;
	}
}

/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.bean.execution;

import java.util.Collection;

/** The forms an entity shows when it is executed. */
public class FormBean {
	private final Collection forms;

	public FormBean(Collection forms) {
		this.forms = forms;
	}

	public Collection getForms() {
		return forms;
	}
}

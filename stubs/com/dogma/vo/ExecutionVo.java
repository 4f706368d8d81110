/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.vo;

import java.util.Collection;

/** What a run hands back to the server: the messages it added. */
public class ExecutionVo {
	private final Collection messages;

	public ExecutionVo(Collection messages) {
		this.messages = messages;
	}

	public Collection getMessages() {
		return messages;
	}
}

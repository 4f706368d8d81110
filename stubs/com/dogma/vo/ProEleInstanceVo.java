/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.vo;

import com.dogma.busClass.object.Identifier;

/** Names a task of a stored process instance. */
public class ProEleInstanceVo {
	private final Identifier processIdentifier;
	private final String taskName;

	public ProEleInstanceVo(Identifier processIdentifier, String taskName) {
		this.processIdentifier = processIdentifier;
		this.taskName = taskName;
	}

	public Identifier getProcessIdentifier() {
		return processIdentifier;
	}

	public String getTaskName() {
		return taskName;
	}
}

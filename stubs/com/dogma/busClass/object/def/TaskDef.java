/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object.def;

public class TaskDef {
	private final String name;
	private final boolean finish;

	public TaskDef(String name, boolean finish) {
		this.name = name;
		this.finish = finish;
	}

	public String getName() {
		return name;
	}

	public boolean isFinish() {
		return finish;
	}
}

/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object.def;

import java.util.Arrays;
import java.util.List;

/** A process type: the tasks it runs through, in order. */
public class ProcessDef {
	private final List<TaskDef> tasks;

	public ProcessDef(TaskDef... tasks) {
		this.tasks = Arrays.asList(tasks);
	}

	public List<TaskDef> getTasks() {
		return tasks;
	}
}

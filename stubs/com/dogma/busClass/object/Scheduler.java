/* Stand-in for the Apia server's API: a plain in-memory replacement, not the server itself. */
package com.dogma.busClass.object;

import java.util.Date;

public class Scheduler {
	private final String id;
	private final String initialStep;
	private final String className;
	private final Date startDate;
	private final String description;

	public Scheduler(String id, String initialStep, String className, Date startDate, String description) {
		this.id = id;
		this.initialStep = initialStep;
		this.className = className;
		this.startDate = startDate;
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public String getInitialStep() {
		return initialStep;
	}

	public String getClassName() {
		return className;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getDescription() {
		return description;
	}
}

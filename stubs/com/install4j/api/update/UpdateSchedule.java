// Stand-in for install4j's runtime API: how often automatic update checks run.
package com.install4j.api.update;

public enum UpdateSchedule {
	ON_EVERY_START(0), DAILY(1), WEEKLY(7), MONTHLY(30), NEVER(0);

	final int days;

	UpdateSchedule(int days) {
		this.days = days;
	}

}

// Stand-in for install4j's runtime API: the update schedule and the last check, held in memory.
package com.install4j.api.update;

import java.util.concurrent.TimeUnit;

public class UpdateScheduleRegistry {
	private static UpdateSchedule schedule;
	private static Long lastCheck;

	public static synchronized UpdateSchedule getUpdateSchedule() {
		return schedule;
	}

	public static synchronized void setUpdateSchedule(UpdateSchedule updateSchedule) {
		schedule = updateSchedule;
	}

	public static synchronized boolean checkAndReset() {
		if (schedule == null || schedule == UpdateSchedule.NEVER) {
			return false;
		}
		long now = System.currentTimeMillis();
		if (lastCheck != null && now - lastCheck < TimeUnit.DAYS.toMillis(schedule.days)) {
			return false;
		}
		lastCheck = now;
		return true;
	}

}

/*
 * Holds a pending update schedule, which is read from install4j's registry at construction and on
 * rollBack and written back only on commit. Options are exposed as the toString of each
 * UpdateSchedule constant. Setting an unrecognised string clears the pending schedule to null, and
 * commit then writes nothing, so the stored schedule stays unchanged.
 */
package com.sytalin.update.ui.internal;

import com.install4j.api.update.UpdateSchedule;
import com.install4j.api.update.UpdateScheduleRegistry;
import com.sytalin.ui.iapi.update.QUpdatePreferences;
import com.subx.general.core.api.preferences.PreferenceKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Preferences for the UpdateManager.  Calls are delegated to 
 * install4j's UpdateScheduleRegistry.
 */
public class UpdatePreferences implements QUpdatePreferences {

	UpdateSchedule updateSchedule;
	
	public UpdatePreferences() {
		updateSchedule = UpdateScheduleRegistry.getUpdateSchedule();
	}
	
	@Override
	public void commit() {
		if (updateSchedule != null){
			UpdateScheduleRegistry.setUpdateSchedule(updateSchedule);
		}
	}

	@Override
	public void rollBack() {
		updateSchedule = UpdateScheduleRegistry.getUpdateSchedule();
	}

	@Override
	public List<String> getUpdateOptions() {
		return Arrays.stream(UpdateSchedule.values())
				.map(UpdateSchedule::toString)
				.collect(Collectors.toList());
	}

	@Override
	public void setUpdateOption(String option) {
		// Matching is exact and case-sensitive against each constant's toString.
		updateSchedule = getByString(option).orElse(null);
	}

	private Optional<UpdateSchedule> getByString(String option) {
		return 	Arrays.stream(UpdateSchedule.values())
			.filter(u -> u.toString().equals(option))
			.findAny();
	}

	@Override
	public String getUpdateOption() {
		return updateSchedule != null ? updateSchedule.toString() : null;
	}

	@Override
	public List<PreferenceKey> getKeys() {
		// No preference keys are reported, because the value lives in install4j's registry.
		return Collections.emptyList();
	}

	@Override
	public String getName() {
		return "Update";
	}

}

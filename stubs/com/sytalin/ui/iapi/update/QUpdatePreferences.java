// Stand-in for the modeler: a preferences page for the update schedule.
package com.sytalin.ui.iapi.update;

import com.subx.general.core.api.preferences.PreferenceKey;

import java.util.List;

public interface QUpdatePreferences {
	void commit();

	void rollBack();

	List<String> getUpdateOptions();

	void setUpdateOption(String option);

	String getUpdateOption();

	List<PreferenceKey> getKeys();

	String getName();
}
